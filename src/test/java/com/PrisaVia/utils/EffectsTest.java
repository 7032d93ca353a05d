/*
 * Tests image effects under Robolectric, using tiny bitmaps or packed ARGB arrays with known
 * pixels and checking each output exactly or within a small tolerance. It covers sharpening of a
 * soft edge, greyscale, per-channel multiply, blur, hue rotation and a lookup-table filter.
 */
package com.PrisaVia.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Effects.Effects_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.example.ndkdemo2.SingleImageBlend;
import com.example.ndkdemo2.Snippet;
import com.example.smartblur.effects.Filters;
import com.sytato.RealSharinganEyeEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    @Test
    public void sharpeningSteepensASoftEdgeAndKeepsFlatAreas() {
        // The ramp runs from 100 to 200 over columns 3 to 5, so sharpening should leave the flat
        // ends at columns 0 and 8 alone and push columns 3 and 5 past the ramp's ends.
        int[] row = { 100, 100, 100, 100, 150, 200, 200, 200, 200 };
        Bitmap soft = Bitmap.createBitmap(row.length, 3, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < row.length; x++)
                soft.setPixel(x, y, Color.rgb(row[x], row[x], row[x]));
        Bitmap sharp = SingleImageBlend.applyShapening(soft, 1);
        assertEquals(soft.getPixel(0, 1), sharp.getPixel(0, 1));
        assertEquals(soft.getPixel(8, 1), sharp.getPixel(8, 1));
        assertTrue(Color.red(sharp.getPixel(3, 1)) < 100 && Color.red(sharp.getPixel(5, 1)) > 200);
    }

    @Test
    public void nativeEffectsFollowTheirRules() {
        // The expected greys fit weights of about 0.299, 0.587 and 0.114: 0.299·255 gives 76, and
        // 10, 200, 30 give 123.8, rounded to 124; alpha 0x80 is kept.
        int[] grey = Filters.applySaturation(new int[] { Color.argb(0x80, 255, 0, 0), Color.rgb(10, 200, 30) });
        assertEquals(Color.argb(0x80, 76, 76, 76), grey[0]);
        assertEquals(Color.rgb(124, 124, 124), grey[1]);

        int[] pixels = { Color.argb(0x40, 10, 20, 30), Color.rgb(250, 128, 0) };
        // A factor of 255 on every channel leaves each pixel as it was.
        assertArrayEquals(pixels, Effects_2.applyMultiply(255, 255, 255, pixels.clone()));
        // Factors scale by n/255 and round down: 10·128/255 gives 5 and 250·128/255 gives 125,
        // green drops to 0, and alpha stays 0x40.
        assertArrayEquals(new int[] { Color.argb(0x40, 5, 0, 30), Color.rgb(125, 0, 0) }, Effects_2.applyMultiply(128, 0, 255, pixels.clone()));

        // A first argument of 0 must return the two pixels unchanged.
        assertArrayEquals(pixels, Snippet.GetBlurredBitmap(pixels, 0, 2, 1));
        // Black and white blur to 0x80 each, the mean of 0 and 255 rounded up.
        assertArrayEquals(new int[] { 0xff808080, 0xff808080 }, Snippet.GetBlurredBitmap(new int[] { 0xff000000, 0xffffffff }, 1, 2, 1));
    }

    @Test
    public void hueTurnKeepsAlphaAndGreyAndTurnsRedTowardsGreen() {
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.RED);
        source.setPixel(1, 0, Color.rgb(90, 90, 90));
        assertEquals(Color.RED, ColorFilter.gethueBitmap(source, 0).getPixel(0, 0));
        // A 120-degree turn should make green the largest channel of pure red, while the grey
        // pixel, having no hue, stays the same.
        Bitmap turned = ColorFilter.gethueBitmap(source, 120);
        int red = turned.getPixel(0, 0);
        assertTrue(Color.green(red) > Color.red(red) && Color.green(red) > Color.blue(red));
        assertEquals(Color.rgb(90, 90, 90), turned.getPixel(1, 0));

        source.setPixel(0, 0, Color.argb(0x80, 255, 0, 0));
        assertEquals(0x80, Color.alpha(ColorFilter.gethueBitmap(source, 120).getPixel(0, 0)));
    }

    @Test
    public void lutLooksUpEachPixelAndKeepsAlpha() {
        // With this table, each expected channel is 255 minus the input, as in 10, 100, 250
        // becoming 245, 155, 5.
        Bitmap lut = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.lut_invert);
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.rgb(10, 100, 250));
        source.setPixel(1, 0, Color.argb(0x80, 200, 40, 0));
        Bitmap result = new RenderScriptLutColorFilter(RuntimeEnvironment.getApplication()).renderImage(source, lut);
        assertNear(Color.rgb(245, 155, 5), result.getPixel(0, 0));
        assertEquals(0x80, Color.alpha(result.getPixel(1, 0)));
        assertNear(Color.rgb(55, 215, 255), result.getPixel(1, 0));
    }

    /**
     * Each channel may differ from the expected value by up to 6.
     */
    private static void assertNear(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 6);
        assertEquals(Color.green(expected), Color.green(actual), 6);
        assertEquals(Color.blue(expected), Color.blue(actual), 6);
    }
}
