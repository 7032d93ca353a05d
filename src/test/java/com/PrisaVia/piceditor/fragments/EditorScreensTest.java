/*
 * Robolectric tests of the editor's later screens, each starting from a 300 by 200 two-colour
 * photo with the editor already open. They cover the tutorial and help dialogs, colour tinting
 * from a hue strip, saving JPEGs, framing, and the order in which back closes panels and then
 * screens.
 */
package com.PrisaVia.piceditor.fragments;

import static com.PrisaVia.piceditor.fragments.FragmentEyeMainTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.PrisaVia.AppFlow;
import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.eyechanger.view.customView;
import com.sytato.RealSharinganEyeEditor.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest {
    private static final String TUTORIAL = "file:///android_asset/responsive/tutorial.html";
    private MainActivity activity;
    private customView eyeView;

    @Before
    public void openEditor() throws Exception {
        // The shared flow picks the photo, crops, frames both eyes and draws the eye view, so
        // every test starts inside the editor.
        activity = AppFlow.pickPhoto(300, 200);
        AppFlow.openEditor(activity);
        eyeView = (customView) activity.findViewById(R.id.EyeView);
    }

    @Test
    public void helpShowsTheTutorialOnFirstRunAndOnRequest() {
        // Opening the editor for the first time shows the tutorial by itself and clears the
        // FirsTime2 preference.
        Dialog first = ShadowDialog.getLatestDialog();
        WebView page = (WebView) first.findViewById(R.id.help2_webView);
        assertEquals(TUTORIAL, shadowOf(page).getLastLoadedUrl());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("FirsTime2", true));
        // A single tap on the page closes the first-run dialog.
        touch(page, 5, 5, 5, 5);
        assertFalse(first.isShowing());

        AppFlow.click(activity, R.id.help_eye2);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(TUTORIAL, shadowOf((WebView) help.findViewById(R.id.help2_webView)).getLastLoadedUrl());
        // The help dialog opened from the button is closed by clicking its root layout instead.
        help.findViewById(R.id.main_ralative).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void pickedColourTintsTheEyesEveryTime() {
        // The first tick applies the default eye, so the eyes panel and colour button become
        // usable.
        AppFlow.click(activity, R.id.next);
        AppFlow.click(activity, R.id.eyes);
        pickHue(0);
        // Hue 0 makes the eye bitmap pure red at a value of 200.
        assertEquals(Color.rgb(200, 0, 0), eyeView.selected_eyeR.getPixel(50, 50));
        // The right half of the photo started blue, so red outweighing blue shows the tint reached
        // the result.
        int right = eyeView.Original_bmp1.getPixel(eyeView.Original_bmp1.getWidth() * 3 / 4, eyeView.Original_bmp1.getHeight() / 2);
        assertTrue(Color.red(right) > Color.blue(right));
        // A second pick must tint again, this time to green, rather than keep the first colour.
        pickHue(120);
        assertEquals(Color.rgb(0, 200, 0), eyeView.selected_eyeL.getPixel(50, 50));
    }

    @Test
    public void secondTickSavesTheEditedPhoto() throws Exception {
        // The first tick applies the eyes. The opacity touch at the top edge changes the result
        // before the second tick saves it.
        AppFlow.click(activity, R.id.next);
        View opacity = activity.findViewById(R.id.opacitySeek);
        touch(opacity, opacity.getWidth() / 2f, 0, opacity.getWidth() / 2f, 0);
        AppFlow.click(activity, R.id.next);
        assertTrue(AppFlow.current(activity) instanceof FragmentSave);
        // The save screen must receive the same bitmap object the eye view holds, not a copy.
        assertSame(eyeView.Original_bmp1, UserObject.getFinalBitmap());
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Only this one save should exist in the app's pictures folder so far.
        assertEquals(1, saved.length);
        assertEquals(saved[0].getAbsolutePath(), ((TextView) activity.findViewById(R.id.save_path)).getText().toString());
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(eyeView.Original_bmp1.getWidth(), jpeg.getWidth());
        assertEquals(eyeView.Original_bmp1.getHeight(), jpeg.getHeight());

        back();
        assertTrue(AppFlow.current(activity) instanceof FragmentEyeMain);
        // Going back and ticking again writes a second file; it does not overwrite the first.
        AppFlow.click(activity, R.id.next);
        saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            assertEquals(eyeView.Original_bmp1.getWidth(), BitmapFactory.decodeStream(new FileInputStream(file)).getWidth());
        }
    }

    @Test
    public void frameHoldsTheEditedPhotoInItsWindowAndIsSaved() {
        AppFlow.click(activity, R.id.next);
        AppFlow.click(activity, R.id.frame);
        // The parent holds both the photo and the frame on top of it, so drawing the parent gives
        // the combined picture.
        View parent = activity.findViewById(R.id.temp_parent);
        ImageView frame = (ImageView) activity.findViewById(R.id.frameView);
        Bitmap shown = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(shown));
        int frameColor = framePixel(frame);
        // This is the midpoint of 59 and 339 in 400-unit frame terms, scaled to the view; a 400 px
        // view gives x 199.
        float centerX = (59 + 339) / 2f * frame.getWidth() / 400f;
        float centerY = (48 + 324) / 2f * frame.getHeight() / 400f;
        // The corner pixel must match the frame bitmap's own top-left colour, so the frame sits on
        // top.
        assertEquals(frameColor, shown.getPixel(1, 1));
        // Samples 5 px on each side of the centre must show the two photo halves.
        assertEquals(AppFlow.LEFT_COLOR, shown.getPixel((int) centerX - 5, (int) centerY));
        assertEquals(AppFlow.RIGHT_COLOR, shown.getPixel((int) centerX + 5, (int) centerY));

        ((AdapterView<?>) activity.findViewById(R.id.listFrames)).performItemClick(null, 0, 0);
        // Choosing list item 0 must swap in a frame bitmap with a different corner colour.
        assertNotEquals(frameColor, framePixel(frame));
        AppFlow.click(activity, R.id.next);
        // Saving must keep the new frame in the corner and use the parent's width.
        assertEquals(framePixel(frame), UserObject.getFinalBitmap().getPixel(1, 1));
        assertEquals(parent.getWidth(), UserObject.getFinalBitmap().getWidth());
    }

    @Test
    public void backClosesThePanelsInTurnThenTheScreens() {
        AppFlow.click(activity, R.id.next);
        AppFlow.click(activity, R.id.eyes);
        ((AdapterView<?>) activity.findViewById(R.id.eyes_list)).performItemClick(null, 0, 0);
        // Each back press closes only the innermost open panel, first the sub-list and then the
        // category list.
        back();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.eye_sub_categery).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.eyes_list_layout).getVisibility());
        back();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.eyes_list_layout).getVisibility());
        AppFlow.click(activity, R.id.adjust);
        AppFlow.click(activity, R.id.eye_intensity);
        // Back from the intensity panel hides the mode list but leaves the adjust list showing.
        back();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mode_list_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adjust_list_container).getVisibility());
        back();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adjust_list_container).getVisibility());
        AppFlow.click(activity, R.id.filter);
        back();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.listFilter).getVisibility());
        // With every panel closed, back presses have still not left the editor.
        assertTrue(AppFlow.current(activity) instanceof FragmentEyeMain);

        // The on-screen back buttons walk back through eye framing and crop, and then finish the
        // activity.
        AppFlow.click(activity, R.id.back);
        assertTrue(AppFlow.current(activity) instanceof FragmentCropSelectEye);
        AppFlow.click(activity, R.id.back_linear);
        assertTrue(AppFlow.current(activity) instanceof FragmentCrop);
        AppFlow.click(activity, R.id.back_main);
        assertTrue(activity.isFinishing());
    }

    private void back() {
        // Idling afterwards lets any posted UI work finish before the test checks visibility.
        activity.onBackPressed();
        AppFlow.idle(100);
    }

    /**
     * Taps the hue strip at width times hue over 360; for example, on a 360 px strip hue 120 is x
     * 120. The picker must then close by itself.
     */
    private void pickHue(int hue) {
        AppFlow.click(activity, R.id.color_eye);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The strip is taken to be the first child of the dialog's content frame.
        View strip = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        touch(strip, strip.getWidth() * hue / 360f, 1, strip.getWidth() * hue / 360f, 1);
        assertFalse(picker.isShowing());
    }

    private static int framePixel(ImageView frame) {
        // Reads the top-left pixel of the frame's current bitmap, so two frames can be told apart.
        return ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
