/*
 * Robolectric tests of the eye editor on a 300 by 200 photo whose left half is LEFT_COLOR and
 * right half is RIGHT_COLOR. They check default eye placement, dragging an oval, picking eyes for
 * both eyes or one, and the size, hue and opacity bars. They also cover filters and the compare
 * button. Helpers sample the middle of each half of the result bitmap, count pixels changed from
 * the two-colour pattern, and compare colours by summed RGB distance.
 */
package com.PrisaVia.piceditor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.PrisaVia.AppFlow;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.eyechanger.adapter.AdapterEyesC;
import com.PrisaVia.eyechanger.view.customView;
import com.PrisaVia.utils.ColorFilter;
import com.sytato.RealSharinganEyeEditor.R;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentEyeMainTest {
    private MainActivity activity;
    private FragmentEyeMain editor;
    private customView eyeView;

    @Before
    public void openEditor() throws Exception {
        activity = AppFlow.pickPhoto(300, 200);
        editor = AppFlow.openEditor(activity);
        eyeView = (customView) activity.findViewById(R.id.EyeView);
    }

    @Test
    public void firstTickAppliesTheDefaultEyeToBothEyes() {
        // The left eye's oval must lie wholly in the upper half of the view and the right eye's
        // wholly in the lower half.
        assertTrue(eyeView.rectF_EL.bottom <= eyeView.getHeight() / 2f && eyeView.rectF_ER.top >= eyeView.getHeight() / 2f);
        AppFlow.click(activity, R.id.next);

        int eye = color(R.drawable.eye_g5);
        // The eye areas must have moved from the photo colour toward the default eye's colour.
        assertTrue(closer(leftEye(), AppFlow.LEFT_COLOR, eye));
        assertTrue(closer(rightEye(), AppFlow.RIGHT_COLOR, eye));
        // The corner lies outside both eyes, so it keeps the photo colour.
        assertEquals(AppFlow.LEFT_COLOR, eyeView.Original_bmp1.getPixel(0, 0));
        assertEquals(View.INVISIBLE, eyeView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer).getVisibility());
        // After the tick, the image view shows the very bitmap the eye view produced.
        assertSame(eyeView.Original_bmp1, shownBitmap());
    }

    @Test
    public void draggingAnOvalMovesItWithinItsHalf() {
        RectF before = new RectF(eyeView.rectF_EL);
        // The drag goes 20 px left and 1000 px down. The x change is followed, but the oval stops
        // with its bottom edge on the view's midline.
        touch(eyeView, before.centerX(), before.centerY(), before.centerX() - 20, before.centerY() + 1000);
        assertEquals(before.centerX() - 20, eyeView.rectF_EL.centerX(), 1f);
        assertEquals(eyeView.getHeight() / 2f, eyeView.rectF_EL.bottom, 1f);
        // Dragging moves the oval without resizing it.
        assertEquals(before.width(), eyeView.rectF_EL.width(), 0.01f);
    }

    @Test
    public void categoryOpensItsEyesAndAnEyeGoesToBothOrOneEye() {
        AppFlow.click(activity, R.id.next);
        AppFlow.click(activity, R.id.eyes);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.eyes_list_layout).getVisibility());
        // Category 2 loads the AdapterEyesC list and flips the tool area to its second child.
        itemClick(R.id.eyes_list, 2);
        assertTrue(editor.eye_sub_categery.getAdapter() instanceof AdapterEyesC);
        assertEquals(1, editor.tool_flipper.getDisplayedChild());

        // Before any one-eye button is pressed, a pick goes to both eyes.
        itemClick(R.id.eye_sub_categery, 0);
        assertEquals(color(R.drawable.eye_c1), eyeView.selected_eyeL.getPixel(50, 50));
        assertEquals(color(R.drawable.eye_c1), eyeView.selected_eyeR.getPixel(50, 50));
        AppFlow.click(activity, R.id.eye_only_right);
        // After choosing right only, the next pick changes the right eye and leaves the left one
        // as it was.
        itemClick(R.id.eye_sub_categery, 3);
        assertEquals(color(R.drawable.eye_c1), eyeView.selected_eyeL.getPixel(50, 50));
        assertEquals(color(R.drawable.eye_c4), eyeView.selected_eyeR.getPixel(50, 50));
        assertTrue(closer(rightEye(), AppFlow.RIGHT_COLOR, color(R.drawable.eye_c4)));
    }

    @Test
    public void sizeHueAndOpacityChangeTheEyes() {
        AppFlow.click(activity, R.id.next);
        // The count of pixels changed by the default eyes is the baseline for the size checks.
        int covered = changedPixels();
        AppFlow.click(activity, R.id.adjust);
        AppFlow.click(activity, R.id.eye_intensity);
        View size = activity.findViewById(R.id.intensitySeek);
        // Touching the far right end of the size bar must cover more pixels, and the far left end
        // fewer.
        touch(size, size.getWidth() - 1, size.getHeight() / 2f, size.getWidth() - 1, size.getHeight() / 2f);
        assertTrue(changedPixels() > covered);
        touch(size, 0, size.getHeight() / 2f, 0, size.getHeight() / 2f);
        assertTrue(changedPixels() < covered);

        // Closes the intensity panel so the hue button can be reached.
        editor.clickOnBackPress();
        AppFlow.click(activity, R.id.eye_hue);
        View hue = activity.findViewById(R.id.hueSeek);
        int eye = eyeView.selected_eyeL.getPixel(50, 50);
        touch(hue, hue.getWidth() * 5 / 6f, hue.getHeight() / 2f, hue.getWidth() * 5 / 6f, hue.getHeight() / 2f);
        int turned = eyeView.selected_eyeL.getPixel(50, 50);
        assertNotEquals(eye, turned);
        // A hue shift changes the colour but keeps transparency.
        assertEquals(Color.alpha(eye), Color.alpha(turned));

        AppFlow.click(activity, R.id.eyes);
        itemClick(R.id.eyes_list, 2);
        itemClick(R.id.eye_sub_categery, 1);
        AppFlow.click(activity, R.id.adjust);
        AppFlow.click(activity, R.id.eye_hue);
        touch(hue, hue.getWidth() * 5 / 6f, hue.getHeight() / 2f, hue.getWidth() * 5 / 6f, hue.getHeight() / 2f);
        Bitmap newEye = BitmapFactory.decodeResource(activity.getResources(), R.drawable.eye_c2);
        // Picking a new eye and moving the hue bar applies the hue to the new eye. The expected
        // bitmap shifts hue by progress minus 180, so a progress of 180 means no shift.
        assertEquals(ColorFilter.gethueBitmap(newEye, editor.hueSeek.getProgress() - 180).getPixel(50, 50), eyeView.selected_eyeL.getPixel(50, 50));
        turned = eyeView.selected_eyeL.getPixel(50, 50);

        View opacity = activity.findViewById(R.id.opacitySeek);
        // The left-eye sample at the current opacity, used for comparison below.
        int half = leftEye();
        // At the bottom edge of the opacity bar the eye vanishes, leaving the photo colour
        // exactly.
        touch(opacity, opacity.getWidth() / 2f, opacity.getHeight(), opacity.getWidth() / 2f, opacity.getHeight());
        assertEquals(AppFlow.LEFT_COLOR, leftEye());
        touch(opacity, opacity.getWidth() / 2f, 0, opacity.getWidth() / 2f, 0);
        // At the top edge the eye shows more strongly than before, so the sample is nearer the eye
        // colour.
        assertTrue(closer(leftEye(), half, turned));
    }

    @Test
    public void filterRendersThePhotoKeepsTheEyesAndOriginalRestoresIt() {
        AppFlow.click(activity, R.id.next);
        AppFlow.click(activity, R.id.filter);
        itemClick(R.id.listFilter, 1);
        int corner = eyeView.Original_bmp1.getPixel(0, 0);
        // Mono makes the corner grey, with each pair of channels within 4 of each other.
        assertTrue(Math.abs(Color.red(corner) - Color.green(corner)) <= 4 && Math.abs(Color.green(corner) - Color.blue(corner)) <= 4);
        assertEquals("Mono", ((TextView) activity.findViewById(R.id.filter_text)).getText().toString());
        // The eyes keep their colour under Mono, since red and blue still differ at the left eye.
        assertNotEquals(Color.red(leftEye()), Color.blue(leftEye()));

        itemClick(R.id.listFilter, 0);
        // Original brings back the exact photo corner, with the eyes still drawn.
        assertEquals(AppFlow.LEFT_COLOR, eyeView.Original_bmp1.getPixel(0, 0));
        assertTrue(closer(leftEye(), AppFlow.LEFT_COLOR, color(R.drawable.eye_g5)));
        assertEquals("Original", ((TextView) activity.findViewById(R.id.filter_text)).getText().toString());
        View opacity = activity.findViewById(R.id.opacitySeek);
        touch(opacity, opacity.getWidth() / 2f, 0, opacity.getWidth() / 2f, 0);
        // Changing opacity afterwards must not bring back the filtered photo.
        assertEquals(AppFlow.LEFT_COLOR, eyeView.Original_bmp1.getPixel(0, 0));

        AppFlow.click(activity, R.id.eyes);
        itemClick(R.id.eyes_list, 9);
        itemClick(R.id.eye_sub_categery, 2);
        AppFlow.click(activity, R.id.filter);
        itemClick(R.id.listFilter, 1);
        // Applying Mono after picking eye_j3 leaves the eye bitmap itself untouched.
        assertEquals(color(R.drawable.eye_j3), eyeView.selected_eyeL.getPixel(50, 50));
    }

    @Test
    public void compareShowsThePhotoWhileHeld() {
        AppFlow.click(activity, R.id.next);
        View compare = activity.findViewById(R.id.ab_button);
        compare.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1));
        // While the button is held, the image view shows the photo without eyes, so the left half
        // keeps its colour.
        assertEquals(AppFlow.LEFT_COLOR, shownBitmap().getPixel(shownBitmap().getWidth() / 4, shownBitmap().getHeight() / 2));
        compare.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, 1));
        // Releasing the button restores the edited result object.
        assertSame(eyeView.Original_bmp1, shownBitmap());
        assertTrue(closer(leftEye(), AppFlow.LEFT_COLOR, color(R.drawable.eye_g5)));
    }

    private int leftEye() {
        // Samples the middle of the left half of the result, where the left eye is checked.
        return eyeView.Original_bmp1.getPixel(eyeView.Original_bmp1.getWidth() / 4, eyeView.Original_bmp1.getHeight() / 2);
    }

    private int rightEye() {
        return eyeView.Original_bmp1.getPixel(eyeView.Original_bmp1.getWidth() * 3 / 4, eyeView.Original_bmp1.getHeight() / 2);
    }

    private int changedPixels() {
        Bitmap result = eyeView.Original_bmp1;
        int changed = 0;
        // Counts pixels that differ from the two-colour pattern. With a 300 px width, x below 150
        // is expected to be LEFT_COLOR and the rest RIGHT_COLOR.
        for (int y = 0; y < result.getHeight(); y++)
            for (int x = 0; x < result.getWidth(); x++)
                if (result.getPixel(x, y) != (x < result.getWidth() / 2 ? AppFlow.LEFT_COLOR : AppFlow.RIGHT_COLOR))
                    changed++;
        return changed;
    }

    private Bitmap shownBitmap() {
        return ((FastBitmapDrawable) ((ImageView) activity.findViewById(R.id.showImageview)).getDrawable()).getBitmap();
    }

    private int color(int drawable) {
        // A drawable's colour is taken as its pixel at (50, 50), matching where the eye bitmaps
        // are sampled.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(50, 50);
    }

    private void itemClick(int list, int position) {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
        // The position doubles as the item id; idling lets posted list work finish.
        view.performItemClick(null, position, position);
        AppFlow.idle(100);
    }

    static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /**
     * A gesture is simulated as down, a single move to the end point, then up, followed by idling
     * so posted work runs.
     */
    static void touch(View view, float x, float y, float toX, float toY) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, toY));
        AppFlow.idle(100);
    }

    static boolean closer(int actual, int from, int to) {
        // True when actual is nearer to 'to' than 'from' is. For example, from (200,60,40) to
        // black is 300 away; an actual of (100,30,20) is 150 away, so the result is true.
        return distance(actual, to) < distance(from, to);
    }

    static int distance(int a, int b) {
        // Sums the absolute RGB channel differences and ignores alpha; LEFT_COLOR against
        // RIGHT_COLOR gives 160 + 0 + 160 = 320.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
