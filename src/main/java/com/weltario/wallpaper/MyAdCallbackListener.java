package com.weltario.wallpaper;

import android.util.Log;

import com.huptdsqfty.onxvpkaloy147668.AdCallbackListener;

/**
 * Receives Airpush events for the client built in MainActivity. Each callback only logs, so no
 * event changes app state.
 */
public class MyAdCallbackListener implements AdCallbackListener {

	/**
	 * Called on an ad error.
	 */
	@Override
	public void onAdError(String message) {
		Log.e("AdCallbackListener", " onAdError msg="+message);

	}

	/**
	 * airpush sdk integration is not proper 
	 */
	@Override
	public void onSDKIntegrationError(String msg) {
		Log.e("AdCallbackListener", " onSDKIntegrationError msg="+msg);
		
	}

	/**
	 * Called when SmartWall Ad is shown. 
	 */
	@Override
	public void onSmartWallAdShowing() {
		Log.e("AdCallbackListener", " onSmartWallAdShowing");
		
	}

	/**
	 * when SmartWall Ad is closed. 
	 */
	@Override
	public void onSmartWallAdClosed() {
		Log.e("AdCallbackListener", " onSmartWallAdClosed");
		
	}

}
