/*
 * Wires five menu items inside a container view to one click handler, which forwards each tap to
 * the matching OndropDownButtonListener callback. showHideMenu toggles the container between
 * VISIBLE and GONE, and the constructor starts it hidden. onClick calls the listener directly, so
 * setOnbuttonListener must run before any item can be tapped.
 */
package com.Garbemex.SahihBukhariUrdu;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/** The more button's menu: a container of five items, hidden until showHideMenu shows it. */
public class DropDown implements OnClickListener {
	private View container;
	private OndropDownButtonListener listener;

	public interface OndropDownButtonListener {
		void onRatusClick();
		void onMoreAppClick();
		void onFblikeClick();
		void onInviteFriendsClick();
		void onSettingApp();
	}

	public DropDown(Activity activity, View container) {
		this.container=container;
		container.setVisibility(View.GONE);
		// Each of these ids must exist inside container, because the result of findViewById is
		// used at once.
		for (int id : new int[]{R.id.rate_app, R.id.more_apps, R.id.fb_like, R.id.invite_friends, R.id.setting_app})
			container.findViewById(id).setOnClickListener(this);
	}
	public void setOnbuttonListener(OndropDownButtonListener listener) {
		this.listener=listener;
	}
	public void showHideMenu() {
		// Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
		container.setVisibility(container.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rate_app:
			listener.onRatusClick();
			break;
		case R.id.more_apps:
			listener.onMoreAppClick();
			break;
		case R.id.fb_like:
			listener.onFblikeClick();
			break;
		case R.id.invite_friends:
			listener.onInviteFriendsClick();
			break;
		case R.id.setting_app:
			listener.onSettingApp();
			break;
		default:
			break;
		}
	}
}
