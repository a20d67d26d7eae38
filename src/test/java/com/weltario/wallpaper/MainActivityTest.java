package com.weltario.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.RelativeLayout;

import com.weltario.wallpaper.SexyAssGirls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity a = Robolectric.setupActivity(MainActivity.class);

	int shownResId() {
		return shadowOf(a.myImageView.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchShowsPhotoOneWithBannerAndAds() {
		assertEquals(3, DataModel.PHOTO_MAX_COUNT);
		assertEquals(R.drawable.p1, shownResId());
		assertTrue(a.mypre.hasOnClickListeners() && a.mynext.hasOnClickListeners()
				&& a.mysave.hasOnClickListeners() && a.mylivewallpaper.hasOnClickListeners());
		RelativeLayout content = a.findViewById(R.id.contentRLayout);
		RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) content
				.getChildAt(content.getChildCount() - 1).getLayoutParams();
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof com.google.ads.AdView);
		assertEquals(R.id.menulayout, banner.getRules()[RelativeLayout.ABOVE]);
		assertTrue(a.canNetwork);
		assertEquals(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + a.getPackageName() + "/",
				a.savePath);
		assertTrue(ShadowLog.getLogsForTag("MraidCallbackListener ").stream()
				.anyMatch(l -> l.msg.equals("onAdLoadedListener")));
	}
}
