// Stand-in for the ad service's interstitial: no ad is ever loaded here, so isLoaded answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}
	public void setAdUnitId(String adUnitId) {
	}
	public void loadAd(AdRequest request) {
	}
	public boolean isLoaded() {
		return false;
	}
	public void show() {
	}
}
