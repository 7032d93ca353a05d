/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_i1 to eye_i5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesI extends AdapterEyesCategary {

    public AdapterEyesI(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_i1, R.drawable.eye_i2, R.drawable.eye_i3, R.drawable.eye_i4, R.drawable.eye_i5 };
    }
}
