/*
 * Feeds a list or grid with twenty fixed eye drawables, one per position. getView inflates a row
 * only when no recycled view is passed, then sets the drawable for that position. Items and ids
 * are just the position index.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterEyesCategary extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    public int[] SHAPE_Id = {

            R.drawable.eye_a1,
            R.drawable.eye_b1,
            R.drawable.eye_c1,
            R.drawable.eye_d1,
            R.drawable.eye_e1,
            R.drawable.eye_f1,
            R.drawable.eye_g1,
            R.drawable.eye_h1,
            R.drawable.eye_i1,
            R.drawable.eye_j1,
            R.drawable.eye_k1,
            R.drawable.eye_l1,
            R.drawable.eye_m1,
            R.drawable.eye_n1,
            R.drawable.eye_o1,
            R.drawable.eye_p1,
            R.drawable.eye_q1,
            R.drawable.eye_r1,
            R.drawable.eye_s1,
            R.drawable.eye_t1};

    public AdapterEyesCategary(Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return SHAPE_Id.length;
    }

    /**
     * Returns the boxed position, so callers map a choice back to SHAPE_Id by index.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflating with a null parent ignores the row root's layout params; recycled views skip
        // inflation and are only rebound.
        if (convertView == null)
            vi = inflater.inflate(R.layout.adapter_list_eye, null);
        ImageView imageView = (ImageView) vi.findViewById(R.id.imageItem);
        // Position must lie in 0..19, or the array access throws.
        imageView.setImageResource(SHAPE_Id[position]);
        return vi;
    }
}
