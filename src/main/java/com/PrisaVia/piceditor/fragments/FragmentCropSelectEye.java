/*
 * Second step after FragmentCrop: shows UserObject.getCroppedBitmap() in the project's
 * CropImageView and, on next, hands the results to FragmentEyeMain through static fields. One
 * second after the view is created, reCalculateDiamension shrinks the bitmap to fit the view's
 * measured size and the view is reloaded with it. The next button fills the static bitmap array
 * from getRectBitmap, passing the two eye point objects, puts the cropped region in slot 2,
 * records the crop's top-left in cropTopLeft and opens FragmentEyeMain. A first-run tutorial
 * overlay shows until dismissed, tracked by the "FirsTime1" preference.
 */
package com.PrisaVia.piceditor.fragments;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.eyechanger.view.CropImageView;
import com.PrisaVia.utils.ImageLoadingUtils;
import com.sytato.RealSharinganEyeEditor.R;

import java.io.ByteArrayOutputStream;

public class FragmentCropSelectEye extends Fragment {
	View view;
	CropImageView cropImageView;
	RelativeLayout next_Button;
	/**
	 * Static fields outlive this fragment and are overwritten on every next press.
	 */
	public static Bitmap bitmap[];
	public static PointF leftEyeTopLeft = new PointF(0.0f, 0.0f); // rect
	public static PointF rightEyeTopLeft = new PointF(0.0f, 0.0f); // rect
	/**
	 * Set on next to the left and top of getActualCropRect.
	 */
	public static PointF cropTopLeft=new PointF(0.0f,0.0f); // left top
	RelativeLayout back;
	RelativeLayout help;
	SharedPreferences sharedPreferences;
	boolean firsttime;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_crop_select_,
				container, false);
		this.cropImageView = (CropImageView) view
				.findViewById(R.id.CropImageView);
		this.cropImageView.setImageBitmap(UserObject.getCroppedBitmap());

		// The delay gives layout time to measure the view; before layout getWidth and getHeight
		// return 0, and reCalculateDiamension compares against them.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.d("qqq","initialCropView:"+ cropImageView.getWidth() + "||" + cropImageView.getHeight());
				reCalculateDiamension();//help to re-calculate bitmap if it's higher than croping view
				cropImageView.setImageBitmap(UserObject.getCroppedBitmap()); //reset bitmap after re-calculate its diamension
			}
		}, 1000);

		next_Button = (RelativeLayout) view
				.findViewById(R.id.button);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
		
		// Defaults to true; only dismissing through hide_tut_btn stores false, so leaving without
		// dismissing shows the overlay again next time.
		firsttime = sharedPreferences.getBoolean("FirsTime1", true);
		if(firsttime){
			view.findViewById(R.id.help_show_main).setVisibility(View.VISIBLE);
		view.findViewById(R.id.hide_tut_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.findViewById(R.id.help_show_main).setVisibility(View.GONE);
				sharedPreferences.edit().putBoolean("FirsTime1", false).commit();
			}
		});
		}
		next_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("qqq","cropView:"+cropImageView.getWidth()+"||"+cropImageView.getHeight());
				// The returned array must hold at least three elements, since slot 2 is then
				// replaced with the full cropped image.
				bitmap = cropImageView.getRectBitmap(leftEyeTopLeft, rightEyeTopLeft);
				bitmap[2] = cropImageView.getCroppedImage();

				Log.d("qqq","bitmap[2]:"+bitmap[2].getWidth()+"||"+bitmap[2].getHeight());
				cropTopLeft.set(cropImageView.getActualCropRect().left, cropImageView.getActualCropRect().top);

				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction ft = fragmentManager
						.beginTransaction();
				ft.replace(R.id.content, new FragmentEyeMain())
						.addToBackStack("tag").commit();

			}
		});

		back = (RelativeLayout) view.findViewById(R.id.back_linear);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity mActivity = (MainActivity) getActivity();
				mActivity.onBackPressed();
			}
		});

		help=(RelativeLayout)view.findViewById(R.id.help_linear);
		help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each press builds a fresh dialog; tapping anywhere on its root layout closes it.
				final Dialog alert=new Dialog(view.getContext());
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    alert.setContentView(R.layout.dialog_help_eye);
			    alert.findViewById(R.id.main_ralative).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert.dismiss();						
					}
				});
			    
			    // A transparent window background lets the layout's own shape show instead of the
			    // default dialog background.
			    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			    Window window = alert.getWindow();
			    lp.copyFrom(window.getAttributes());
			    window.setAttributes(lp);
			    alert.show();
			}
		});

		return view;
	}
	/**
	 * Acts only when the bitmap is wider or taller than the view; it then scales the bitmap to fit
	 * inside the view, keeping its aspect ratio, and stores a mutable ARGB_8888 copy back in
	 * UserObject.
	 */
	public void reCalculateDiamension(){ // help to re-calculate bitmap if it's higher than croping view
		if(UserObject.getCroppedBitmap().getWidth()>cropImageView.getWidth()||UserObject.getCroppedBitmap().getHeight()>cropImageView.getHeight()){
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;//get bitmap Diamension only
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			// The JPEG round trip is decoded with inJustDecodeBounds, so outWidth and outHeight
			// come out as the bitmap's own size.
			UserObject.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] imageByte=baos.toByteArray();
			BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length, options);
			int actualHeight = options.outHeight;
			int actualWidth = options.outWidth;
			float maxHeight = cropImageView.getHeight();
			float maxWidth = cropImageView.getWidth();
			// Comparing shapes picks the limiting side. Example: 2000x1000 in a 1000x1000 view
			// gives imgRatio 2.0 > 1.0, so width limits: factor 1000/2000 = 0.5 gives 1000x500.
			// 1000x3000 in 800x1200 gives 0.33 < 0.67, so height limits: factor 1200/3000 = 0.4
			// gives 400x1200. If the view still measures 0x0, maxRatio is NaN, both comparisons
			// fail and the else branch sets 0x0, which createScaledBitmap rejects with
			// IllegalArgumentException.
			float imgRatio = (float) actualWidth / actualHeight;
			float maxRatio = maxWidth / maxHeight;
			
			if (actualHeight > maxHeight || actualWidth > maxWidth) {
				if (imgRatio < maxRatio) {
					imgRatio = maxHeight / actualHeight;
					actualWidth = (int) (imgRatio * actualWidth);
					actualHeight = (int) maxHeight;
				} else if (imgRatio > maxRatio) {
					imgRatio = maxWidth / actualWidth;
					actualHeight = (int) (imgRatio * actualHeight);
					actualWidth = (int) maxWidth;
				} else {
					actualHeight = (int) maxHeight;
					actualWidth = (int) maxWidth;

				}
			}
			options.inSampleSize = ImageLoadingUtils.calculateInSampleSize(options, actualWidth, actualHeight);

			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inTempStorage = new byte[16 * 1024];
			try
			{
				// On OutOfMemoryError the old bitmap stays in UserObject, and the caller reloads
				// whichever bitmap is there.
				Bitmap bmp = Bitmap.createScaledBitmap(UserObject.getCroppedBitmap(), actualWidth, actualHeight, true);
				UserObject.setCroppedBitmap(bmp.copy(Bitmap.Config.ARGB_8888, true));
				Log.d("qqq","CropIFResultBitmap:"+ UserObject.getCroppedBitmap().getWidth() + ":" + UserObject.getCroppedBitmap().getHeight());
			} catch (OutOfMemoryError exception) {
				exception.printStackTrace();
			}
		}
	}
}
