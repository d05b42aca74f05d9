/*
 * Hosts the game: on creation it launches the splash screen, replaces any earlier instance, starts
 * the account and ad SDKs, builds the game, and sets up a kept-on, immersive full-screen window. A
 * static instance field tracks the newest activity, so only that activity's destruction ends the
 * process. Lifecycle and focus events are forwarded to the game, the back key goes through the
 * SDK's exit flow, and local notifications are scheduled as AlarmManager broadcasts to MyReceiver,
 * keyed by id.
 */
package com.norvero.DieWays2.Main;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.norvero.Commen.CActivity;
import com.norvero.util.CrashHandler;
import com.norvero.util.Settings;

public class MyActivity extends CActivity {
	
	private MyGame game;
	
	private static MyActivity instance = null;
	
	public static String ActivityName = "com.norvero.DieWays2.Main.MyActivity";
	
	private Intent mIntent;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//启广告界面
		mIntent = new Intent(this, Splash.class);
		startActivity(mIntent);

		// An earlier instance is finished before the new game is set up.
		if (instance != null) {
			Log.e("activity instance is not null", "on finish start ");
			instance.finish();
			instance = null;
		}
		SdkInit();
		
		game = new MyGame();
		initSizeParameter(game);
		game.receiveContext(this);
		initialize(game, true);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// instance is set only after setup, so onDestroy exits the process only for the activity
		// that no newer one has replaced.
		instance = this;
		// immersive full screen
		final Window window = instance.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,  
	    		 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);  
		// The sticky immersive flags need API 19 (KITKAT); older devices keep only the no-limits
		// layout flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    final WindowManager.LayoutParams attrs = window.getAttributes();
		    attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		    window.setAttributes(attrs);
		}
		
		MyGame.isSupportMultiTouch = MyActivity.isSupportMultiTouch(this);
	}

	void SdkInit(){
		Log.d("123", "SdkInit: start");
		VivoAdManager.getInstance().init(this, "YOUR_VIVO_AD_APP_ID");

		VivoUnionSDK.login(this);

		// The login, logout and cancel callbacks are registered but take no action.
		VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String openID, String authToken, String userName) {

			}

			@Override
			public void onVivoAccountLogout(int i) {

			}

			@Override
			public void onVivoAccountLoginCancel() {

			}
		});
	}
	@Override
	public void onBackPressed() {
		Log.d("123", "onBackPressed: ");
		// The default back handling is not called; the activity finishes only when the SDK reports
		// the exit confirmed, and a cancel leaves it running.
		VivoUnionSDK.exit(this,new VivoExitCallback(){
			@Override
			public void onExitCancel() {
			}

			@Override
			public void onExitConfirm() {
				MyActivity.this.finish();
			}
		});
	}

	public static boolean isSupportMultiTouch(Context context){
		return context
				.getPackageManager()
				.hasSystemFeature(
						PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
	
	private void initErrorHandler(){
		CrashHandler.getInstance().init(this);
	}
	public void internalCancelNotification(int id){
		// The intent matches SetNotification's class, action and request code id, which lets this
		// PendingIntent identify the scheduled alarm; extras play no part in that match.
		AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE); 
		Intent intent = new Intent(this, MyReceiver.class).setAction(MyReceiver.class.getName());
		PendingIntent pintent = PendingIntent.getBroadcast(this, id,    
			     intent, PendingIntent.FLAG_CANCEL_CURRENT); 
		alarm.cancel(pintent);
	}
	
	
	public void internalSetNotification(int id, long delay, String Title, String Msg){
		// Passes the activity class name as unityClass and a fixed type string into the broadcast
		// extras.
		SetNotification(id, ActivityName, delay, Title, Msg, "type");
	}

	private void SetNotification(int id, String UnityClass, long delay, String Title, String Msg, String Type){
		AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE); 
		Intent intent = new Intent(this, MyReceiver.class).setAction(MyReceiver.class.getName());
		intent.putExtra("title", Title);
		intent.putExtra("message", Msg);
		intent.putExtra("id", id);
		intent.putExtra("unityClass", UnityClass);
		intent.putExtra("Type", Type);
		// id 0, and any id other than 1 or 2, fires once after delay ms; ids 1 and 2 repeat daily,
		// and id 1 ignores delay.
		if(id == 0){
			PendingIntent pintent=PendingIntent.getBroadcast(this,id, intent, PendingIntent.FLAG_UPDATE_CURRENT);  
			
			alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pintent);
		}else if(id == 1){// daily at 8 o'clock
            Time t=new Time();
            t.setToNow();
            int hourseLeave = 8;
            // Time fields are local time, so the 8 o'clock target is local.
            int hour = t.hour;
            int minute = t.minute;
            int second = t.second;
            if(hour >= hourseLeave)hourseLeave = 24 + hourseLeave;
            // Example: at 10:30:00, hour 10 >= 8 makes the target 32, so the delay is (115200 -
            // 37800) * 1000 = 77400000 ms, 21.5 h, landing on 08:00. From 08:00 on the alarm is
            // the next day's. At most 32 * 3600 * 1000 ms, which fits in an int.
            long delayT = ((hourseLeave * 3600) - (hour * 3600 + minute * 60 + second)) * 1000;
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, delayT + System.currentTimeMillis(), AlarmManager.INTERVAL_DAY,PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));  
        }
		else if(id == 2){// daily, at the middle of the day the delay falls in
			
			long curTimeCount = System.currentTimeMillis() + delay;
			long oneDayTime = AlarmManager.INTERVAL_DAY;
			long dayBegin = AlarmManager.INTERVAL_HALF_DAY;
			// Epoch milliseconds are floored to whole days, so the first trigger is 12:00 UTC of
			// the day containing now plus delay; for example, a sum of 108000000 ms (1.25 days)
			// gives 86400000 + 43200000 = 129600000 ms.
			dayBegin = dayBegin + (curTimeCount / oneDayTime) * oneDayTime;  
			alarm.setRepeating(AlarmManager.RTC_WAKEUP, dayBegin, AlarmManager.INTERVAL_DAY,PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));  
		}
		else{
			alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));  
		}
	}
	public MyGame getGame() {
		return game;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		if(game != null){
			// The game is told it is going off before the framework tears the activity down.
			game.setNotificationGameOff();
		}
		super.onDestroy();
	
		// An instance finished by a newer one leaves that one, and the process, running.
		if (instance == this) {
			instance = null;
			System.exit(0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(game != null){
			game.onResume();
		}
	}


	@Override  
	public void onWindowFocusChanged(boolean hasFocus) {  
	    if(game != null){		
			if(hasFocus){
				// Focus is set before playScreenMusic because that method does nothing while focus
				// is false.
				game.setGetFocus(true);
				game.playScreenMusic();
			}
			else{
				game.setGetFocus(false);
			}
	    }
	    super.onWindowFocusChanged(hasFocus);  
	}

	public boolean onRate(){
		boolean canGo = true;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String url = "market://details?id=" + getPackageName();
		intent.setData(Uri.parse(url));
		// isRate is set only once the market intent starts without an exception; with no handler,
		// a toast is posted to the UI thread and false is returned.
		try{
			startActivity(intent);
			Settings.data.isRate = true;
		}catch(Exception ex){
			canGo = false;
			runOnUiThread(new Runnable(){
			
				@Override
				public void run(){
					Toast toast = Toast.makeText(getApplicationContext(), "Market Not Work", Toast.LENGTH_LONG);
					toast.show();
				}
			});
		}
		
		return canGo;
	}
}
