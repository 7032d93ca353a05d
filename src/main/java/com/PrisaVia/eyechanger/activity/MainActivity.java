/*
 * Picks an image through the system content picker, decodes it scaled to the screen, stores it
 * with UserObject.setBitmap and shows FragmentCrop in R.id.content. A cancelled pick or a failed
 * decode finishes the activity. Back presses go first to a FragmentEyeMain shown in that
 * container, and carry on only when the static superBack flag is set.
 */
package com.PrisaVia.eyechanger.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.piceditor.fragments.FragmentCrop;
import com.PrisaVia.piceditor.fragments.FragmentEyeMain;
import com.PrisaVia.utils.ImageLoadingUtils;
import com.sytato.RealSharinganEyeEditor.R;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {
	private static final int PICK_IMAGE = 1;
	public static boolean superBack = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Launches the picker only on a fresh start, so recreation after a configuration change
		// does not open it again.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_IMAGE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE)
			return;
		Bitmap bitmap = null;
		if (resultCode == RESULT_OK && data != null && data.getData() != null)
			bitmap = decodeImage(data.getData());
		if (bitmap == null) {
			finish();
			return;
		}
		UserObject.setBitmap(bitmap);
		getFragmentManager().beginTransaction().replace(R.id.content, new FragmentCrop()).commit();
	}

	private Bitmap decodeImage(Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size into options. That pass uses up the stream,
			// so a second one is opened for the real decode.
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			options.inSampleSize = ImageLoadingUtils.calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
			options.inJustDecodeBounds = false;
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getFragmentManager().findFragmentById(R.id.content);
		if (fragment instanceof FragmentEyeMain) {
			((FragmentEyeMain) fragment).clickOnBackPress();
			// Stops here unless superBack is true. The flag is then cleared, so one true value
			// lets a single press through.
			if (!superBack)
				return;
			superBack = false;
		}
		if (!getFragmentManager().popBackStackImmediate())
			super.onBackPressed();
	}
}
