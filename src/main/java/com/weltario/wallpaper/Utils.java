/*
 * Reports whether the device has a connected active network.
 */
package com.weltario.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	/** Whether the active network is connected. */
	public static boolean isNetworkAlive(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, and that counts as offline
		// here.
		return info != null && info.isConnected();
	}
}
