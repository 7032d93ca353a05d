/*
 * Returns a hue-rotated copy of a bitmap. The source is drawn into a new same-size ARGB_8888
 * bitmap through a ColorMatrix built from the angle's cosine and sine, and alpha passes unchanged.
 */
package com.PrisaVia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorFilter {
	private static final float LUM_R = 0.213f;
	private static final float LUM_G = 0.715f;
	private static final float LUM_B = 0.072f;

	public static Bitmap gethueBitmap(Bitmap source, int degrees) {
		double angle = Math.toRadians(degrees);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		// At 0 degrees cos is 1 and sin is 0, so row one becomes 1,0,0 and the matrix is the
		// identity. The three weights sum to 1, so each row's RGB coefficients sum to 1 at any
		// angle and greys stay grey.
		ColorMatrix matrix = new ColorMatrix(new float[] {
				LUM_R + cos * (1 - LUM_R) - sin * LUM_R, LUM_G - cos * LUM_G - sin * LUM_G, LUM_B - cos * LUM_B + sin * (1 - LUM_B), 0, 0,
				LUM_R - cos * LUM_R + sin * 0.143f, LUM_G + cos * (1 - LUM_G) + sin * 0.140f, LUM_B - cos * LUM_B - sin * 0.283f, 0, 0,
				LUM_R - cos * LUM_R - sin * (1 - LUM_R), LUM_G - cos * LUM_G + sin * LUM_G, LUM_B + cos * (1 - LUM_B) + sin * LUM_B, 0, 0,
				0, 0, 0, 1, 0 });
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(result).drawBitmap(source, 0, 0, paint);
		return result;
	}
}
