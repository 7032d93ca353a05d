/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_j1 to eye_j5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesJ extends AdapterEyesCategary {

    public AdapterEyesJ(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_j1, R.drawable.eye_j2, R.drawable.eye_j3, R.drawable.eye_j4, R.drawable.eye_j5 };
    }
}
