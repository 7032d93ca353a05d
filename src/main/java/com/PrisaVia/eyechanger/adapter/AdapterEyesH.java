/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_h1 to eye_h5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesH extends AdapterEyesCategary {

    public AdapterEyesH(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_h1, R.drawable.eye_h2, R.drawable.eye_h3, R.drawable.eye_h4, R.drawable.eye_h5 };
    }
}
