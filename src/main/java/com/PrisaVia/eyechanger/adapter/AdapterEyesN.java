/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_n1 to eye_n5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesN extends AdapterEyesCategary {

    public AdapterEyesN(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_n1, R.drawable.eye_n2, R.drawable.eye_n3, R.drawable.eye_n4, R.drawable.eye_n5 };
    }
}
