/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_g1 to eye_g5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesG extends AdapterEyesCategary {

    public AdapterEyesG(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_g1, R.drawable.eye_g2, R.drawable.eye_g3, R.drawable.eye_g4, R.drawable.eye_g5 };
    }
}
