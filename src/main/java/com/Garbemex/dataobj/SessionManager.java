package com.Garbemex.dataobj;

import java.util.ArrayList;

/** Holds the favourites list that FavoruitListIndex loads and FavDetailExt pages through. */
public class SessionManager {
	private static final SessionManager instance=new SessionManager();
	private ArrayList<Favoruit> favoruitarray=new ArrayList<Favoruit>();

	public static SessionManager getInstance() {
		return instance;
	}
	public ArrayList<Favoruit> getFavoruitarray() {
		return favoruitarray;
	}
	public void setFavoruitarray(ArrayList<Favoruit> favoruitarray) {
		this.favoruitarray = favoruitarray;
	}
}
