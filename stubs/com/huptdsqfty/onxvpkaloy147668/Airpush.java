// Stand-in for the Airpush SDK's client: no ad network is reached, and a SmartWall ad shows blank and
// closes at once.
package com.huptdsqfty.onxvpkaloy147668;

import android.content.Context;

public class Airpush {
	private final AdCallbackListener listener;

	public Airpush(Context context, AdCallbackListener listener) {
		this.listener = listener;
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}

	/**
	 * A real SmartWall closes only when it is dismissed.
	 */
	public void startSmartWallAd() {
		listener.onSmartWallAdShowing();
		listener.onSmartWallAdClosed();
	}
}
