/*
 * Hosts the Unity player as the whole content view and passes lifecycle, memory, configuration,
 * focus and input events on to it. onCreate sets up Umeng analytics and the TopOn ad SDK before
 * creating the player. It then opens MainActivity's splash ad on every launch except the first one
 * recorded in preferences. UMEvent sends a named analytics event tagged with the same channel
 * string used at init.
 */
package com.vellalia.chickdisco;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.anythink.core.api.ATSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity 
{	
	protected UnityPlayer mUnityPlayer; 
    
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Android requires window features to be requested before any content is set, so this
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// init友盟SDK
		// Umeng Sdk
		UMConfigure.setLogEnabled(true);//设置测试模式
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "topon_toutiao", UMConfigure.DEVICE_TYPE_PHONE, "");
		//topon
		ATSDK.setNetworkLogDebug(true); // 设置SDK Debug日志开关
		// The application context is used here, which outlives this activity.
		ATSDK.init(getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
		Log.i("TAG", "TopOn SDK version: " + ATSDK.getSDKVersionName());
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// The splash activity is started after the player is set as content, so it opens on top of
		// the game.
		if (IsCanShowSplash()){
			Intent intent = new Intent(UnityPlayerActivity.this, MainActivity.class);
			startActivity(intent);
		}
		mUnityPlayer.requestFocus();
	}


	/**
	 * Returns false on the first launch and true on later ones. On the first call the stored count
	 * is 0, so 1 is written and false returned; the next call reads 1 and returns true.
	 * getPreferences keeps this value in a file private to this activity.
	 */
	public  Boolean IsCanShowSplash(){
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		int loginNum = prefs.getInt("firstLogin", 0);
		if (loginNum==0){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("firstLogin", 1);
			editor.apply();
			// apply writes to disk later, but the in-memory value is already 1, so this log reads
			// 1.
			Log.i("TAG", "不播放开平" + prefs.getInt("firstLogin", 0));
			return false;
		}else {
			Log.i("TAG", "播放开平" + loginNum);
			return  true;
		}
	}

	// 友盟事件统计
	public void UMEvent(String inMain) {
		MobclickAgent.onEvent(UnityPlayerActivity.this,inMain,"topon_toutiao");

	}

	@Override protected void onNewIntent(Intent intent)
	{ 
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		setIntent(intent);
	}
		
	@Override protected void onDestroy ()
	{
		mUnityPlayer.destroy();		
		super.onDestroy();
	}
	
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}
	
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}
	
	@Override protected void onStart()
	{
		super.onStart();
		mUnityPlayer.start();
	}
	
	@Override protected void onStop()
	{
		super.onStop();
		mUnityPlayer.stop();
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}
	
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical trim level is treated as low memory for the player.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);		
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
	
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only ACTION_MULTIPLE events go straight to the player here. Other key events take normal
		// dispatch, which reaches onKeyDown and onKeyUp below, and those pass them to the player
		// too.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event) 
	{
		return mUnityPlayer.injectEvent(event);
	}
	
	@Override public boolean onGenericMotionEvent(MotionEvent event) 
	{
		return mUnityPlayer.injectEvent(event);
	}

}
