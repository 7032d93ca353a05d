/*
 * Robolectric tests of the crop screen's ratio presets. Choosing a preset must highlight only its
 * own button and label, and the next screen must receive a crop with that preset's width-to-height
 * ratio.
 */
package com.PrisaVia.piceditor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.PrisaVia.AppFlow;
import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.sytato.RealSharinganEyeEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentCropTest {
    /**
     * The selected button's background takes this colour, and unselected labels use it as their
     * text colour.
     */
    private static final int HIGHLIGHT = Color.parseColor("#f9306a");

    @Test
    public void presetFixesTheRatioAndHighlightsOnlyItself() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(300, 200);
        // Square is chosen first so the test can check that a later preset removes its highlight.
        AppFlow.click(activity, R.id.btnCropSquare);
        AppFlow.click(activity, R.id.btnCrop16_9);

        assertHighlighted(activity, R.id.btnCrop16_9, R.id.size_16_9, true);
        assertHighlighted(activity, R.id.btnCropSquare, R.id.square_size, false);
        AppFlow.click(activity, R.id.next_main);
        Bitmap cropped = UserObject.getCroppedBitmap();
        // 16 / 9 is about 1.78, checked within 0.05.
        assertEquals(16f / 9f, (float) cropped.getWidth() / cropped.getHeight(), 0.05f);
        assertTrue(AppFlow.current(activity) instanceof FragmentCropSelectEye);
    }

    @Test
    public void originalKeepsThePhotoRatio() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(300, 200);
        AppFlow.click(activity, R.id.btnCropSquare);
        AppFlow.click(activity, R.id.btnCropOriginal);
        assertHighlighted(activity, R.id.btnCropOriginal, R.id.org_size, true);
        AppFlow.click(activity, R.id.next_main);
        Bitmap cropped = UserObject.getCroppedBitmap();
        // The 300 by 200 photo gives a ratio of 1.5.
        assertEquals(1.5f, (float) cropped.getWidth() / cropped.getHeight(), 0.05f);
    }

    @Test
    public void customFreesTheRatio() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(300, 200);
        AppFlow.click(activity, R.id.btnCropSquare);
        AppFlow.click(activity, R.id.btnCropCustom);
        AppFlow.click(activity, R.id.next_main);
        Bitmap cropped = UserObject.getCroppedBitmap();
        // The square ratio chosen earlier no longer holds: width and height differ by more than 10
        // px.
        assertTrue(Math.abs(cropped.getWidth() - cropped.getHeight()) > 10);
    }

    /**
     * A selected button has a HIGHLIGHT background and a white label. An unselected one has a
     * #212121 background and a HIGHLIGHT label.
     */
    private static void assertHighlighted(MainActivity activity, int button, int label, boolean on) {
        assertEquals(on ? HIGHLIGHT : Color.parseColor("#212121"),
                ((ColorDrawable) activity.findViewById(button).getBackground()).getColor());
        assertEquals(on ? Color.WHITE : HIGHLIGHT, ((TextView) activity.findViewById(label)).getCurrentTextColor());
    }
}
