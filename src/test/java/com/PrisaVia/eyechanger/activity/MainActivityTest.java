package com.PrisaVia.eyechanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.PrisaVia.AppFlow;
import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.piceditor.fragments.FragmentCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickedImageOpensTheCropScreen() throws Exception {
        MainActivity activity = AppFlow.pickPhoto(120, 80);
        assertTrue(AppFlow.current(activity) instanceof FragmentCrop);
        // The stored bitmap keeps the picked photo's exact 120 by 80 size, with no scaling at this
        // stage.
        assertEquals(120, UserObject.getBitmap().getWidth());
        assertEquals(80, UserObject.getBitmap().getHeight());
    }

    @Test
    public void startAsksForAnImageAndCancellingFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // A cancelled result carries no data Intent, so null is passed.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
