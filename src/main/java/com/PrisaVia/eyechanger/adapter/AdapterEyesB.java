/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_b1 to eye_b5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesB extends AdapterEyesCategary {

    public AdapterEyesB(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_b1, R.drawable.eye_b2, R.drawable.eye_b3, R.drawable.eye_b4, R.drawable.eye_b5 };
    }
}
