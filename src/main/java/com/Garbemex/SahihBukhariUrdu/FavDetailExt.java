/*
 * Shows one saved favorite at a time from the list that FavoruitListIndex placed in
 * SessionManager. The user can step to neighbouring entries, share or delete the shown one, or
 * leave for the list or the expandable index. Each onResume reloads settings, then AccessView
 * binds views and searches the list for the topic id in the "currentposition" extra, then the
 * drop-down menu and fonts are set up. That order matters: AccessView reads appsetting for colors
 * and sizes, and fontsstyling sets typefaces on views that AccessView looks up. The index
 * currentpositon is the state that display, navigation, share and delete all share.
 */
package com.Garbemex.SahihBukhariUrdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Garbemex.DataUtils.SettingDataManger;
import com.Garbemex.SahihBukhariUrdu.DropDown.OndropDownButtonListener;
import com.Garbemex.appDialogs.AppSetting;
import com.Garbemex.dataobj.DataManager;
import com.Garbemex.dataobj.Favoruit;
import com.Garbemex.dataobj.SessionManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavDetailExt extends Activity implements OnClickListener{
	private ArrayList<Favoruit> favarray;
	/**
	 * currentTopicId is the topic id parsed from the Intent extra. currentpositon is the index in
	 * favarray of the entry on screen; it starts at 0 once and is not reset between resumes.
	 */
	private int currentTopicId,currentpositon=0;
	private DataManager appdatamanager;
	private TextView topicheading,detailTextView,titelBar,prophitname;
	private Button nextButton, prevButton, shareButton, favButton;
	private SessionManager sessionManager;
	private View favtabbook,DropDowncontain,Dropbutton;
	private DropDown menuContainer;
	private ImageView favtabid,morebutton;
	private SettingDataManger datamanager;
	private AppSetting appsetting;
	private SQLiteDatabase db ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.favdetailext);
		AdView adview=(AdView)findViewById(R.id.adview);
		  AdRequest adrequest=new AdRequest.Builder().build();
		  adview.loadAd(adrequest);
	}

	@Override
	protected void onResume() {
		super.onResume();
		datamanager=new SettingDataManger(this);
		appsetting=datamanager.getAppSetting();
		AccessView();
		managemydropdown();
		fontsstyling();
	}
	/**
	 * Picks one bundled font file by comparing the saved Arabic font style with four string
	 * resources: the first comparison ignores case, the others are exact. For example, a style
	 * equal to R.string.regular loads DroidNaskhRegular.ttf. If the style matches none of them,
	 * the four text views keep the typeface from the layout.
	 */
	private void fontsstyling(){
		String defaultfonts=getResources().getString(R.string.default_font);
		String regular=getResources().getString(R.string.regular);
		String BComposet=getResources().getString(R.string.BComposet);
		String kacstBook=getResources().getString(R.string.KacstBook);
		if(defaultfonts.equalsIgnoreCase(appsetting.getArabicFontStyle())){
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/AdobeArabic-Regular234.otf");
			detailTextView.setTypeface(mFont);
			titelBar.setTypeface(mFont);
			prophitname.setTypeface(mFont);
			topicheading.setTypeface(mFont);
		}
		
		else if (regular.equals(appsetting.getArabicFontStyle())) {
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/DroidNaskhRegular.ttf");
			detailTextView.setTypeface(mFont);
			topicheading.setTypeface(mFont);
			titelBar.setTypeface(mFont);
			prophitname.setTypeface(mFont);
		}
		
		else if (BComposet.equals(appsetting.getArabicFontStyle())) {
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/BCompset.ttf");
			detailTextView.setTypeface(mFont);
			topicheading.setTypeface(mFont);
			titelBar.setTypeface(mFont);
			prophitname.setTypeface(mFont);
		}
		
		else if (kacstBook.equals(appsetting.getArabicFontStyle())) {
			Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/KacstBook.ttf");
			detailTextView.setTypeface(mFont);
			topicheading.setTypeface(mFont);
			titelBar.setTypeface(mFont);
			prophitname.setTypeface(mFont);
		}
		
	}
	/**
	 * Looks up the list and views, applies the saved color and size, wires the buttons to onClick,
	 * and finds the entry whose topic id equals the extra. The extra must parse as an int, or
	 * parseInt throws NumberFormatException.
	 */
	private void AccessView(){
		favtabbook=findViewById(R.id.favtablay);
		sessionManager=SessionManager.getInstance();
	    favarray=sessionManager.getFavoruitarray();
		appdatamanager=new DataManager(this);
		currentTopicId=Integer.parseInt(getIntent().getStringExtra("currentposition"));
		morebutton=(ImageView)findViewById(R.id.morebutton);
		morebutton.setBackgroundResource(R.drawable.more_header);
		favtabid=(ImageView)findViewById(R.id.favtabid);
		favtabid.setBackgroundResource(R.drawable.bookicon);
		topicheading=(TextView)findViewById(R.id.titleheading);
		detailTextView=(TextView)findViewById(R.id.detailtext);
		titelBar=(TextView)findViewById(R.id.topbartitle);
		prophitname=(TextView)findViewById(R.id.prophetname);
		Dropbutton=findViewById(R.id.morebuttonlayout);
		// Color.parseColor throws IllegalArgumentException if the saved color string is not a form
		// it accepts, such as #RRGGBB.
		detailTextView.setTextColor(Color.parseColor(appsetting.getArabicFontColor()));
		detailTextView.setTextSize(appsetting.getArabicFont());
		topicheading.setTextColor(Color.parseColor(appsetting.getArabicFontColor()));
		topicheading.setTextSize(appsetting.getArabicFont());
		prophitname.setTextColor(Color.parseColor(appsetting.getArabicFontColor()));
		prophitname.setTextSize(appsetting.getArabicFont());
		// menuContainer is only assigned later in managemydropdown, but a click can only arrive
		// after onResume has returned, so it is set by then.
		Dropbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				menuContainer.showHideMenu();
				
			}
		});
		nextButton = (Button) findViewById(R.id.next_btn);
		prevButton = (Button) findViewById(R.id.prev_btn);
		shareButton = (Button) findViewById(R.id.share_btn);
		favButton = (Button) findViewById(R.id.fav_btn_red);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		favtabbook.setOnClickListener(this);
		 // The search starts from the current index rather than 0. With topic ids [5, 9, 12], a
		 // first resume with extra "9" stops at index 1. If no id matches, currentpositon ends
		 // equal to favarray.size() and no text is set.
		 while(currentpositon < favarray.size()){
		    	
		    	 if(Integer.parseInt(favarray.get(currentpositon).getTopiidfav())==currentTopicId){
		    		SetTextToView();
		    	   break;
		       }
		    		 currentpositon++;
		     }
		
	}
	/**
	 * Fills the views from favarray at currentpositon, so callers must keep the index within 0 to
	 * size-1. It also hands the index to DataManager.setfavbookmark.
	 */
	private void SetTextToView(){
		detailTextView.setText(favarray.get(currentpositon).getTopicDetail());
		topicheading.setText(favarray.get(currentpositon).getTopictitlefav());
		titelBar.setText(R.string.favoruit);
		prophitname.setText(favarray.get(currentpositon).getProphetnamefav());
		appdatamanager.setfavbookmark(currentpositon);
		// The Intent follows the entry shown, so the search on the next onResume finds it again.
		getIntent().putExtra("currentposition", favarray.get(currentpositon).getTopiidfav());
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev_btn:
			// prev_btn passes false and moves to the lower index; next_btn passes true and moves
			// higher.
			PrevNextButtonClick(false);
			break;
			
		case R.id.next_btn:
			PrevNextButtonClick(true);
			break;
		case R.id.fav_btn_red:
			 // Removes every row with the shown topic id. The table is created first so the DELETE
			 // also works on a database that has no favlist yet. favarray itself is not changed
			 // here.
			 db = openOrCreateDatabase("StorageDB", Context.MODE_PRIVATE,null);
			db.execSQL("CREATE TABLE IF NOT EXISTS favlist(topicid VARCHAR,prophetname VARCHAR,childtitle VARCHAR, detailtext VARCHAR);");
			db.execSQL("DELETE FROM favlist WHERE topicid=?", new Object[]{favarray.get(currentpositon).getTopiidfav()});
			db.close();
			// The test uses the size from before the deletion. With 2 favorites one remains, so
			// the list screen is rebuilt; with 1 nothing remains, so the app goes to
			// ExpandableIndex instead.
			if(favarray.size()>1){
				Intent movebacktoindex=new Intent(FavDetailExt.this, FavoruitListIndex.class);
				// The existing list screen, if not yet destroyed, is finished through its static
				// reference, so the new one rebuilds favarray from the database.
				if (FavoruitListIndex.favoruit_context != null) {
					FavoruitListIndex.favoruit_context.finish();
				}
				FavDetailExt.this.finish();
				startActivity(movebacktoindex);
			}
            else{
            	Intent movetoexpandable=new Intent(FavDetailExt.this, ExpandableIndex.class);
            	FavDetailExt.this.finish();
            	startActivity(movetoexpandable);
            }
			break;
		case R.id.share_btn:
			shareMsg(favarray.get(currentpositon).getProphetnamefav(),favarray.get(currentpositon).getTopictitlefav(),favarray.get(currentpositon).getTopicDetail());
			break;
			//favtablay
		case R.id.favtablay:
			// Finishes the existing ExpandableIndex through its static reference, finishes this
			// screen, then starts a new ExpandableIndex.
			Intent backtoExpandable=new Intent(FavDetailExt.this, ExpandableIndex.class);
			ExpandableIndex.expendable_context.finish();
			FavDetailExt.this.finish();
			startActivity(backtoExpandable);
			break;
			
		default:
			break;
		}
		
	}
	/**
	 * Moves currentpositon one step and redraws, or shows a toast at either end. With 3 entries at
	 * index 2, next shows move_backword; at index 0, prev shows move_forward.
	 */
	private void PrevNextButtonClick(Boolean isNext) {
		if (isNext) {
		if(currentpositon<favarray.size()-1){
		currentpositon++;
		SetTextToView();
		}
		else 
			Toast.makeText(FavDetailExt.this, R.string.move_backword, Toast.LENGTH_SHORT).show();
	}
		else{
			if (currentpositon > 0 ) {
				currentpositon--;
				SetTextToView();
			} else {
				Toast.makeText(FavDetailExt.this, R.string.move_forward, Toast.LENGTH_SHORT).show();
			}
		}
		}
	/**
	 * Builds the drop-down over the dropdowncontainer view. Its five entries lead to rating the
	 * app, searching the publisher's apps, opening a web page, sharing an install link, and the
	 * settings screen.
	 */
	private void managemydropdown(){
		DropDowncontain=findViewById(R.id.dropdowncontainer);
		menuContainer=new DropDown(this, DropDowncontain);
		menuContainer.setOnbuttonListener(new OndropDownButtonListener() {

			@Override
			public void onRatusClick() {
				Intent rateintent=new Intent(Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id=" + getPackageName()));
				FavDetailExt.this.startActivity(rateintent);

			}

			@Override
			public void onMoreAppClick() {
				String MARKET="market://search?q=pub:\"Sample+Publisher\"";
				Intent i=new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				FavDetailExt.this.startActivity(i);

			}

			@Override
			public void onFblikeClick() {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/samplepublisher"));
				FavDetailExt.this.startActivity(browserIntent);

			}

			@Override
			public void onInviteFriendsClick() {
				shareMsg("https://play.google.com/store/apps/details?id="+getPackageName());
			}

			@Override
			public void onSettingApp() {
				//SettingScreen
				Intent movetosetting=new Intent(FavDetailExt.this, SettingScreen.class);
				// The settings screen receives "ExpandableIndex" as the activity name, not this
				// class.
				movetosetting.putExtra("activityname", "ExpandableIndex");
				FavDetailExt.this.startActivity(movetosetting);

			}
		});

	}
	/**
	 * Adds the send_from and sahih_muslim_arabic_by resource strings and the publisher name after
	 * the body and leaves the subject empty. A chooser is shown so the user picks the target app.
	 */
	private void shareMsg(String smsBody) {
		String sendfrom=getResources().getString(R.string.send_from);
		String sahihmuslimarabic=getResources().getString(R.string.sahih_muslim_arabic_by);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sharingIntent.putExtra(Intent.EXTRA_TEXT,smsBody+"\n"+sendfrom+" : \n "+sahihmuslimarabic+"SamplePublisher");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	/**
	 * Works like the one-argument form, but first puts the prophet name, title and detail text on
	 * separate lines, giving "name\ntitle\ndetail\n" followed by the footer.
	 */
	private void shareMsg(String prophetname ,String  title,String smsBody) {
		String sendfrom=getResources().getString(R.string.send_from);
		String sahihmuslimarabic=getResources().getString(R.string.sahih_muslim_arabic_by);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sharingIntent.putExtra(Intent.EXTRA_TEXT,prophetname+"\n"+title+"\n"+smsBody+"\n"+sendfrom+" : \n "+sahihmuslimarabic+"SamplePublisher");
		FavDetailExt.this.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

}
