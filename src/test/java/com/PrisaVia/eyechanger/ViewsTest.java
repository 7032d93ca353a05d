/*
 * Robolectric tests that measure and draw custom views off-screen, with no window. They check that
 * the colour adapter's swatches show their parsed colours, that the vertical seek bar maps touch
 * height to progress, and that the collage view places and later clears a loaded image.
 */
package com.PrisaVia.eyechanger;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import com.PrisaVia.eyechanger.adapter.AdapterImageColor;
import com.PrisaVia.eyechanger.view.CollageViewMaker;
import com.PrisaVia.eyechanger.view.VerticalSeekBar;
import com.sytato.RealSharinganEyeEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachSwatchShowsItsColour() {
        AdapterImageColor adapter = new AdapterImageColor(context);
        // The adapter must offer exactly 80 swatches.
        assertEquals(80, adapter.getCount());
        GridView grid = new GridView(context);
        grid.setNumColumns(10);
        grid.setAdapter(adapter);
        // A grid with no window needs measure and layout by hand; without them it has no child
        // views to sample.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 400);
        Bitmap shown = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(shown));
        // With 10 columns, index 7 falls in the first row and index 13 in the second, so both the
        // row and column offsets are checked.
        for (int i : new int[] { 7, 13 }) {
            View swatch = grid.getChildAt(i);
            assertEquals(Color.parseColor(AdapterImageColor.mhashcolorsIds[i]),
                    shown.getPixel((swatch.getLeft() + swatch.getRight()) / 2, (swatch.getTop() + swatch.getBottom()) / 2));
        }
    }

    @Test
    public void verticalSeekBarCountsFromTheBottom() {
        VerticalSeekBar bar = new VerticalSeekBar(context, null);
        bar.setMax(100);
        // Laying out at 40 by 200 gives a height of 200 for the progress formula.
        bar.layout(0, 0, 40, 200);
        final int[] reported = { -1 };
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                reported[0] = progress;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 50, 0));
        // A touch at y 50 of 200 gives 100 - 100 * 50 / 200 = 75.
        assertEquals(75, reported[0]);
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 200, 0));
        // A touch at the bottom edge, y 200, gives progress 0.
        assertEquals(0, reported[0]);
    }

    @Test
    public void collageFitsScalesTurnsAndCentresTheImage() {
        CollageViewMaker collage = new CollageViewMaker(context, null);
        collage.layout(0, 0, 200, 100);
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        // Per the test name and checks, the 40 by 20 image turned 90 degrees becomes 20 by 40.
        // Fitted to the 100 px height it becomes 50 by 100, and centred at x 120 it spans about 95
        // to 145.
        collage.loadImages(context, wide, 120, 50, 0.5f, 0.5f, 90);
        Bitmap shown = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(shown));
        // That span puts x 97 and the top row inside the red image, and x 93 and x 160 outside it.
        assertEquals(Color.RED, shown.getPixel(120, 3));
        assertEquals(Color.RED, shown.getPixel(97, 50));
        assertEquals(0, shown.getPixel(93, 50));
        assertEquals(0, shown.getPixel(160, 50));

        collage.clear();
        // The target is wiped before drawing again, so a transparent centre proves clear() drew
        // nothing.
        shown.eraseColor(0);
        collage.draw(new Canvas(shown));
        assertEquals(0, shown.getPixel(120, 50));
    }
}
