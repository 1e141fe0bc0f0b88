/*
 * Lists every row of the favlist table in the private StorageDB database and opens the tapped one
 * in FavDetailExt. Each onResume rereads the table, stores the resulting list in SessionManager
 * and binds it through FavruitAdapter. FavDetailExt then reads the same list and finds the entry
 * by the topic id passed in the "currentposition" extra. The static favoruit_context lets the
 * detail screen finish this instance and start a new one, which reloads the table after a
 * deletion. An interstitial ad is requested in onCreate and shown on a resume only once it has
 * finished loading.
 */
package com.Garbemex.SahihBukhariUrdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Garbemex.DataUtils.SettingDataManger;
import com.Garbemex.SahihBukhariUrdu.DropDown.OndropDownButtonListener;
import com.Garbemex.appDialogs.AppSetting;
import com.Garbemex.dataobj.DataManager;
import com.Garbemex.dataobj.Favoruit;
import com.Garbemex.dataobj.FavruitAdapter;
import com.Garbemex.dataobj.SessionManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FavoruitListIndex extends Activity {
	private ListView favList;
	private  ArrayList<Favoruit> favarray;
private SessionManager sessionmanager;
private DataManager appdatamanager;
private SettingDataManger datamanager;
private AppSetting appsetting;
private TextView topbartitle;
private View favtabbook,DropDowncontain,Dropbutton;
private DropDown menuContainer;
private ImageView favtabid,morebutton;
private InterstitialAd interstitialAd;
/**
 * Holds the most recently created instance until it is destroyed, so FavDetailExt can finish this
 * screen before starting a fresh one.
 */
public static FavoruitListIndex favoruit_context;
private SQLiteDatabase db ;
private static final String AD_UNIT_ID =
	      "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
private FavruitAdapter favAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.favoruitindex);
		 AdView adview=(AdView)findViewById(R.id.adview);
		  AdRequest adrequest=new AdRequest.Builder().build();
		  adview.loadAd(adrequest);
		  favoruit_context=this;
		  interstitialAd=new InterstitialAd(this);
			
			interstitialAd.setAdUnitId(AD_UNIT_ID);
			AdRequest adRequest=new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
	}
	@Override
	protected void onResume() {
		super.onResume();
		  if (interstitialAd.isLoaded()) {
		      interstitialAd.show();
		    }
		  // These are created before Accessviews because its item click handler uses
		  // appdatamanager, and fontsstyling needs appsetting.
		  appdatamanager=new DataManager(this);
			datamanager=new SettingDataManger(this);
			appsetting=datamanager.getAppSetting();
		Accessviews();
		managemydropdown();
		fontsstyling();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the reference only if it still points at this instance. Otherwise, destroying an
		// older screen after a newer one was created would wipe the newer reference.
		if (favoruit_context == this) {
			favoruit_context = null;
		}
	}
	/**
	 * Chooses the font file by the same four comparisons as FavDetailExt, but applies it only to
	 * the title bar. A style that matches none of them leaves the layout typeface.
	 */
	private void fontsstyling(){
		String defaultfonts=getResources().getString(R.string.default_font);
		String regular=getResources().getString(R.string.regular);
		String BComposet=getResources().getString(R.string.BComposet);
		String kacstBook=getResources().getString(R.string.KacstBook);
		if(defaultfonts.equalsIgnoreCase(appsetting.getArabicFontStyle())){
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/AdobeArabic-Regular234.otf");
			topbartitle.setTypeface(mFont);
		}
		
		else if (regular.equals(appsetting.getArabicFontStyle())) {
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/DroidNaskhRegular.ttf");
			topbartitle.setTypeface(mFont);
		}
		
		else if (BComposet.equals(appsetting.getArabicFontStyle())) {
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/BCompset.ttf");
			topbartitle.setTypeface(mFont);
		}
		
		else if (kacstBook.equals(appsetting.getArabicFontStyle())) {
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/KacstBook.ttf");
			topbartitle.setTypeface(mFont);
		}
		
	}
	/**
	 * Opens the database and creates the table if it is absent, so the SELECT finds a table on a
	 * fresh install. The database is closed once the list is read; the adapter gets the list, not
	 * a cursor, so it does not need the open database.
	 */
	private void Accessviews(){
		 db = openOrCreateDatabase("StorageDB", Context.MODE_PRIVATE,null);
		db.execSQL("CREATE TABLE IF NOT EXISTS favlist(topicid VARCHAR,prophetname VARCHAR,childtitle VARCHAR, detailtext VARCHAR);");
		favList=(ListView)findViewById(R.id.favlist);
		favtabbook=findViewById(R.id.favtablay);
		topbartitle=(TextView)findViewById(R.id.topbartitle);
		topbartitle.setText(R.string.favoruit);
		sessionmanager=SessionManager.getInstance();
		morebutton=(ImageView)findViewById(R.id.morebutton);
		favtabid=(ImageView)findViewById(R.id.favtabid);
		favtabid.setBackgroundResource(R.drawable.bookicon);
		morebutton.setBackgroundResource(R.drawable.more_header);
		Dropbutton=findViewById(R.id.morebuttonlayout);
		Dropbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				menuContainer.showHideMenu();
				
			}
		});
		favarray=selectArrayDb();
		db.close();
		// FavDetailExt reads favarray from SessionManager and indexes into it, so the list must be
		// stored here before any row can be opened.
		sessionmanager.setFavoruitarray(favarray);
		favAdapter=new FavruitAdapter(this, favarray);
		favList.setAdapter(favAdapter);
		favAdapter.notifyDataSetChanged();
		favList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Log.d("position",String.valueOf(position));
				appdatamanager.setfavbookmark(position);
				favAdapter.notifyDataSetChanged();
				// The topic id comes from the tapped row's topicid TextView, not from favarray by
				// position. FavDetailExt searches the shared list for this id to recover the
				// index.
				String topicid = ((TextView) view.findViewById(R.id.topicid)).getText().toString();
				Intent movetodetail= new Intent(FavoruitListIndex.this, FavDetailExt.class);
				movetodetail.putExtra("currentposition", topicid);
				startActivity(movetodetail);
			}
		});
		favtabbook.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is attached only to favtablay, so only that case runs. It finishes
				// the existing ExpandableIndex, starts a new one, and finishes this screen.
				switch (v.getId()) {
				case R.id.favtablay:
					Intent BacktoExpandable=new Intent(FavoruitListIndex.this, ExpandableIndex.class);
					ExpandableIndex.expendable_context.finish();
					startActivity(BacktoExpandable);
					FavoruitListIndex.this.finish();
					
					break;
					
				default:
					break;
				}
				
			}
		});
		
		
}
	/**
	 * Uses the same menu wiring as FavDetailExt, but over the dropdownbox view.
	 */
	private void managemydropdown(){
		DropDowncontain=findViewById(R.id.dropdownbox);
		menuContainer=new DropDown(this, DropDowncontain);
		menuContainer.setOnbuttonListener(new OndropDownButtonListener() {

			@Override
			public void onRatusClick() {
				Intent rateintent=new Intent(Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id=" + getPackageName()));
				FavoruitListIndex.this.startActivity(rateintent);
				
			}

			@Override
			public void onMoreAppClick() {
				String MARKET="market://search?q=pub:\"Sample+Publisher\"";
				Intent i=new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				FavoruitListIndex.this.startActivity(i);
				
			}

			@Override
			public void onFblikeClick() {
				
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/samplepublisher"));
				FavoruitListIndex.this.startActivity(browserIntent);
				
			}

			@Override
			public void onInviteFriendsClick() {
				shareMsg("https://play.google.com/store/apps/details?id="+getPackageName());
			}

			@Override
			public void onSettingApp() {
				//SettingScreen
				Intent movetosetting=new Intent(FavoruitListIndex.this, SettingScreen.class);
				movetosetting.putExtra("activityname", "ExpandableIndex");
				FavoruitListIndex.this.startActivity(movetosetting);
				
			}
		});
		
	}
	/**
	 * Unlike FavDetailExt, the footer here is fixed English text rather than string resources.
	 */
	private void shareMsg(String smsBody) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sharingIntent.putExtra(Intent.EXTRA_TEXT,smsBody+"\nSend from:\nSahih Al-Bukhari by SamplePublisher");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	/**
	 * Reads columns by position, which follows the CREATE TABLE order: 0 topicid, 1 prophetname, 2
	 * childtitle, 3 detailtext. An empty table yields an empty list, and because there is no ORDER
	 * BY, the query does not fix the row order.
	 */
	private ArrayList<Favoruit> selectArrayDb() {
		Cursor c = db.rawQuery("SELECT * FROM favlist", null);
		ArrayList<Favoruit> temfav = new ArrayList<Favoruit>();
				while (c.moveToNext()) {
					Favoruit favOBJ = new Favoruit();
					String topicid = c.getString(0);
					String topicdetail = c.getString(3);
					String prophetname = c.getString(1);
					String topictitle = c.getString(2);
					favOBJ.setProphetnamefav(prophetname);
					favOBJ.setTopictitlefav(topictitle);
					favOBJ.setTopiidfav(topicid);
					favOBJ.setTopicDetail(topicdetail);
					temfav.add(favOBJ);
		}
				c.close();
				return temfav;
		
	}
}
