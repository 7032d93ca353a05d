/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_k1 to eye_k5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesK extends AdapterEyesCategary {

    public AdapterEyesK(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_k1, R.drawable.eye_k2, R.drawable.eye_k3, R.drawable.eye_k4, R.drawable.eye_k5 };
    }
}
