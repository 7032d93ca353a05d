/*
 * Shows a palette of hex color strings as swatches, one per position. On first use getView
 * inflates the colors row, caches its image view in a tag holder, and paints the view's background
 * with the parsed color. getItem and getItemId carry no data, so callers must use the position to
 * index mhashcolorsIds.
 */
package com.PrisaVia.eyechanger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sytato.RealSharinganEyeEditor.R;

public class AdapterImageColor extends BaseAdapter {

	private Context context;

	private static ImageView imageView;

	/**
	 * Each entry must be a #rrggbb string that Color.parseColor accepts; a malformed one throws
	 * IllegalArgumentException only when its row is bound.
	 */
	public static String[] mhashcolorsIds = { "#2e178b", "#3c317f", "#3c1011", "#4a6433",
			"#4e3f20", "#4e311d", "#5d3825", "#6b2144", "#7e3e1a", "#8d7287", "#8e516f",
			"#9b9b9a", "#9d7834", "#9f601d", "#44b7a9", "#59aea1", "#69a1b5", "#72d4b8",
			"#73b555", "#91ad98", "#211d1b", "#261c1b", "#280a02", "#290b09", "#415c40",
			"#421c22", "#422e27", "#451a13", "#692e42", "#802d2e", "#873e8a", "#82191d",
			"#87130b", "#87231f", "#87532c", "#231717", "#272626", "#281721", "#332553",
			"#469849", "#585755", "#675959", "#724632", "#733856", "#774353", "#854850",
			"#862933", "#973931", "#a0b889", "#a50b54", "#a55f3d", "#a1251e", "#a8594a",
			"#aa4d2b", "#ab3c32", "#ab7a51", "#ab431d", "#ae7838", "#af668b", "#b5ba2c",
			"#b9bf4c", "#b2304b", "#b08550", "#b8834b", "#b9244c", "#b9483f", "#bfbfbf",
			"#c28f72", "#c97d39", "#c8766b", "#cd60ad", "#ce92a0", "#cfa86c", "#d5b148",
			"#d00202", "#d4926f", "#e4be75", "#f3e6ba", "#f6d19a", "#ffc73c", };

	private LayoutInflater l_Inflater;

	/**
	 * Instantiates a new adapter image color.
	 * 
	 * @param context
	 *            the context
	 */
	public AdapterImageColor(Context context) {

		this.context = context;
		l_Inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return mhashcolorsIds.length;
	}

	/**
	 * Returns null here and 0 for the id, so the position is the only key to a swatch.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Reassigned at the start of each getView, so it only ever carries the holder of the row being
	 * bound.
	 */
	private static ViewHolder holder;

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.colors, null);

			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			// The tag lets recycled rows skip findViewById on later binds.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Colors the background rather than setting an image, so the swatch is a solid fill of the
		// view.
		holder.imageView.setBackgroundColor(Color.parseColor(mhashcolorsIds[position]));
		return convertView;
	}

	/**
	 * Static nested class, so it keeps no reference to an adapter instance.
	 */
	private static class ViewHolder {

		ImageView imageView;
	}

}
