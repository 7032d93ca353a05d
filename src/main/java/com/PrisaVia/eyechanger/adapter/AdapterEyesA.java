/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_a1 to eye_a5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesA extends AdapterEyesCategary {

    public AdapterEyesA(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_a1, R.drawable.eye_a2, R.drawable.eye_a3, R.drawable.eye_a4, R.drawable.eye_a5 };
    }
}
