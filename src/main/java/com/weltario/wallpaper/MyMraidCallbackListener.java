package com.weltario.wallpaper;

import android.util.Log;

import com.huptdsqfty.onxvpkaloy147668.AdCallbackListener;

/**
 * Listener for the ad view declared in the main layout. Each callback only logs, so loading,
 * clicks and errors never change the screen. The log tag ends with a space, and filters must match
 * it exactly.
 */
public class MyMraidCallbackListener implements AdCallbackListener.MraidCallbackListener {

	/**
	 * when Ad is loading. 
	 */
	@Override
	public void onAdLoadingListener() {
		Log.i("MraidCallbackListener ", "onAdLoadingListener");
	}

	/**
	 * when Ad is loaded. 
	 */
	@Override
	public void onAdLoadedListener() {
		Log.i("MraidCallbackListener ", "onAdLoadedListener");
		
	}

	/**
	 * when an ad error occurs. 
	 */
	@Override
	public void onErrorListener(String error) {
		Log.i("MraidCallbackListener ", "onErrorListener msg="+ error);
		
	}

	/**
	 * when AdView is clicked. 
	 */
	@Override
	public void onAdClickListener() {
		Log.i("MraidCallbackListener ", "onAdClickListener");
		
	}

	/**
	 * when AdView is Closed. 
	 */
	@Override
	public void onCloseListener() {
		Log.i("MraidCallbackListener ", "onCloseListener");
		
	}

	/**
	 * when ad is expanded. 
	 */
	@Override
	public void onAdExpandedListner() {
		Log.i("MraidCallbackListener ", "onAdExpandedListner");
		
	}

}
