/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_d1 to eye_d5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesD extends AdapterEyesCategary {

    public AdapterEyesD(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_d1, R.drawable.eye_d2, R.drawable.eye_d3, R.drawable.eye_d4, R.drawable.eye_d5 };
    }
}
