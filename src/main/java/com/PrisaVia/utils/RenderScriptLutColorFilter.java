/*
 * Recolours a bitmap on the CPU through a lookup-table bitmap of 64x64 tiles, eight per row.
 * Blue's top six bits pick the tile, red's and green's pick x and y inside it, and alpha is kept.
 */
package com.PrisaVia.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptLutColorFilter {
	private static final int TILE = 64;
	private static final int TILES_PER_ROW = 8;

	public RenderScriptLutColorFilter(Context context) {
	}

	public Bitmap renderImage(Bitmap source, Bitmap lut) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		int lutWidth = lut.getWidth();
		int[] table = new int[lutWidth * lut.getHeight()];
		lut.getPixels(table, 0, lutWidth, 0, 0, lutWidth, lut.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i];
			int tile = (color & 0xff) >> 2;
			// For pixel 0xFF804020: tile 8, so column 0, row 1; x = 32, y = 64 + 16 = 80.
			int x = (tile % TILES_PER_ROW) * TILE + ((color >> 18) & 0x3f);
			int y = (tile / TILES_PER_ROW) * TILE + ((color >> 10) & 0x3f);
			pixels[i] = (color & 0xff000000) | (table[y * lutWidth + x] & 0x00ffffff);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
