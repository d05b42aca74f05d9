/*
 * Extends the game core with ad hooks, banner placement and audio control, mostly through static
 * helpers that other classes call. Sound effects are not played on the caller's thread: playSound
 * offers them to a bounded queue, and a background thread started in create plays the entries one
 * at a time. Screen changes choose which ad hooks run, and music follows the settings voice flag
 * and the focus flag the activity sets.
 */
package com.norvero.DieWays2.Main;

import android.graphics.Rect;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.unity3d.ads.android.UnityAds;
import com.norvero.Commen.CGame;
import com.norvero.Resource.AudioProcess;
import com.norvero.Screen.LevelSelectScreen;
import com.norvero.Screen.MainMenuScreen;
import com.norvero.util.Settings;
import com.norvero.util.SoundData;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class AndroidGame extends CGame{

	/**
	 * Holds at most 10 pending sounds; offer drops a new one when the queue is full instead of
	 * blocking the caller.
	 */
	private static BlockingQueue<SoundData> queue = new ArrayBlockingQueue<SoundData>(10);

	private static Rect rect;
	
	/**
	 * False after each create, so the next main menu shows the full-screen ad once.
	 */
	private boolean isFirstCreated;
	
	private Runnable soundPlayer = new Runnable() {

		@Override
		public void run() {
			// Runs until the thread is interrupted; each played sound is followed by a 100 ms
			// pause, so queued sounds come out at most about ten per second.
			while (true) {
				try {
					consume(queue.take());
				} catch (InterruptedException ex) {
					System.out.println(ex.getMessage());
					return;
				}
			}

		}

		private void consume(SoundData soundData) {
			try {
				if (soundData != null && soundData.sound != null)
					soundData.sound.play(soundData.volume);
				Thread.sleep(100);

			} catch (Exception ex) {
			}

		}
	};
	
	@Override
	public void create () {
		super.create ();
		new Thread(soundPlayer).start();
		isFirstCreated = false;
	}
	
	/**
	 * Returns true only when an ad was reported showable and neither showing it nor the click
	 * sound threw.
	 */
	public static boolean showUnityAd(){
		boolean canShow = false;
		
		try{
			if(UnityAds.canShow()){
				UnityAds.show();
				playSound("sound/anjian.ogg");
				canShow = true;
			}
		}catch(Exception ex){
		}
		
		return canShow;
	}
	
	public void setOnFSAD_smallClose(){
		
	}
	
	public static void closeFeatureView(){
	}
	
	public static Rect getRect(){
		if(rect == null )
			rect = new Rect();
		// Example: if 50 * density / screen_scaleY comes to 40.7, h is 42 and is clamped up to 55,
		// so the banner spans y 745 to 800.
		int h = (int) ((50 * density / screen_scaleY)) + 2;
			int h2 = MathUtils.clamp(h, 55, 80);
			// banner area at the bottom of a 480x800 screen
			rect.set(0, 800 - h2, 480, 800);
		return rect;
	}
	
	protected void showMainScreenAD(){
		if(!isFirstCreated){
			showfullScreenAd();
			isFirstCreated = true;
		}
		showFeatureViewAD();
	}

	@Override
	public  void setScreen(Screen screen){
		// The main menu may also show a full-screen ad, level select keeps the feature view, and
		// any other screen closes it, all before the screen switch.
		if(screen instanceof MainMenuScreen){
			showMainScreenAD();
		}else if(screen instanceof LevelSelectScreen){
			showFeatureViewAD();
		}else{
			closeFeatureView();
		}
		super.setScreen(screen);
	}

	public static void showFeatureViewAD(){
	}

	public static void showfullScreenAd(){
	}

	public void closeFullScreenAD(){
	}
	
	public boolean isFeatureViewVisible(){
		return false;
	}
	
	public boolean showSmallFullScreenAd(){
		return true;
	}

	public static void playSound(String soundName){
		if(Settings.data.isVoiceOn){
			Sound sound = AudioProcess.getSoundAsset(soundName).getSound();
			if(sound != null){
				// Stopping any running instance first makes a repeated sound restart rather than
				// stack.
				try{
					sound.stop();
				}catch(Exception ex){
					
				}
				queue.offer(new SoundData(sound, 1));
			}
		}
	}
	
	public static void playMusic(String musicName){
		if(Settings.data != null){
			AudioProcess.playMusicLoop(musicName);
		}
	}
	
	public static void playMusic(String musicName, float volume){
		if(Settings.data != null){
			AudioProcess.playMusicLoop(musicName);
			AudioProcess.setMusicVolume(musicName, volume);
		}
	}
	
	public static void setMusicVolume(String musicName, float volume){
		if(Settings.data != null){
			// Volume changes are ignored while voice is off.
			if(Settings.data.isVoiceOn)
				AudioProcess.setMusicVolume(musicName, volume);
		}
	}
	
	public static void pauseMusic(String musicName){
		if(Settings.data != null){
			AudioProcess.pauseMusic(musicName);
		}
	}
	

	
	public static void playSound(String soundName, float volume){
		if(Settings.data.isVoiceOn){
			Sound sound = AudioProcess.getSoundAsset(soundName).getSound();
			if(sound != null){
				try{
					sound.stop();
				}catch(Exception ex){
					
				}
				queue.offer(new SoundData(sound, volume));
			}
		}
	}
	
	public void playScreenMusic(){
		if(Settings.data != null){
			// Nothing happens without window focus or with screenKind 0; kinds 1 and 2 play only
			// the title track, and any other kind pauses it and resumes the rest.
			if(isGetFocus && screenKind != 0){
				if(screenKind == 1 || screenKind == 2){
					AudioProcess.MusicState = 0;
					AudioProcess.pauseAllMusicCompletly();
					AudioProcess.playMusicLoop("music/title.ogg");
				}else{
					AudioProcess.pauseMusic("music/title.ogg");
					AudioProcess.playAllMusic();
				}
			}
		}
	}
	
	public void AllVoiceStart(){
		Settings.data.isVoiceOn = true;
		AudioProcess.playAllMusic();
	}
	
	public static void AllVoicePause(){
		Settings.data.isVoiceOn = false;
		AudioProcess.pauseAllMusic();
	}

	protected boolean isGetFocus = false;
	
	public void voiceResume(){
		playScreenMusic();
	}
	
	public void setGetFocus(boolean b){
		isGetFocus = b;
	}

	
	public void addNoti() {
		
	}

	public void closeNoti() {
		
	}
}
