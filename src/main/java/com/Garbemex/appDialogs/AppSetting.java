package com.Garbemex.appDialogs;

/** The reader's text settings: Arabic font style name, text colour (as Color.parseColor reads it) and text size. */
public class AppSetting {
	private String arabicFontStyle,arabicFontColor;
	private int arabicFont;

	public AppSetting(String arabicFontStyle, String arabicFontColor, int arabicFont) {
		this.arabicFontStyle=arabicFontStyle;
		this.arabicFontColor=arabicFontColor;
		this.arabicFont=arabicFont;
	}
	public String getArabicFontStyle() {
		return arabicFontStyle;
	}
	public String getArabicFontColor() {
		return arabicFontColor;
	}
	public int getArabicFont() {
		return arabicFont;
	}
}
