// Stand-in for the AdMob SDK's banner view: an empty view, since the ad service is not rebuilt here.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
	}

	/**
	 * Requests nothing, unlike the SDK's loadAd.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
