/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_c1 to eye_c5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesC extends AdapterEyesCategary {

    public AdapterEyesC(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_c1, R.drawable.eye_c2, R.drawable.eye_c3, R.drawable.eye_c4, R.drawable.eye_c5 };
    }
}
