/*
 * Holds no state or behaviour; the constructor ignores its Context.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;

public class AdapterAdjust {

    public AdapterAdjust(Context c) {
    }
}
