/*
 * Keeps the current photo id in one static field that every screen reads and writes, and turns an
 * id into a drawable name and the matching class-path JPEG path.
 */
package com.weltario.wallpaper;

/**
 * Which photo is current, shared between the screens, and where each photo lives. Photo ids are
 * 1-based.
 */
public class DataModel {
	/** Set by MainActivity from R.array.photoCount11. */
	public static int PHOTO_MAX_COUNT;
	/**
	 * Starts at the first photo; setCurrentPhotoId stores whatever value it is given.
	 */
	private static int currentPhotoId = 1;

	public static int getCurrentPhotoId() {
		return currentPhotoId;
	}

	public static void setCurrentPhotoId(int pid) {
		currentPhotoId = pid;
	}

	/** The photo's drawable name, e.g. p1. */
	public static String getPhotoName(int pid) {
		return "p" + pid;
	}

	/** The same photo file on the class path, e.g. /res/drawable/p1.jpg. */
	public static String getPhotoFullPath(int pid) {
		return "/res/drawable/" + getPhotoName(pid) + ".jpg";
	}
}
