/*
 * Saves UserObject.getFinalBitmap() as a quality-100 JPEG in the app's external Pictures directory
 * during onCreate. It then shows that bitmap together with the saved file's absolute path, or with
 * the IOException message if writing failed.
 */
package com.PrisaVia.piceditor.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.PrisaVia.customgallery.UserObject;
import com.sytato.RealSharinganEyeEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FragmentSave extends Fragment {
	private String savedMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name carries the current time in milliseconds, so every creation of this fragment
		// writes a separate file.
		File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"eye_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			UserObject.getFinalBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			savedMessage = file.getAbsolutePath();
		} catch (IOException e) {
			savedMessage = e.getMessage();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_save, container, false);
		((ImageView) view.findViewById(R.id.save_image)).setImageBitmap(UserObject.getFinalBitmap());
		((TextView) view.findViewById(R.id.save_path)).setText(savedMessage);
		return view;
	}
}
