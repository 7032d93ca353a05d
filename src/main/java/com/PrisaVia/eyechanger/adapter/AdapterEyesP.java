/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_p1 to eye_p5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesP extends AdapterEyesCategary {

    public AdapterEyesP(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_p1, R.drawable.eye_p2, R.drawable.eye_p3, R.drawable.eye_p4, R.drawable.eye_p5 };
    }
}
