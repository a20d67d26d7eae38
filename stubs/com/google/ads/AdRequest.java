// Stand-in for the AdMob SDK's AdRequest: the ad service is not rebuilt here.
package com.google.ads;

/**
 * Carries no settings, unlike the SDK's request class.
 */
public class AdRequest {
}
