/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_e1 to eye_e5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesE extends AdapterEyesCategary {

    public AdapterEyesE(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_e1, R.drawable.eye_e2, R.drawable.eye_e3, R.drawable.eye_e4, R.drawable.eye_e5 };
    }
}
