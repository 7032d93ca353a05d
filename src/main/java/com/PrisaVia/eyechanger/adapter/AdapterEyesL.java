/*
 * After the AdapterEyesCategary constructor runs, sets the inherited SHAPE_Id array to the five
 * drawables eye_l1 to eye_l5.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesL extends AdapterEyesCategary {

    public AdapterEyesL(Context c) {
        super(c);
        SHAPE_Id = new int[] { R.drawable.eye_l1, R.drawable.eye_l2, R.drawable.eye_l3, R.drawable.eye_l4, R.drawable.eye_l5 };
    }
}
