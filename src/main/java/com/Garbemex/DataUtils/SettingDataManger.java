/*
 * Maps an AppSetting to three keys in the private "appsetting" preferences file and back.
 * getAppSetting fills any key never saved with a default, so it returns a complete setting even
 * before the first save.
 */
package com.Garbemex.DataUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.Garbemex.SahihBukhariUrdu.R;
import com.Garbemex.appDialogs.AppSetting;

/** Reads and saves the AppSetting in SharedPreferences. */
public class SettingDataManger {
	private Context context;
	private SharedPreferences prefs;

	public SettingDataManger(Context context) {
		this.context=context;
		prefs=context.getSharedPreferences("appsetting", Context.MODE_PRIVATE);
	}
	public AppSetting getAppSetting() {
		// When a key is absent the defaults are the font named by R.string.default_font, black
		// "#000000" and size 20.
		return new AppSetting(prefs.getString("arabicfontstyle", context.getString(R.string.default_font)),
				prefs.getString("arabicfontcolor", "#000000"), prefs.getInt("arabicfont", 20));
	}
	public void saveAppSetting(AppSetting appsetting) {
		prefs.edit().putString("arabicfontstyle", appsetting.getArabicFontStyle())
				.putString("arabicfontcolor", appsetting.getArabicFontColor())
				.putInt("arabicfont", appsetting.getArabicFont()).apply();
	}
}
