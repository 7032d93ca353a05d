/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_t1 to eye_t5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesT extends AdapterEyesCategary {

    public AdapterEyesT(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_t1, R.drawable.eye_t2, R.drawable.eye_t3, R.drawable.eye_t4, R.drawable.eye_t5 };
    }
}
