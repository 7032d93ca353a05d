/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_f1 to eye_f5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesF extends AdapterEyesCategary {

    public AdapterEyesF(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_f1, R.drawable.eye_f2, R.drawable.eye_f3, R.drawable.eye_f4, R.drawable.eye_f5 };
    }
}
