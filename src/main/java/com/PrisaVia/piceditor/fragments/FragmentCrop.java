/*
 * Lets the user choose a crop shape for the bitmap held in UserObject and passes the cropped
 * result on. onCreateView loads UserObject.getBitmap() into the cropper library's CropImageView,
 * wires the next and back bars, and makes this fragment the click listener for the seven ratio
 * buttons. onClick switches the crop frame between fixed ratios and free form, then
 * changebackground repaints the buttons so only the chosen one is highlighted. Pressing next
 * stores the cropped image through UserObject.setCroppedBitmap and replaces the content container
 * with FragmentCropSelectEye.
 */
package com.PrisaVia.piceditor.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.utils.ImageLoadingUtils;
import com.edmodo.cropper.CropImageView;
import com.sytato.RealSharinganEyeEditor.R;

public class FragmentCrop extends Fragment implements View.OnClickListener{
	View view;
	CropImageView cropView;
	ImageLoadingUtils utils;
	RelativeLayout rLayout;
	RelativeLayout back_main;
	/**
	 * Labels paired one-to-one with the buttons below, recolored together with them in
	 * changebackground.
	 */
	TextView org_size,square_size,custom_size,size_4_5,size_5_6,size_16_9,size4_3;
	LinearLayout btnCropOriginal,btnCropSquare,btnCrop4_5,btnCrop5_6,btnCrop4_3,btnCropCustom,btnCrop16_9;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate( R.layout.fragment_crop,container,false);

		this.cropView=(CropImageView)view.findViewById(R.id.CropImageView);
		utils = new ImageLoadingUtils(getActivity().getBaseContext());
		// No ratio is set here, so the frame starts in the view's default mode until a ratio
		// button is pressed.
		this.cropView.setImageBitmap(UserObject.getBitmap());

		this.rLayout=(RelativeLayout)view.findViewById(R.id.next_main);
		this.rLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If getCroppedImage throws IllegalArgumentException, the trace is printed and
				// navigation still goes ahead, so the next fragment gets whatever cropped bitmap
				// UserObject already held.
				try{
					UserObject.setCroppedBitmap(cropView.getCroppedImage());
					Log.d("qqq","CropTryResultBitmap:"+ UserObject.getCroppedBitmap().getWidth() + ":" + UserObject.getCroppedBitmap().getHeight());
				}catch(IllegalArgumentException e){
					e.printStackTrace();
				}
				FragmentManager fragmentManager= getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				// addToBackStack lets the back key return to this crop screen instead of leaving
				// the flow.
				fragmentTransaction.replace(R.id.content, new FragmentCropSelectEye()).addToBackStack("tag").commit();
			}
		});
		this.back_main=(RelativeLayout)view.findViewById(R.id.back_main);
		this.back_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity mActivity= (MainActivity) getActivity();
				// Hands off to the activity's back handling, so this bar does what the device back
				// key does.
				mActivity.onBackPressed();

			}
		});

		org_size=(TextView)view.findViewById(R.id.org_size);
		square_size=(TextView)view.findViewById(R.id.square_size);
		custom_size=(TextView)view.findViewById(R.id.custom_size);
		size_4_5=(TextView)view.findViewById(R.id.size_4_5);
		size_5_6=(TextView)view.findViewById(R.id.size_5_6);
		size_16_9=(TextView)view.findViewById(R.id.size_16_9);
		size4_3=(TextView)view.findViewById(R.id.size4_3);
		
		btnCropOriginal = (LinearLayout) view.findViewById(R.id.btnCropOriginal);
		btnCropSquare = (LinearLayout) view.findViewById(R.id.btnCropSquare);
		btnCrop4_5 = (LinearLayout) view.findViewById(R.id.btnCrop4_5);
		btnCrop5_6 = (LinearLayout) view.findViewById(R.id.btnCrop5_6);
		btnCrop4_3 = (LinearLayout) view.findViewById(R.id.btnCrop4_3);
		btnCropCustom = (LinearLayout) view.findViewById(R.id.btnCropCustom);
		btnCrop16_9 = (LinearLayout) view.findViewById(R.id.btnCrop16_9);


		// All seven buttons share the onClick below, which tells them apart by view id.
		btnCropOriginal.setOnClickListener(this);
		btnCropSquare.setOnClickListener(this);
		btnCrop4_5.setOnClickListener(this);
		btnCrop5_6.setOnClickListener(this);
		btnCrop4_3.setOnClickListener(this);
		btnCropCustom.setOnClickListener(this);
		btnCrop16_9.setOnClickListener(this);

		return view;
	}
	@Override
	public void onClick(View v) {

		// Each case first turns the fixed ratio on or off, then sets width to height, then
		// highlights its own button.
		switch (v.getId()) {

		case R.id.btnCropOriginal:
			cropView.setFixedAspectRatio(true);
			// The source bitmap's own size keeps the original proportions, e.g. a 3000x2000 photo
			// gives a 3000:2000, that is 3:2, frame.
			cropView.setAspectRatio(UserObject.getBitmap().getWidth(),UserObject.getBitmap().getHeight());
			changebackground(R.id.btnCropOriginal);			
			break;

		case R.id.btnCropSquare:
			cropView.setFixedAspectRatio(true);
			cropView.setAspectRatio(1, 1);
			changebackground(R.id.btnCropSquare);			
			break;

		case R.id.btnCropCustom:
			// Custom sets no ratio; it only frees the frame so any shape can be dragged.
			cropView.setFixedAspectRatio(false);
			changebackground(R.id.btnCropCustom);			
			break;

		case R.id.btnCrop4_5:
			cropView.setFixedAspectRatio(true);
			cropView.setAspectRatio(4, 5);
			changebackground(R.id.btnCrop4_5);			
			break;

		case R.id.btnCrop5_6:
			cropView.setFixedAspectRatio(true);
			cropView.setAspectRatio(5, 6);
			changebackground(R.id.btnCrop5_6);			
			break;

		case R.id.btnCrop16_9:			
			cropView.setFixedAspectRatio(true);
			cropView.setAspectRatio(16, 9);
			changebackground(R.id.btnCrop16_9);			
			break;

		case R.id.btnCrop4_3:			
			cropView.setFixedAspectRatio(true);
			cropView.setAspectRatio(4, 3);
			changebackground(R.id.btnCrop4_3);				
			break;

		}
	}
	/**
	 * Resets all seven buttons to the idle background and all labels to the accent color, then the
	 * switch repaints just the chosen pair with the accent background and white text. An id
	 * outside the switch leaves every button unhighlighted.
	 */
	private void changebackground(int id){		
		btnCropOriginal.setBackgroundColor(Color.parseColor("#212121"));
		btnCropSquare.setBackgroundColor(Color.parseColor("#212121"));
		btnCrop4_5.setBackgroundColor(Color.parseColor("#212121"));
		btnCrop5_6.setBackgroundColor(Color.parseColor("#212121"));
		btnCrop4_3.setBackgroundColor(Color.parseColor("#212121"));
		btnCrop16_9.setBackgroundColor(Color.parseColor("#212121"));
		btnCropCustom.setBackgroundColor(Color.parseColor("#212121"));



		// Idle labels use the same color that a selected button's background uses, so the selected
		// label turns white to stay readable.
		org_size.setTextColor(Color.parseColor("#f9306a"));
		square_size.setTextColor(Color.parseColor("#f9306a"));
		custom_size.setTextColor(Color.parseColor("#f9306a"));
		size_4_5.setTextColor(Color.parseColor("#f9306a"));
		size_5_6.setTextColor(Color.parseColor("#f9306a"));
		size_16_9.setTextColor(Color.parseColor("#f9306a"));
		size4_3.setTextColor(Color.parseColor("#f9306a"));


		switch (id) {
		case R.id.btnCropOriginal:
			btnCropOriginal.setBackgroundColor(Color.parseColor("#f9306a"));
			org_size.setTextColor(Color.WHITE);
			break;
		case R.id.btnCropSquare:				
			btnCropSquare.setBackgroundColor(Color.parseColor("#f9306a"));
			square_size.setTextColor(Color.WHITE);
			break;
		case R.id.btnCropCustom:			
			btnCropCustom.setBackgroundColor(Color.parseColor("#f9306a"));
			custom_size.setTextColor(Color.WHITE);
			break;
		case R.id.btnCrop4_5:
			btnCrop4_5.setBackgroundColor(Color.parseColor("#f9306a"));
			size_4_5.setTextColor(Color.WHITE);
			break;
		case R.id.btnCrop5_6:
			btnCrop5_6.setBackgroundColor(Color.parseColor("#f9306a"));
			size_5_6.setTextColor(Color.WHITE);
			break;
		case R.id.btnCrop16_9:			
			btnCrop16_9.setBackgroundColor(Color.parseColor("#f9306a"));
			size_16_9.setTextColor(Color.WHITE);
			break;
		case R.id.btnCrop4_3:
			btnCrop4_3.setBackgroundColor(Color.parseColor("#f9306a"));
			size4_3.setTextColor(Color.WHITE);
			break;

		}
	}

}
