package com.PrisaVia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.piceditor.fragments.FragmentEyeMain;
import com.sytato.RealSharinganEyeEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Drives the app from its start, as a user would, up to the screen a test needs. */
public final class AppFlow {
    public static final int LEFT_COLOR = Color.rgb(200, 60, 40);
    public static final int RIGHT_COLOR = Color.rgb(40, 60, 200);

    private AppFlow() {
    }

    /**
     * Advances the main looper's clock so posted and delayed work up to that time runs.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts MainActivity and answers its image request with a photo: left half LEFT_COLOR, right half RIGHT_COLOR. */
    public static MainActivity pickPhoto(int width, int height) throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RIGHT_COLOR);
        Paint paint = new Paint();
        paint.setColor(LEFT_COLOR);
        // The left half is width / 2 columns, so an odd width gives the extra column to the right
        // colour.
        new Canvas(photo).drawRect(0, 0, width / 2, height, paint);
        File png = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(png);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Hands the file back as the picker's result; the activity then loads the photo from that
        // URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(100);
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** From the crop screen to the eye framing screen, past its delayed fit. */
    public static void crop(Activity activity) {
        click(activity, R.id.next_main);
        // The 1100 ms wait must outlast the delayed fit. Tests that read the fitted crop depend on
        // it.
        idle(1100);
    }

    /** Opens the editor and draws its eye view, as the device would before the first touch. */
    public static FragmentEyeMain openEditor(Activity activity) {
        crop(activity);
        click(activity, R.id.button);
        View eyeView = activity.findViewById(R.id.EyeView);
        // Drawn into a bitmap of the view's own size; createBitmap throws if the view has not been
        // laid out to a nonzero size.
        eyeView.draw(new Canvas(Bitmap.createBitmap(eyeView.getWidth(), eyeView.getHeight(), Bitmap.Config.ARGB_8888)));
        return current(activity);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(Activity activity) {
        // The cast is unchecked, so a wrong T fails as a ClassCastException at the caller's
        // assignment, not here.
        return (T) activity.getFragmentManager().findFragmentById(R.id.content);
    }
}
