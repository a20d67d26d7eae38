/*
 * Shows one photo at full size. It builds a resource path from DataModel's current photo id, which
 * the caller must set before launching, decodes that stream into the single image view, and closes
 * the screen on Back.
 */
package com.weltario.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.weltario.wallpaper.SexyAssGirls.R;

import java.io.IOException;
import java.io.InputStream;

public class FullActivity extends Activity {
	ImageView imageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
			
	
		setContentView(R.layout.mainbig);
		
		imageView = findViewById(R.id.image1);		
		setupView();
	}
	


	public void setupView() {
		Bitmap bitmap1 = null;
		// The stream comes from a class-loader resource path, not from R.drawable. If the data
		// can't be decoded, decodeStream returns null and the view shows no image.
		try (InputStream photoStream = this.getClass().getResourceAsStream(
				DataModel.getPhotoFullPath(DataModel.getCurrentPhotoId()))) {
			bitmap1 = BitmapFactory.decodeStream(photoStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		imageView.setImageBitmap(bitmap1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed here, so the superclass never sees it. Other keys fall through to
			// the default handling.
			finish();
			System.gc ();
			
			isHandle = true;
			break;
		}
		
		if(!isHandle) {
			isHandle = super.onKeyDown(keyCode, event);
		}
		
		return isHandle;
	}
}
