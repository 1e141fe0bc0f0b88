/*
 * Shows a list of Favoruit, inflating R.layout.favrow only when no view is passed in for reuse,
 * then filling its topicid and favtitle texts. Each call reads the stored bookmark from
 * DataManager, so only the row at that position gets BOOKMARK_COLOR.
 */
package com.Garbemex.dataobj;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Garbemex.SahihBukhariUrdu.R;

import java.util.ArrayList;

/** Rows of the favourites list: topic id and title; the bookmarked row is marked. */
public class FavruitAdapter extends ArrayAdapter<Favoruit> {
	public static final int BOOKMARK_COLOR=0xFFFFE082;
	private DataManager datamanager;

	public FavruitAdapter(Context context, ArrayList<Favoruit> favarray) {
		super(context, R.layout.favrow, favarray);
		datamanager=new DataManager(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
			convertView=LayoutInflater.from(getContext()).inflate(R.layout.favrow, parent, false);
		((TextView)convertView.findViewById(R.id.topicid)).setText(getItem(position).getTopiidfav());
		((TextView)convertView.findViewById(R.id.favtitle)).setText(getItem(position).getTopictitlefav());
		// The background is set in both branches, so a reused view that was the bookmark row loses
		// its colour. With no bookmark stored the value is -1, which matches no row.
		convertView.setBackgroundColor(position==datamanager.getfavbookmark() ? BOOKMARK_COLOR : Color.TRANSPARENT);
		return convertView;
	}
}
