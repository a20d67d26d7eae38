// Stand-in for the Airpush SDK's ad view: an empty view whose blank ad loads at once, since the ad
// service is not rebuilt here.
package com.huptdsqfty.onxvpkaloy147668;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdCallbackListener.MraidCallbackListener listener) {
		listener.onAdLoadingListener();
		listener.onAdLoadedListener();
	}
}
