/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_q1 to eye_q5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesQ extends AdapterEyesCategary {

    public AdapterEyesQ(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_q1, R.drawable.eye_q2, R.drawable.eye_q3, R.drawable.eye_q4, R.drawable.eye_q5 };
    }
}
