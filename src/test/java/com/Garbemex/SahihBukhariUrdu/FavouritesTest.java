/*
 * Drives the app with Robolectric from the manifest's launcher intent, tapping views and following
 * each started intent the way a user moves between screens. seed writes rows straight into the
 * favlist table of StorageDB before any screen reads them. list, open and follow chain the home,
 * list and detail screens, each asserting the next activity's class before building it from the
 * recorded intent. The tests then check texts, visibility, colours, toasts, the stored bookmark
 * and the database after each action.
 */
package com.Garbemex.SahihBukhariUrdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.Garbemex.dataobj.DataManager;
import com.Garbemex.dataobj.FavruitAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, run from its launcher with taps, as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * Creates favlist with the four columns the app reads and inserts one row per id, with texts
	 * derived from it; id 22 gives "22", "Narrator 22", "Title 22", "Text 22". Passing an id twice
	 * makes duplicate rows.
	 */
	private static void seed(int... topicids) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("StorageDB", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS favlist(topicid VARCHAR,prophetname VARCHAR,childtitle VARCHAR, detailtext VARCHAR);");
		for (int id : topicids)
			db.execSQL("INSERT INTO favlist VALUES (?,?,?,?)", new Object[]{"" + id, "Narrator " + id, "Title " + id, "Text " + id});
		db.close();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call consumes one started
	 * screen. The assert fails on any other class, and setup runs create, start and resume with
	 * that intent.
	 */
	private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> next) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup();
	}

	/**
	 * Taking the intent from the package manager also checks that the manifest names
	 * ExpandableIndex as the launcher.
	 */
	private static FavoruitListIndex list() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ExpandableIndex.class.getName(), launch.getComponent().getClassName());
		ExpandableIndex home = Robolectric.buildActivity(ExpandableIndex.class, launch).setup().get();
		tap(home, R.id.favtablay);
		return follow(home, FavoruitListIndex.class).get();
	}

	/**
	 * Returns the controller rather than the activity, so tests can pause and resume the detail
	 * screen.
	 */
	private static ActivityController<FavDetailExt> open(FavoruitListIndex list, int row) {
		shadowOf((ListView) list.findViewById(R.id.favlist)).performItemClick(row);
		return follow(list, FavDetailExt.class);
	}

	private static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Expects the next started intent to be a chooser and returns the EXTRA_TEXT of the intent
	 * wrapped inside it.
	 */
	private static String sharedText(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void launcherOpensHomeWhoseTabOpensTheEmptyList() {
		FavoruitListIndex list = list();
		assertEquals("Favourites", text(list, R.id.topbartitle));
		assertEquals(0, ((ListView) list.findViewById(R.id.favlist)).getCount());
	}

	@Test
	public void listShowsFavouritesAndMarksTheBookmark() {
		seed(11, 22, 33);
		FavoruitListIndex list = list();
		ListView favlist = list.findViewById(R.id.favlist);
		assertEquals(3, favlist.getCount());
		// Calling getView with a null view forces a fresh row, so it reflects the adapter's
		// current data and the current bookmark.
		View row = favlist.getAdapter().getView(1, null, favlist);
		assertEquals("22", ((TextView) row.findViewById(R.id.topicid)).getText().toString());
		assertEquals("Title 22", ((TextView) row.findViewById(R.id.favtitle)).getText().toString());
		// Opening row 2 stores 2 as the bookmark, which is why the adapter then colours row 2 and
		// leaves row 1 transparent.
		open(list, 2);
		assertEquals(FavruitAdapter.BOOKMARK_COLOR, ((ColorDrawable) favlist.getAdapter().getView(2, null, favlist).getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) favlist.getAdapter().getView(1, null, favlist).getBackground()).getColor());
	}

	@Test
	public void tapOnARowOpensThatFavourite() {
		seed(11, 22, 33);
		FavDetailExt detail = open(list(), 1).get();
		assertEquals("Title 22", text(detail, R.id.titleheading));
		assertEquals("Narrator 22", text(detail, R.id.prophetname));
		assertEquals("Text 22", text(detail, R.id.detailtext));
		assertEquals("Favourites", text(detail, R.id.topbartitle));
	}

	@Test
	public void previousAndNextMoveTheBookmarkAndToastAtTheEnds() {
		seed(11, 22, 33);
		FavDetailExt detail = open(list(), 0).get();
		// Row 0 has nothing before it, so prev only shows the move_forward toast and the title
		// stays "Title 11".
		tap(detail, R.id.prev_btn);
		assertEquals(detail.getString(R.string.move_forward), ShadowToast.getTextOfLatestToast());
		assertEquals("Title 11", text(detail, R.id.titleheading));
		tap(detail, R.id.next_btn);
		assertEquals("Title 22", text(detail, R.id.titleheading));
		assertEquals(1, new DataManager(detail).getfavbookmark());
		// From row 1 the first next reaches row 2, and the second finds no row after it, so it
		// toasts move_backword and the title stays "Title 33".
		tap(detail, R.id.next_btn);
		tap(detail, R.id.next_btn);
		assertEquals(detail.getString(R.string.move_backword), ShadowToast.getTextOfLatestToast());
		assertEquals("Title 33", text(detail, R.id.titleheading));
		tap(detail, R.id.prev_btn);
		assertEquals("Title 22", text(detail, R.id.titleheading));
	}

	@Test
	public void shareSendsTheShownFavourite() {
		seed(11, 22, 33);
		FavDetailExt detail = open(list(), 2).get();
		tap(detail, R.id.share_btn);
		assertEquals("Narrator 33\nTitle 33\nText 33\nSend from : \n Sahih Al-Bukhari by SamplePublisher", sharedText(detail));
	}

	@Test
	public void returnAfterNextActsOnTheFavouriteLastShown() {
		seed(11, 22, 33);
		ActivityController<FavDetailExt> controller = open(list(), 1);
		FavDetailExt detail = controller.get();
		tap(detail, R.id.next_btn);
		// Pausing and resuming checks that the screen keeps the favourite reached with next
		// instead of going back to the one first tapped.
		controller.pause().resume();
		assertEquals("Title 33", text(detail, R.id.titleheading));
		tap(detail, R.id.share_btn);
		assertTrue(sharedText(detail).startsWith("Narrator 33\nTitle 33"));
	}

	@Test
	public void removeDeletesTheTopicsRowsThenGoesToTheListOrHome() {
		// Two rows share topic 11, so removing from row 0 must delete both, which leaves only
		// topic 22 in the rebuilt list.
		seed(11, 11, 22);
		FavoruitListIndex list = list();
		FavDetailExt detail = open(list, 0).get();
		tap(detail, R.id.fav_btn_red);
		assertTrue(list.isFinishing() && detail.isFinishing());
		FavoruitListIndex rebuilt = follow(detail, FavoruitListIndex.class).get();
		ListView favlist = rebuilt.findViewById(R.id.favlist);
		assertEquals(1, favlist.getCount());
		FavDetailExt last = open(rebuilt, 0).get();
		assertEquals("Title 22", text(last, R.id.titleheading));
		tap(last, R.id.fav_btn_red);
		// Removing the last favourite starts home instead of the list, and the table ends up
		// empty.
		follow(last, ExpandableIndex.class);
		assertEquals(0, RuntimeEnvironment.getApplication().openOrCreateDatabase("StorageDB", Context.MODE_PRIVATE, null)
				.rawQuery("SELECT * FROM favlist", null).getCount());
	}

	@Test
	public void bookTabGoesHomeFromDetailAndList() {
		seed(11);
		FavoruitListIndex list = list();
		// The home is taken from the static field before the detail opens, because the book tab is
		// expected to finish that very instance.
		Activity home = ExpandableIndex.expendable_context;
		FavDetailExt detail = open(list, 0).get();
		tap(detail, R.id.favtablay);
		assertTrue(home.isFinishing() && detail.isFinishing());
		Activity newhome = follow(detail, ExpandableIndex.class).get();
		// The earlier list is still alive, and its tab finishes the home started from the detail
		// screen, the one now held in expendable_context.
		tap(list, R.id.favtablay);
		assertTrue(newhome.isFinishing() && list.isFinishing());
		follow(list, ExpandableIndex.class);
	}

	@Test
	public void moreButtonShowsAndHidesTheMenu() {
		seed(11);
		FavoruitListIndex list = list();
		View menu = list.findViewById(R.id.dropdownbox);
		assertEquals(View.GONE, menu.getVisibility());
		tap(list, R.id.morebuttonlayout);
		assertEquals(View.VISIBLE, menu.getVisibility());
		tap(list, R.id.morebuttonlayout);
		assertEquals(View.GONE, menu.getVisibility());
		FavDetailExt detail = open(list, 0).get();
		tap(detail, R.id.morebuttonlayout);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.dropdowncontainer).getVisibility());
	}

	@Test
	public void menuItemsStartTheirIntentsOnBothScreens() {
		seed(11);
		FavoruitListIndex list = list();
		// Runs the same item checks on the list and then on a detail screen opened from it; each
		// tap's intent is consumed before the next tap.
		for (Activity screen : new Activity[]{list, open(list, 0).get()}) {
			tap(screen, R.id.rate_app);
			assertEquals("market://details?id=com.Garbemex.SahihBukhariUrdu", shadowOf(screen).getNextStartedActivity().getDataString());
			tap(screen, R.id.more_apps);
			assertEquals("market://search?q=pub:\"Sample+Publisher\"", shadowOf(screen).getNextStartedActivity().getDataString());
			tap(screen, R.id.fb_like);
			assertEquals("https://www.facebook.com/samplepublisher", shadowOf(screen).getNextStartedActivity().getDataString());
			tap(screen, R.id.invite_friends);
			assertTrue(sharedText(screen).startsWith("https://play.google.com/store/apps/details?id=com.Garbemex.SahihBukhariUrdu\n"));
			tap(screen, R.id.setting_app);
			follow(screen, SettingScreen.class);
		}
	}

	@Test
	public void savedSettingsApplyOnReturn() {
		seed(11);
		ActivityController<FavDetailExt> controller = open(list(), 0);
		FavDetailExt detail = controller.get();
		tap(detail, R.id.setting_app);
		// The detail instance is paused, not recreated, so the saved setting has to take effect on
		// resume.
		controller.pause();
		SettingScreen setting = follow(detail, SettingScreen.class).get();
		// The assertions below expect the fourth entry of each array to give colour "#B71C1C",
		// size 28 and the font file fonts/KacstBook.ttf.
		for (int id : new int[]{R.id.fontstyle, R.id.fontcolor, R.id.fontsize})
			((Spinner) setting.findViewById(id)).setSelection(3);
		tap(setting, R.id.savesetting);
		assertTrue(setting.isFinishing());
		controller.resume();
		TextView detailtext = detail.findViewById(R.id.detailtext);
		assertEquals(Color.parseColor("#B71C1C"), detailtext.getCurrentTextColor());
		assertEquals(28f, detailtext.getTextSize(), 0.01f);
		assertEquals("fonts/KacstBook.ttf", shadowOf(detailtext.getTypeface()).getFontDescription().getFamilyName());
	}
}
