/*
 * Loads the stored AppSetting and fills three spinners from string-array resources, each with its
 * current value preselected. Save builds a new AppSetting from the selected strings, stores it
 * through SettingDataManger and finishes. The size text goes through Integer.parseInt, so every
 * entry of R.array.font_sizes must be a plain integer.
 */
package com.Garbemex.SahihBukhariUrdu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.Garbemex.DataUtils.SettingDataManger;
import com.Garbemex.appDialogs.AppSetting;

import java.util.Arrays;

/** Picks the Arabic font style, text colour and text size; Save stores them and returns. */
public class SettingScreen extends Activity {
	private Spinner fontstyle,fontcolor,fontsize;
	private SettingDataManger datamanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingscreen);
		datamanager=new SettingDataManger(this);
		AppSetting appsetting=datamanager.getAppSetting();
		fontstyle=choices(R.id.fontstyle, R.array.font_styles, appsetting.getArabicFontStyle());
		fontcolor=choices(R.id.fontcolor, R.array.font_colors, appsetting.getArabicFontColor());
		// The size is stored as an int, so it is turned into decimal text before it is matched
		// against the array entries; for example 20 matches the entry "20".
		fontsize=choices(R.id.fontsize, R.array.font_sizes, String.valueOf(appsetting.getArabicFont()));
		findViewById(R.id.savesetting).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				datamanager.saveAppSetting(new AppSetting(fontstyle.getSelectedItem().toString(),
						fontcolor.getSelectedItem().toString(), Integer.parseInt(fontsize.getSelectedItem().toString())));
				finish();
			}
		});
	}
	private Spinner choices(int spinnerid, int arrayid, String current) {
		Spinner spinner=(Spinner)findViewById(spinnerid);
		spinner.setAdapter(ArrayAdapter.createFromResource(this, arrayid, android.R.layout.simple_spinner_item));
		// The position is looked up in the same array the adapter shows, so index and item line
		// up. indexOf gives -1 when the stored value is not in that array.
		spinner.setSelection(Arrays.asList(getResources().getStringArray(arrayid)).indexOf(current));
		return spinner;
	}
}
