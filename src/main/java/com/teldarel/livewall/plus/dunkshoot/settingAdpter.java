/*
 * Binds each listItem to a row layout, putting its title and sub into two text views. It shows one
 * of three widgets per position: the checkbox for row 0, image_ic for row 1, and image_sign for
 * rows 2 and 3. Recycled views are reused when given. The checkbox state comes from the static
 * selectedposition.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class settingAdpter extends ArrayAdapter<listItem>{
	private LayoutInflater inflater;
	private int textViewResourceId;
	private ArrayList<listItem> items1;
	private Context context;
	/**
	 * Static, so one value is shared by every adapter instance; while it is 0, row 0 binds checked
	 * and every other row unchecked.
	 */
	public static int selectedposition = 0;

	public settingAdpter(Context context, int textViewResourceId,
			ArrayList<listItem> items) {
		super(context, textViewResourceId, items);
		this.textViewResourceId = textViewResourceId;
		this.items1 = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		View view;
		listItem taex = items1.get(position);
		view = convertview;

		// A recycled view keeps its old visibilities, which is why each position branch below sets
		// all three widgets.
		if (view == null) {
			view = inflater.inflate(textViewResourceId, null);
		}

		TextView text = (TextView) view.findViewById(R.id.TextView01);
		text.setText(taex.title);
		TextView text2 = (TextView) view.findViewById(R.id.TextView01_2);
		text2.setText(taex.sub);
		ImageView ime = (ImageView) view.findViewById(R.id.image_sign);
		ImageView ic = (ImageView) view.findViewById(R.id.image_ic);
		CheckBox ck = (CheckBox) view.findViewById(R.id.ckBox);

		if (position == 0) {
			ime.setVisibility(View.GONE);
			ic.setVisibility(View.GONE);
			ck.setVisibility(View.VISIBLE);
		}

		if (position == 1) {
			ime.setVisibility(View.GONE);
			ic.setVisibility(View.VISIBLE);
			ck.setVisibility(View.GONE);
		}

		if (position == 2) {
			ime.setVisibility(View.VISIBLE);
			ic.setVisibility(View.GONE);
			ck.setVisibility(View.GONE);
		}
		
		if (position == 3) {
			ime.setVisibility(View.VISIBLE);
			ic.setVisibility(View.GONE);
			ck.setVisibility(View.GONE);
		}

		// The checked state here is set on every bind, so scrolling or redrawing resets row 0 to
		// checked until the activity restores the preference.
		if (selectedposition == position) {
			ck.setChecked(true);
		} else {
			ck.setChecked(false);
		}
		
		return view;
	}
}
