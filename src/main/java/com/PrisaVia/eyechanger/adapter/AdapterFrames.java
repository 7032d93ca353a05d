/*
 * Lists seventeen frame drawables as thumbnails. For each frame it also keeps four public
 * coordinate arrays that line up with the drawables by index, for other code to read. getView
 * reuses the eye row layout, inflating it only when no recycled view is given.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterFrames extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    public int[] SHAPE_Id = {

            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame4,
            R.drawable.frame5,
            R.drawable.frame6,

            R.drawable.frame7,
            R.drawable.frame8,
            R.drawable.frame9,
            R.drawable.frame10,
            R.drawable.frame11,

            R.drawable.frame13,
            R.drawable.frame15,
            R.drawable.frame16,
            R.drawable.frame17,
            R.drawable.frame19,
            R.drawable.frame20,
            R.drawable.frame21
    };


    // Per-frame coordinates, indexed like SHAPE_Id
    public int[] x1={20,68,75,72,10,39,74,81,59,26,9,3,26,42,43,46,26};
    /**
     * For the first frame, (x1, y1) is (20, 60) and (x2, y2) is (287, 281). In every entry x2 is
     * greater than x1 and y2 is greater than y1.
     */
    public int[] y1={60,71,21,92,58,67,121,85,48,61,11,12,6,43,44,36,33};
    public int[] x2={287,331,315,319,384,369,325,314,339,364,395,396,393,353,355,350,376};
    public int[] y2={281,322,360,308,346,335,310,301,324,343,389,390,392,360,359,313,370};


    public AdapterFrames(Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Count uses only SHAPE_Id, so adding a frame also needs a matching value in all four
     * coordinate arrays to keep indices aligned.
     */
    public int getCount() {
        return SHAPE_Id.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.adapter_list_eye, null);
        ImageView imageView = (ImageView) vi.findViewById(R.id.imageItem);
        // Position must lie in 0..16, or the array access throws.
        imageView.setImageResource(SHAPE_Id[position]);
        return vi;
    }
}
