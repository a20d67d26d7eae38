// Stand-in for the AdMob SDK's AdSize: the ad service is not rebuilt here.
package com.google.ads;

/**
 * Only BANNER exists here; the SDK defines more sizes.
 */
public enum AdSize {
	BANNER
}
