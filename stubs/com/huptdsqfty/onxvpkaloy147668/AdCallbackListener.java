// Stand-in for the Airpush SDK's listener types: the ad service is not rebuilt here.
package com.huptdsqfty.onxvpkaloy147668;

public interface AdCallbackListener {
	void onAdError(String message);

	void onSDKIntegrationError(String message);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	interface MraidCallbackListener {
		void onAdLoadingListener();

		void onAdLoadedListener();

		void onErrorListener(String error);

		void onAdClickListener();

		void onCloseListener();

		void onAdExpandedListner();
	}
}
