package com.Garbemex.SahihBukhariUrdu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/** The home screen and launcher; its favourites tab opens FavoruitListIndex. */
public class ExpandableIndex extends Activity {
	/** The most recently created home, finished by the favourites screens before they start a new one. */
	public static ExpandableIndex expendable_context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandableindex);
		expendable_context=this;
		findViewById(R.id.favtablay).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ExpandableIndex.this, FavoruitListIndex.class));
			}
		});
	}
}
