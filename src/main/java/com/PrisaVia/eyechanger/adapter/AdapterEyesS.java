/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_s1 to eye_s5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesS extends AdapterEyesCategary {

    public AdapterEyesS(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_s1, R.drawable.eye_s2, R.drawable.eye_s3, R.drawable.eye_s4, R.drawable.eye_s5 };
    }
}
