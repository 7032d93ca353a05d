/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_o1 to eye_o5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesO extends AdapterEyesCategary {

    public AdapterEyesO(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_o1, R.drawable.eye_o2, R.drawable.eye_o3, R.drawable.eye_o4, R.drawable.eye_o5 };
    }
}
