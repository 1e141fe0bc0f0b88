package com.Garbemex.dataobj;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the index of the favourite last opened (the bookmark) across runs. */
public class DataManager {
	private SharedPreferences prefs;

	public DataManager(Context context) {
		prefs=context.getSharedPreferences("appdata", Context.MODE_PRIVATE);
	}
	public void setfavbookmark(int position) {
		prefs.edit().putInt("favbookmark", position).apply();
	}
	public int getfavbookmark() {
		return prefs.getInt("favbookmark", -1);
	}
}
