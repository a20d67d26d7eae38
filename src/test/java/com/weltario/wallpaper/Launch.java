/*
 * The printed line joins the app label, the current photo id, the photo count and the name of the
 * drawable behind the image view, e.g. "photo 1 of 3 (p1)". main runs this one test through
 * JUnitCore and exits 1 on any failure.
 */
package com.weltario.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric, the Android host here, starts the launcher activity, and this
 * prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launch.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		// Robolectric records the resource id each drawable was created from; getResourceEntryName
		// turns it into a name such as p1.
		int resId = shadowOf(a.myImageView.getDrawable()).getCreatedFromResId();
		System.out.println(a.getString(a.getApplicationInfo().labelRes) + ": photo " + a.curPhotoId + " of "
				+ DataModel.PHOTO_MAX_COUNT + " (" + a.getResources().getResourceEntryName(resId) + ")");
	}
}
