/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_m1 to eye_m5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesM extends AdapterEyesCategary {

    public AdapterEyesM(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_m1, R.drawable.eye_m2, R.drawable.eye_m3, R.drawable.eye_m4, R.drawable.eye_m5 };
    }
}
