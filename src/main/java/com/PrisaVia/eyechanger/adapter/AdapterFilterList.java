/*
 * Feeds a list with filter thumbnails and names from two resource arrays loaded once in the
 * constructor. Each row shows the name and image found at the same index.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterFilterList extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	TypedArray SHAPE_Id;
	String[] name_array;
	Bitmap bitmap;

	public AdapterFilterList(Context c) {
		context = c;
		inflater = LayoutInflater.from(context);
		SHAPE_Id = c.getResources().obtainTypedArray(R.array.thumb_array_id);
		name_array = c.getResources().getStringArray(R.array.filter_name);
	}

	public int getCount() {
		// The count comes from the thumbnail array alone, so filter_name needs at least as many
		// entries or getView throws for the extra positions.
		return SHAPE_Id.length();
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
			vi = inflater.inflate(R.layout.adapter_list_filter, null);
		ImageView imageView = (ImageView) vi.findViewById(R.id.imageItem);
		TextView tv = (TextView) vi.findViewById(R.id.name);
		tv.setText(name_array[position]);
		// Falls back to the launcher icon when the entry at this index is not a resource
		// reference.
		imageView.setImageResource(SHAPE_Id.getResourceId(position, R.drawable.ic_launcher));
		return vi;
	}

}
