/*
 * Computes a BitmapFactory sample size from bounds already in options: 1 when the image fits,
 * otherwise the smaller rounded ratio.
 */
package com.PrisaVia.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

public class ImageLoadingUtils {

	public ImageLoadingUtils(Context context) {
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// For 4000x3000 against 1080x1920: round(1.56)=2, round(3.70)=4, result 2.
			inSampleSize = Math.min(heightRatio, widthRatio);
		}
		return inSampleSize;
	}
}
