/*
 * Adds no behaviour to Gallery and keeps only its inflation constructor; the annotation silences
 * Gallery's deprecation warnings.
 */
package com.PrisaVia.eyechanger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
