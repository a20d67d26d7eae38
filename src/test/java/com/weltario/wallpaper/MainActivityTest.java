/*
 * Drives MainActivity under Robolectric through its buttons, options menu ids, Back key and quit
 * dialog, then checks the image, wallpaper, saved file, toast or log lines each action leaves. The
 * helpers read the shown drawable's resource id, a source photo's top-left pixel, the latest toast
 * after a save and the messages logged under a tag.
 */
package com.weltario.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weltario.wallpaper.SexyAssGirls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new instance per test, so every test starts from a freshly created and
	 * resumed activity.
	 */
	MainActivity a = Robolectric.setupActivity(MainActivity.class);

	int shownResId() {
		return shadowOf(a.myImageView.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Decodes the source JPEG from the class path and returns its top-left ARGB pixel, so an image
	 * can be matched to a photo by content rather than by resource id.
	 */
	int photoColour(int pid) throws Exception {
		return ImageIO.read(getClass().getResourceAsStream(DataModel.getPhotoFullPath(pid))).getRGB(0, 0);
	}

	/** Clicks save and waits, bounded, for the worker's post back to the main thread. */
	String saveToast() throws InterruptedException {
		a.mysave.performClick();
		// Runs up to 250 rounds of 20 ms, about 5 seconds; idling the main looper each round runs
		// whatever the worker posted, and the loop stops at the first toast.
		for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	List<String> logs(String tag) {
		// The tag must match exactly, including a trailing space as in the launch test.
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** Presses Back on the main screen and answers the quit dialog with the given button. */
	AlertDialog answerQuit(int button) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit Game?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Runs the handlers queued by the button, so dismissal and finishing are done before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void launchShowsPhotoOneWithBannerAndAds() {
		assertEquals(3, DataModel.PHOTO_MAX_COUNT);
		assertEquals(R.drawable.p1, shownResId());
		assertTrue(a.mypre.hasOnClickListeners() && a.mynext.hasOnClickListeners()
				&& a.mysave.hasOnClickListeners() && a.mylivewallpaper.hasOnClickListeners());
		RelativeLayout content = a.findViewById(R.id.contentRLayout);
		// The banner is expected as the content layout's last child, laid out above the menu bar.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertTrue(banner instanceof com.google.ads.AdView);
		assertEquals(R.id.menulayout,
				((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ABOVE]);
		assertTrue(a.canNetwork);
		assertEquals(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + a.getPackageName() + "/",
				a.savePath);
		// Both lines come from the AdView in stubs, which calls its listener's loading and loaded
		// callbacks as soon as it is registered.
		assertEquals(List.of("onAdLoadingListener", "onAdLoadedListener"), logs("MraidCallbackListener "));
	}

	@Test
	public void nextWrapsFromLastToFirst() {
		a.mynext.performClick();
		assertEquals(R.drawable.p2, shownResId());
		// Menu item 3 is Next, going by the id order 2 to 5: p1, Next gives p2, item 3 gives p3,
		// and Next then wraps to p1.
		shadowOf(a).clickMenuItem(3);
		assertEquals(R.drawable.p3, shownResId());
		a.mynext.performClick();
		assertEquals(R.drawable.p1, shownResId());
	}

	@Test
	public void previousWrapsFromFirstToLast() {
		a.mypre.performClick();
		assertEquals(R.drawable.p3, shownResId());
		// From p1, Previous wraps to p3, then item 2, also Previous, gives p2.
		shadowOf(a).clickMenuItem(2);
		assertEquals(R.drawable.p2, shownResId());
	}

	@Test
	public void setWallpaperUsesPhotoOnScreen() {
		WallpaperManager wallpaper = WallpaperManager.getInstance(a);
		a.mynext.performClick();
		a.mylivewallpaper.performClick();
		assertEquals(R.drawable.p2,
				shadowOf(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromResId());
		assertEquals(a.getString(R.string.photo_set_wallpapaer_success), ShadowToast.getTextOfLatestToast());
		a.mynext.performClick();
		shadowOf(a).clickMenuItem(4);
		assertEquals(R.drawable.p3,
				shadowOf(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromResId());
	}

	@Test
	public void saveWritesPhotoOnScreenAsJpeg() throws Exception {
		a.mynext.performClick();
		assertEquals(a.getString(R.string.photo_save_success), saveToast());
		File[] saved = new File(a.savePath).listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Save_\\d+\\.jpg"));
		// After one Next the screen shows photo 2, so the saved file's first pixel must match
		// p2.jpg's.
		assertEquals(photoColour(2), ImageIO.read(saved[0]).getRGB(0, 0));
	}

	@Test
	public void saveFailsWithoutPathOrWhenWriteFails() throws Exception {
		String fail = a.getString(R.string.photo_save_fail);
		a.savePath = " ";
		assertEquals(fail, saveToast());
		// Clears the first toast, so saveToast waits for the second one and does not return at
		// once.
		ShadowToast.reset();
		File notADir = File.createTempFile("save", ".jpg");
		// No directory can be made under a regular file, so the write fails.
		a.savePath = notADir + "/photos/";
		assertEquals(fail, saveToast());
	}

	@Test
	public void optionsMenuHasFourItemsWithIcons() {
		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		int[] titles = { R.string.photo_pre, R.string.photo_next, R.string.photo_wallpaper, R.string.photo_fullsreen };
		int[] icons = { android.R.drawable.ic_media_previous, android.R.drawable.ic_media_next,
				android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_zoom };
		assertEquals(4, menu.size());
		for (int i = 0; i < 4; i++) {
			// Menu ids run from 2 to 5 in the same order as the titles and icons, hence i + 2.
			assertEquals(a.getString(titles[i]), menu.findItem(i + 2).getTitle().toString());
			assertEquals(icons[i], shadowOf(menu.findItem(i + 2).getIcon()).getCreatedFromResId());
		}
	}

	FullActivity openFullScreen() {
		shadowOf(a).clickMenuItem(5);
		// Robolectric records the started intent without launching it, so the test builds
		// FullActivity from that intent.
		return Robolectric.buildActivity(FullActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	@Test
	public void fullScreenShowsPhotoOnScreen() throws Exception {
		a.mynext.performClick();
		ImageView image = openFullScreen().findViewById(R.id.image1);
		assertEquals(photoColour(2),
				((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void backClosesFullScreen() {
		FullActivity full = openFullScreen();
		full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back must finish only the full-screen activity and leave the main one running.
		assertTrue(full.isFinishing() && !a.isFinishing());
	}

	@Test
	public void quitYesClosesAppAndShowsSmartWall() {
		answerQuit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		// The SmartWall calls here come from Airpush in stubs, which reports showing and then
		// closed at once; the messages carry a leading space.
		assertEquals(List.of(" onSmartWallAdShowing", " onSmartWallAdClosed"), logs("AdCallbackListener"));
	}

	@Test
	public void quitOtherButtonKeepsAppOpen() {
		assertTrue(!answerQuit(AlertDialog.BUTTON_NEGATIVE).isShowing() && !a.isFinishing());
	}

	@Test
	public void quitWithNetworkDownAtLaunchShowsNoSmartWall() {
		// Clears the active network before a second launch, so the activity starts offline, and
		// quitting must then log no SmartWall callbacks.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		a = Robolectric.setupActivity(MainActivity.class);
		answerQuit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing() && logs("AdCallbackListener").isEmpty());
	}
}
