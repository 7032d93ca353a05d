/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_r1 to eye_r5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesR extends AdapterEyesCategary {

    public AdapterEyesR(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_r1, R.drawable.eye_r2, R.drawable.eye_r3, R.drawable.eye_r4, R.drawable.eye_r5 };
    }
}
