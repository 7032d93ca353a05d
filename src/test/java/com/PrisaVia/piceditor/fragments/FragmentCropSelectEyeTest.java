/*
 * Robolectric tests of the eye framing screen. They cover fitting a large crop into the view,
 * showing the tutorial only on the first run, the help dialog, and splitting the crop into two eye
 * bitmaps with their top-left positions. They also check the sample size used when decoding
 * images.
 */
package com.PrisaVia.piceditor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.View;

import com.PrisaVia.AppFlow;
import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.eyechanger.view.CropImageView;
import com.PrisaVia.utils.ImageLoadingUtils;
import com.sytato.RealSharinganEyeEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentCropSelectEyeTest {

    @Test
    public void largeCropIsFittedIntoTheView() throws Exception {
        // A 1200 by 600 photo is larger than the view, so the crop must be scaled down.
        MainActivity activity = AppFlow.pickPhoto(1200, 600);
        AppFlow.crop(activity);
        View cropView = activity.findViewById(R.id.CropImageView);
        Bitmap fitted = UserObject.getCroppedBitmap();
        // The fitted bitmap must lie inside the view and touch it on at least one side, and its
        // 2:1 ratio must hold within 0.05.
        assertTrue(fitted.getWidth() <= cropView.getWidth() && fitted.getHeight() <= cropView.getHeight());
        assertTrue(fitted.getWidth() == cropView.getWidth() || fitted.getHeight() == cropView.getHeight());
        assertEquals(2f, (float) fitted.getWidth() / fitted.getHeight(), 0.05f);
    }

    @Test
    public void tutorialShowsOnFirstRunOnly() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(300, 200);
        AppFlow.crop(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.help_show_main).getVisibility());
        AppFlow.click(activity, R.id.hide_tut_btn);
        assertEquals(View.GONE, activity.findViewById(R.id.help_show_main).getVisibility());
        // Hiding the tutorial stores FirsTime1 as false, and the next activity reads that stored
        // value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("FirsTime1", true));

        MainActivity again = AppFlow.pickPhoto(300, 200);
        AppFlow.crop(again);
        // A second pass through the same flow must not show the tutorial again.
        assertEquals(View.GONE, again.findViewById(R.id.help_show_main).getVisibility());
    }

    @Test
    public void helpOpensTheFramingHelpAndATouchClosesIt() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(300, 200);
        AppFlow.crop(activity);
        AppFlow.click(activity, R.id.help_linear);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.main_ralative).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void nextSplitsTheCropIntoBothEyesAndOpensTheEditor() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(300, 200);
        AppFlow.crop(activity);
        // The crop rect is read before the click, since the click replaces the screen.
        RectF crop = ((CropImageView) activity.findViewById(R.id.CropImageView)).getActualCropRect();
        AppFlow.click(activity, R.id.button);

        // The split result is read from a static field on the fragment, not from the view.
        Bitmap[] eyes = FragmentCropSelectEye.bitmap;
        assertNotNull(eyes[2]);
        // The third bitmap must be exactly as wide as the two halves together.
        assertEquals(eyes[2].getWidth(), eyes[0].getWidth() + eyes[1].getWidth());
        // The photo's left half is LEFT_COLOR, so each half's centre must keep its own side's
        // colour.
        assertEquals(AppFlow.LEFT_COLOR, eyes[0].getPixel(eyes[0].getWidth() / 2, eyes[0].getHeight() / 2));
        assertEquals(AppFlow.RIGHT_COLOR, eyes[1].getPixel(eyes[1].getWidth() / 2, eyes[1].getHeight() / 2));
        assertEquals(crop.left, FragmentCropSelectEye.cropTopLeft.x, 0.01f);
        assertEquals(crop.top, FragmentCropSelectEye.cropTopLeft.y, 0.01f);
        // Both eyes share the crop's top edge; the right eye starts where the left eye's width
        // ends.
        assertEquals(FragmentCropSelectEye.cropTopLeft.x, FragmentCropSelectEye.leftEyeTopLeft.x, 0.01f);
        assertEquals(FragmentCropSelectEye.leftEyeTopLeft.x + eyes[0].getWidth(), FragmentCropSelectEye.rightEyeTopLeft.x, 0.01f);
        assertEquals(FragmentCropSelectEye.leftEyeTopLeft.y, FragmentCropSelectEye.rightEyeTopLeft.y, 0.01f);
        assertTrue(AppFlow.current(activity) instanceof FragmentEyeMain);
    }

    @Test
    public void sampleSizeIsOneWhenTheImageFitsElseTheSmallerRoundedRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 300;
        options.outHeight = 200;
        // A 300 by 200 image that already fits 300 by 200 needs no subsampling, so the size is 1.
        assertEquals(1, ImageLoadingUtils.calculateInSampleSize(options, 300, 200));
        options.outWidth = 1600;
        options.outHeight = 900;
        // For 1600 by 900 into 320 by 280, the ratios are 5 and about 3.21; the smaller, rounded,
        // gives 3.
        assertEquals(3, ImageLoadingUtils.calculateInSampleSize(options, 320, 280));
        // Into 100 by 600, the ratios are 16 and 1.5; 1.5 rounds up to 2, the smaller of the two.
        assertEquals(2, ImageLoadingUtils.calculateInSampleSize(options, 100, 600));
    }
}
