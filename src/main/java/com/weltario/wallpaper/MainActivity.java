/*
 * Runs the main browsing screen, where a current photo id cycles from 1 to
 * DataModel.PHOTO_MAX_COUNT. Each change is stored in DataModel and shown by looking up a drawable
 * field named by DataModel. Buttons and menu items route to the same step, wallpaper, save and
 * full-screen methods. Saving decodes the photo on the UI thread, then writes a JPEG on a worker
 * thread that reports back as a toast through a main-thread Handler. Ads are set up in onCreate,
 * and push ads only start if the network was up at that moment.
 */
package com.weltario.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.huptdsqfty.onxvpkaloy147668.Airpush;
import com.weltario.wallpaper.SexyAssGirls.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class MainActivity extends Activity{

	/**
	 * This is the 1-based current photo. It starts at 1 and is kept in range by the wrap-around in
	 * goNextPhoto and goPrePhoto.
	 */
	Integer curPhotoId = 1;
	ImageView myImageView;
	ImageButton mypre;
	ImageButton mylivewallpaper;
	ImageButton mysave;
	ImageButton mynext;
	String TAG = "MainActivity";
	public String savePath;
	private AdView adView;
	private Airpush airpush;
	/**
	 * It is sampled once in onCreate and never refreshed, so push ads stay off for the whole
	 * session if the network was down at launch.
	 */
	boolean canNetwork = true;
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // The photo count is the first element of an integer array resource. It must be at least 1
        // for the wrap-around to stay in range.
        DataModel.PHOTO_MAX_COUNT = getResources().getIntArray(R.array.photoCount11)[0];
        canNetwork = Utils.isNetworkAlive(this);
        myImageView = findViewById(R.id.myImageView);
        mypre = findViewById(R.id.mypre);
        mylivewallpaper = findViewById(R.id.mylivewallpaper);
        mysave = findViewById(R.id.mysave);
        mynext = findViewById(R.id.mynext);
        
        // One listener serves every view, and onClick switches on the view id.
        BtnClick l = new BtnClick();
        myImageView.setOnClickListener(l);
        mypre.setOnClickListener(l);
        mylivewallpaper.setOnClickListener(l);
        mysave.setOnClickListener(l);
        mynext.setOnClickListener(l);
       
        initGoogleAdView();
        
        File dir = Environment.getExternalStorageDirectory();//get SDCard directory
        if(dir == null) {
        	Log.e(TAG, "external storate directory is null");
        } else {
        	Log.i(TAG, "external storate directory is getAbsoluteFile="+dir.getAbsoluteFile());
        	// The save folder is the package name under external storage, e.g. a root of /sdcard
        	// gives /sdcard/<package>/. It stays null without external storage, which save()
        	// checks.
        	savePath = dir.getAbsoluteFile() + "/" + getPackageName() + "/";
        	Log.i(TAG, "external storate directory is savePath="+savePath);
        }
        
        if(canNetwork){
	        if(airpush == null) {
	        	airpush = new Airpush(getApplicationContext(), new MyAdCallbackListener());
	        }
	        
	        // These ads start only when the network was available. In that case airpush is
	        // non-null, which startSmartWallAd depends on.
	        airpush.startPushNotification(false);
	        airpush.startIconAd();  // iconAd을 켠다
        }
        
        // The layout's push-ad view gets a logging listener whether or not the network was
        // available.
        com.huptdsqfty.onxvpkaloy147668.AdView av = findViewById(R.id.myAdview);
        av.setAdListener(new MyMraidCallbackListener());
  }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
    	menu.add(1, 2, 1, R.string.photo_pre).setIcon(android.R.drawable.ic_media_previous);
    	menu.add(1, 3, 2, R.string.photo_next).setIcon(android.R.drawable.ic_media_next);
    	menu.add(2, 4, 3, R.string.photo_wallpaper).setIcon(android.R.drawable.ic_menu_gallery);
    	menu.add(2, 5, 4, R.string.photo_fullsreen).setIcon(android.R.drawable.ic_menu_zoom);
    	
    	return true;
        }
    
    
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean isHandle = false;
    	int itemId = item.getItemId();
    	
    	// Ids 2 to 5 match the items added in onCreateOptionsMenu. Any other id goes to the
    	// superclass.
    	switch(itemId) {
    	case 2:
    		goPrePhoto();
            isHandle = true;
    		
    		break;
    		
    	case 3:
    		goNextPhoto();
            isHandle = true;
    		break;
    	case 4:
    		setWallpaper();
            isHandle = true;
    		
    		break;
    	case 5:	
    		goFullPhoto();
    		isHandle = true;
    		
    		break;
    	}
    	
    	if(!isHandle) {
    		isHandle = super.onOptionsItemSelected(item);
    	}
    	
    	return isHandle;
    }
	
	public void goFullPhoto() {
		// FullActivity reads the photo id from DataModel, so the id must be stored before the
		// activity starts.
		DataModel.setCurrentPhotoId(curPhotoId);
		
		Intent it = new Intent(this,FullActivity.class);
		startActivity(it);
	}
  
	public void goNextPhoto() {
		
		
		// Past the last photo this wraps to the first, e.g. with 10 photos, 10 becomes 1.
		// Otherwise it steps up by one.
		if(curPhotoId == DataModel.PHOTO_MAX_COUNT) {
			curPhotoId = 1;
		} else {
			curPhotoId += 1;
		}
		
		changePhoto();
	}
	
	public  void goPrePhoto(){
		
		// This mirrors goNextPhoto: from 1 it wraps to PHOTO_MAX_COUNT, otherwise it steps down by
		// one.
		if(curPhotoId == 1) {
			curPhotoId = DataModel.PHOTO_MAX_COUNT;
		} else {
			curPhotoId -= 1;
		}
		
		changePhoto();
	}
	
	public void changePhoto() {
		// DataModel is kept in step with the shown photo before the drawable is swapped.
		DataModel.setCurrentPhotoId(curPhotoId);
		myImageView.setImageResource(getResidByPid(curPhotoId));
	}
	
	public void save() {
		Log.d(TAG, "save photo. pid=" + curPhotoId);
		
		// Without a save path, only the failure toast appears and no thread starts.
		if(savePath == null || savePath.trim().length() == 0) {
			showTips(R.string.photo_save_fail);
		} else {
			// The name is Save_ followed by the current epoch milliseconds and .jpg.
			mFileName = "Save_" + System.currentTimeMillis() +".jpg";   
			// The photo is decoded here on the UI thread from a class-loader resource path, not
			// from the drawable on screen. The result goes into fields that the worker thread
			// reads.
			try (InputStream photoStream = this.getClass().getResourceAsStream(DataModel.getPhotoFullPath(curPhotoId))) {
				mBitmap = BitmapFactory.decodeStream(photoStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// Each save starts a new thread, which reads mFileName and mBitmap after this method
			// returns.
			new Thread(saveFileRunnable).start();
		}
		
	}
    
	String mFileName ;
	Bitmap mBitmap;
	
	/**
	 * It is created on the activity's thread, so handleMessage runs there and can show toasts. A
	 * what of 1 means saved and 2 means failed.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) { 
			switch (msg.what) { 
				case 1:  	
					showTips(R.string.photo_save_success);
					break; 
					 
				case 2: 
					showTips(R.string.photo_save_fail);
					break; 
			} 
		}
	};
	
	private Runnable saveFileRunnable = new Runnable(){   
		public void run() {   
			// The message is taken from this handler so sendMessage delivers it back to
			// messageHandler.
			Message msg = messageHandler.obtainMessage();
			
			try {    
				saveFile(mBitmap,mFileName);
				
				msg.what = 1;  
				
			} catch (IOException e) { 
				
				// Only IOException maps to failure. Other exceptions leave run before any message
				// is sent.
				msg.what = 2;  

			}     
			 
			messageHandler.sendMessage(msg);
		}
	}; 
	
	public void saveFile(Bitmap bm, String fileName) throws IOException  
    {
        // mkdir creates only the last folder, so the external storage root must already exist.
        File dirFile = new File(savePath);  
        if(!dirFile.exists())
        {  
            dirFile.mkdir();  
        } 
        
        File myCaptureFile = new File(savePath + fileName);  
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));  
        // The finally block closes the stream even if compress or flush throws. Quality 100 is the
        // highest JPEG setting.
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);  
            bos.flush();  
        } finally {
            bos.close();  
        }
    }  
	
	
	
	public void setWallpaperOld() {
		Log.d(TAG, "setWallpaper. pid=" + curPhotoId);
		
		Intent in = new Intent();
		// This opens the system live-wallpaper chooser and then shows a toast asking the user to
		// pick this app by name.
		in.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(in);
		String appName = getResources().getString(R.string.app_name);
		String tips = "Pls choose <" + appName + "> in the list to start the LiverWallPaper";
		Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
	}
	
	public void setWallpaper() {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);   
		// Decodes the current drawable for the system wallpaper. If setBitmap fails, the stack
		// trace is printed and the user is told that the wallpaper was not set.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getResidByPid(curPhotoId));
			
		try { 
			wallpaperManager.setBitmap(bitmap);
			showTips(R.string.photo_set_wallpapaer_success);
			
		} catch (IOException e) {   
			e.printStackTrace();   
			showTips(R.string.photo_set_wallpaper_fail);
		}
	}
	
	/**
	 * One overload takes literal text and the other takes a string resource id.
	 */
	public void showTips(String tipContent) {
		Toast.makeText(this, tipContent, Toast.LENGTH_LONG).show();
	}
	
	public void showTips(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}
	
	class BtnClick implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			
			switch(id) {
			case R.id.mypre:
				goPrePhoto();
				break;
				
			case R.id.mylivewallpaper:
				setWallpaper();
				break;
				
			case R.id.mysave:
				save();
				break;
				
			case R.id.mynext:
				goNextPhoto();
				break;
			}
			
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		switch(keyCode) {
		// Back is consumed and only a confirm dialog is shown. The activity stays open until Yes
		// is pressed.
		case KeyEvent.KEYCODE_BACK:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Quit Game?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
					finish();
					// After finish, the smart-wall ad is requested. startSmartWallAd skips it when
					// push ads were never set up.
					startSmartWallAd();
				}
			});
			builder.setNegativeButton("Cancal", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			
			builder.show();
			
			isHandle = true;
			break;
		}
		
		if(!isHandle) {
			isHandle = super.onKeyDown(keyCode, event);
		}
		
		return isHandle;
	}

	
	/**
	 * 退出程序时要显示 smartwall广告到界面上
	 */
	private void startSmartWallAd() {
		// airpush is only assigned when canNetwork was true in onCreate, so both checks guard that
		// case.
		if(airpush != null && canNetwork) {
			airpush.startSmartWallAd();
		}
	}
	
	/**
	 * 获取资源id
	 * @param pid 照片ID
	 * @return 资源id
	 */
	public int getResidByPid(int pid) {
		// Reflection maps the name from DataModel to the R.drawable field with that name. For
		// example, a name with no matching field throws NoSuchFieldException, which is caught, and
		// 0 is returned.
		String resName = DataModel.getPhotoName(pid);
		Class<R.drawable> c = R.drawable.class;
		int resid = 0;
		
		Field  f;
		try {
			
			f = c.getDeclaredField(resName);
			// The drawable id fields are static, so the object passed here is ignored.
			resid = f.getInt(this);
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		// This stays 0 when any lookup step failed.
		return resid;
	}
	
   
  @Override
  public void onDestroy() {
    // The banner is destroyed before super.onDestroy. adView is null only if onCreate did not
    // reach initGoogleAdView.
    if (adView != null) {
		adView.destroy();
	}
    
    super.onDestroy();
  }
  
  public void initGoogleAdView () {
	  // 创建 adView.   
		RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The publisher id comes from a string resource. The banner is then placed above the menu
		// bar inside the content layout and a load is requested.
		String Publisher_ID = getResources().getString(R.string.admobuid);

		adView = new AdView(this, AdSize.BANNER, Publisher_ID);   // 创建广告条     
		adLayoutParams.addRule(RelativeLayout.ABOVE, R.id.menulayout);
		
		RelativeLayout contentLayout = findViewById(R.id.contentRLayout);
		contentLayout.addView(adView, adLayoutParams);

		// 请求广告   
		adView.loadAd(new AdRequest());
  }
  
  public Handler handler = new Handler();

}
