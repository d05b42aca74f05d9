/*
 * Builds and runs the main menu on a 480x800 stage: a background, an opening flash animation, a
 * swinging figure with the title, buttons for play, more games, the daily gift and a sale offer,
 * and an exit confirmation panel. The constructor builds the actor tree through createUi and
 * createExitPanel, then wraps the images in ZButton subclasses whose touchOver does the action.
 * Each render refreshes the shop label and sale timers, runs the daily-login check once while
 * online, and starts the opening flash as soon as no page covers the stage. When the flash ends,
 * its listener slides the buttons in from off screen. show sends input to this screen first, for
 * the back key, and then to the stage.
 */
package com.norvero.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.doodlemobile.gamecenter.Platform;
import com.fd.kingsky.frame.flash.FlashListener;
import com.norvero.Commen.ZButton;
import com.norvero.Commen.ZStage;
import com.norvero.Commen.ZStage.KindOfScreen;
import com.norvero.DieWays2.Main.AchieveManagement;
import com.norvero.DieWays2.Main.AndroidGame;
import com.norvero.DieWays2.Main.MyGame;
import com.norvero.KindsOfDeath.Actors.ActorInFlash;
import com.norvero.KindsOfDeath.Groups.DailyGroup;
import com.norvero.KindsOfDeath.Groups.GiftShowGroup;
import com.norvero.KindsOfDeath.Groups.HotSailGroup;
import com.norvero.KindsOfDeath.Groups.SailButtonGroup;
import com.norvero.KindsOfDeath.Groups.ShopGroup;
import com.norvero.Resource.Resource;
import com.norvero.util.FlurryCounter;
import com.norvero.util.NewDayCheck;
import com.norvero.util.Settings;

public class MainMenuScreen implements Screen, InputProcessor {
	private MyGame game;
	private ZStage stage;
	private Group mainMenuGroup;
	private Group upGroup;
	private ActorInFlash beginFlash;
	private Image play,moreGame,daily,outline,moreGameRedSign,outLineSign;
	private Group exitPanel,exitButtonGroup;
	private Image exitWords;
	/**
	 * Guards playGameFlash so the opening flash starts at most once per screen instance.
	 */
	private boolean isShowFlash=false;
	/**
	 * Becomes true after updateLoginOnline has compared login days once, so the streak and gift
	 * logic does not repeat every frame.
	 */
	public boolean isCheckLoginOnline=false;
	private SailButtonGroup sail;
	private HotSailGroup hotSailGroup;
	private DailyGroup dailyGroup;
	public MainMenuScreen(MyGame game) {
		this.game=game;
		ShopGroup.getInstance().setGame(game);
		stage=new ZStage(480, 800, false,
				game.spriteBatch);
		createUi();
		createExitPanel();
		new ZButton(moreGame) {
			@Override
			public void touchOver() {
				// Saving the touched flag keeps the red sign hidden when the menu is built again,
				// because the check below the buttons reads it.
				Settings.data.isTouchedMoreGame=true;
				moreGameRedSign.setVisible(false);
				Platform.getHandler(MainMenuScreen.this.game.context).sendEmptyMessage(2);
				super.touchOver();
			}
		};
		// Online opens the daily group; offline flashes a notice for 1.5 s and then fades it out
		// over 0.5 s.
		new ZButton(daily) {
			@Override
			public void touchOver() {
				if (Settings.online){
					dailyGroup.addGroup(stage);
				}
				else{
					outLineSign.setVisible(true);
					// A previous fadeOut leaves alpha at 0, so it is reset; clearing actions
					// restarts the timer on repeated taps instead of stacking fades.
					outLineSign.getColor().a=1.0f;
					outLineSign.clearActions();
					outLineSign.addAction(Actions.sequence(Actions.delay(1.5f),Actions.fadeOut(0.5f),Actions.run(new Runnable() {
						public void run() {
							outLineSign.setVisible(false);
						}
					})));
				}
				super.touchOver();
			}
		};
		new ZButton(play) {
			public void touchOver() {
				MainMenuScreen.this.game.gotoLevelSelectScreen(false);
				super.touchOver();
			}
		};
		new ZButton(sail) {
			@Override
			public void touchOver() {
				hotSailGroup.PageIn(stage);
				super.touchOver();
			}
		};
		// The flash stays paused until render sees no page open on the stage.
		isShowFlash=false;
		beginFlash.setPause();
		if(Settings.data.isTouchedMoreGame||Settings.isFirstLogin)
			moreGameRedSign.setVisible(false);
		else
			moreGameRedSign.setVisible(true);
		// Alpha 0 keeps both signs invisible until playerEnd fades them in, even when the red sign
		// is marked visible.
		moreGameRedSign.getColor().a=0.0f;
		outline.getColor().a=0.0f;
	}
	public ZStage getStage() {
		return stage;
	}
	private Image getImage(String name,float x,float y){
		Image img=new Image(Resource.MenuAsset.findRegion(name));
		img.setPosition(x, y);
		return img;
	}
	private void createUi(){
		mainMenuGroup=new Group();
		mainMenuGroup.setTransform(false);
		dailyGroup=new DailyGroup();
		// When the sale page closes and the stored sale kind is -1, the sale button is taken off
		// the menu.
		hotSailGroup=new HotSailGroup(){
			protected void pageOutListner() {
				if(Settings.getHotSailKind()==-1)
					sail.remove();
				super.pageOutListner();
			}
		};
		// sail is not added to mainMenuGroup here; it appears only when updateHotSailButton adds
		// it.
		sail=new SailButtonGroup();
		sail.setPosition(8, 446);
			Image background=getImage("mainGameBg", 0, 0);
			Image person=getImage("mainGamePerson", -74f, -74f);
			Image line=getImage("mainGameLine", -10f, 100);
			Image name=getImage("mainGameName", 12, 591);
			play=getImage("gamePlay", 123, 260);
			moreGame=getImage("moregames", 123, 130);
			// Both signs are placed from the buttons' final positions, which is why they are
			// computed before the buttons are moved off screen below.
			moreGameRedSign=getImage("outline", moreGame.getX()+moreGame.getWidth()-20, moreGame.getHeight()+moreGame.getY()-20);
			daily=getImage("daily", 14, 340);
			outline=getImage("outline", daily.getX()+75,daily.getY()+75);
			outLineSign=getImage("outLineSign", daily.getX()+26,daily.getY()+95);
			// buttons start off screen and slide in once the opening flash ends
			play.setX(-240);
			moreGame.setX(480);
			daily.setX(-110);
			sail.setX(-110);
			outLineSign.setVisible(false);
			// A tap hides the offline notice; returning false leaves the touch unclaimed, so the
			// listener gets no later events for it.
			outLineSign.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					outLineSign.setVisible(false);
					return false;
				}
			});
			beginFlash=new ActorInFlash("Flash/beginning.xml", Resource.MenuAsset.getTextureAtlas(),new Vector2(-115,0), false,1);
			beginFlash.setIsShowTheEndView(true);
			beginFlash.addListener(new FlashListener() {
				
				@Override
				public void responeTimeEvent() {
				}
				
				// With upTime 0.4 and otherTime 0.3, the title drops during 0–0.4 s, the buttons
				// wait 0.5 s and slide in by 0.8 s, and the signs wait 0.8 s and fade in by 0.9 s.
				@Override
				public void playerEnd() {
					float upTime=0.4f;
					float otherTime=0.3f;
					moreGameRedSign.getColor().a=0.0f;
					moreGameRedSign.addAction(Actions.sequence(Actions.delay(upTime+otherTime+0.1f),Actions.fadeIn(0.1f)));
					outline.getColor().a=0.0f;
					outline.addAction(Actions.sequence(Actions.delay(upTime+otherTime+0.1f),Actions.fadeIn(0.1f)));
					upGroup.addAction(Actions.moveTo(0, 0, upTime, Interpolation.pow2Out));
					play.addAction(Actions.sequence(Actions.delay(upTime+0.1f),Actions.moveTo(123, 260,otherTime, Interpolation.pow2Out)));
					moreGame.addAction(Actions.sequence(Actions.delay(upTime+0.1f),Actions.moveTo(123, 130,otherTime, Interpolation.pow2Out)));
					daily.addAction(Actions.sequence(Actions.delay(upTime+0.1f),Actions.moveTo(14, 340,otherTime, Interpolation.pow2Out)));
					sail.addAction(Actions.sequence(Actions.delay(upTime+0.1f),Actions.moveTo(8, 446,otherTime, Interpolation.pow2Out)));
				}
			});
		Group upGroupMain=new Group();
		upGroupMain.setSize(100, 200);
		// The origin sits at the group's top-left (0, 200), so the figure swings from its top like
		// a pendulum.
		upGroupMain.setOrigin(0, upGroupMain.getHeight());
		upGroupMain.setPosition(328, 417);
		upGroupMain.addActor(person);
		upGroupMain.addActor(line);
		float action_time=0.5f;
		float roteValue=30;
		// One swing cycle goes +30°, back, −30°, back, 0.5 s each, so it takes 2 s and repeats
		// forever.
		upGroupMain.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(roteValue, action_time, Interpolation.pow2Out),Actions.rotateBy(-roteValue, action_time, Interpolation.pow2In)
				,Actions.rotateBy(-roteValue, action_time, Interpolation.pow2Out),Actions.rotateBy(roteValue, action_time, Interpolation.pow2In))));
		upGroup=new Group();
		upGroup.setTransform(false);
		upGroup.addActor(upGroupMain);
		upGroup.addActor(name);
		// The title group starts 480 px above its resting place, and playerEnd moves it down to
		// (0, 0).
		upGroup.setPosition(0, 480);
		// Add order is draw order: the background is drawn first and the signs on top of the
		// buttons.
		mainMenuGroup.addActor(background);
		mainMenuGroup.addActor(beginFlash.getActor());
		mainMenuGroup.addActor(upGroup);
		mainMenuGroup.addActor(play);
		mainMenuGroup.addActor(daily);
		mainMenuGroup.addActor(moreGame);
		mainMenuGroup.addActor(moreGameRedSign);
		mainMenuGroup.addActor(outline);
		mainMenuGroup.addActor(outLineSign);
		stage.addActor(mainMenuGroup);
	}
	/**
	 * Each null check skips its part if that part has not been built. addActor re-parents sail to
	 * the end of the menu's children, so repeated calls keep it drawn on top.
	 */
	public void updateHotSailButton(int kind){
		if(mainMenuGroup!=null)
			mainMenuGroup.addActor(sail);
		if(hotSailGroup!=null)
			hotSailGroup.setHotSailKind(kind);
	}
	private void createExitPanel(){
		exitPanel=new Group();
		exitPanel.setTransform(false);
		exitPanel.setSize(480, 800);
		exitWords=getImage("exitWords", 80+7, 273+400);
		Image yes=getImage("exitYes", 18, 70);
		Image moreGame=getImage("exitMoreGame", 162, 70);
		Image no=getImage("exitNo", 344, 70);
		exitButtonGroup=new Group();
		exitButtonGroup.setTransform(false);
		// Yes logs the game's energy use before leaving the app.
		new ZButton(yes) {
			public void touchOver() {
				FlurryCounter.flurryLog_UseEnergyEachGame(MainMenuScreen.this.game.useEg);
				Gdx.app.exit();
				super.touchOver();
			}
		};
		new ZButton(no) {
			
			@Override
			public void touchOver() {
				removeExitPanel();
				super.touchOver();
			}
		};
		new ZButton(moreGame) {
			@Override
			public void touchOver() {
				removeExitPanel();
				Platform.getHandler(MainMenuScreen.this.game.context).sendEmptyMessage(2);
				super.touchOver();
			}
		};
		exitButtonGroup.addActor(yes);
		exitButtonGroup.addActor(no);
		exitButtonGroup.addActor(moreGame);
		exitPanel.addActor(exitWords);
		exitPanel.addActor(exitButtonGroup);
	}
	/**
	 * Pending slide actions from addRemoveAdAction are cleared so they cannot shift the new
	 * layout.
	 */
	public void addExitPanel(){
		exitButtonGroup.clearActions();
		exitWords.clearActions();
		// With the ad, the words sit at y 673 and the buttons at 0, leaving a gap between them;
		// without it, they use 443 and 230.
		if(game.showSmallFullScreenAd()){
			exitWords.setPosition(80+7, 273+400);
			exitButtonGroup.setPosition(0,0);
			}
		else{
			exitButtonGroup.setPosition(0,230);
			exitWords.setPosition(80+7, 13+430);
		}
		// Paging in EXIT makes PageSee report it, so the back key closes the panel and the opening
		// flash is held back.
		stage.PageIn(KindOfScreen.EXIT);
		stage.addActor(exitPanel);
		AndroidGame.closeFeatureView();
	}
	/**
	 * Undoes addExitPanel: it pages the stage out, drops the panel, closes the full-screen ad and
	 * brings the feature view back.
	 */
	public void removeExitPanel(){
		stage.PageOut();
		exitPanel.remove();
		game.closeFullScreenAD();
		AndroidGame.showFeatureViewAD();
	}
	/**
	 * Moving the buttons up 230 and the words down 230 turns the ad layout into the no-ad layout:
	 * 0 becomes 230 and 673 becomes 443.
	 */
	public void addRemoveAdAction(){
		exitButtonGroup.addAction(Actions.moveBy(0, 230, 0.2f, Interpolation.pow2Out));
		exitWords.addAction(Actions.moveBy(0, -230, 0.2f, Interpolation.pow2Out));
	}
	@Override
	public void render(float delta) {
		ShopGroup.getInstance().updateEgLabel();
		sail.updateTime(Settings.data.hotSaleLastTime);
		hotSailGroup.updateTime(Settings.data.hotSaleLastTime);
		updateLoginOnline();
		updateShowBeginFlash();
		stage.act();
		stage.draw();
	}

	/**
	 * The flash waits while any page such as daily, sale or exit is open, and starts on the first
	 * frame the stage shows none.
	 */
	private void updateShowBeginFlash() {
		if(!isShowFlash)
			if(stage.PageSee()==KindOfScreen.NONE)
				playGameFlash();
	}

	private void playGameFlash() {
		if(!isShowFlash){
			isShowFlash=true;
			beginFlash.play();
			// The kick sound is timed to play 1 s into the flash through an action on the flash
			// actor.
			beginFlash.getActor().addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					AndroidGame.playSound("sound/kickfish_kick.ogg",0.5f);
				}
			})));
		}
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// Every InputProcessor method here except keyDown does nothing and returns false, and
		// keyDown returns false too, so all events also reach the stage.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	public void updateLoginOnline(){
		if(Settings.data!=null){
			// The gift marker shows only while the daily gift has not been collected.
			if(Settings.data.isGotDalyGiftTime)
				outline.setVisible(false);
			else
				outline.setVisible(true);
			if(!isCheckLoginOnline&&Settings.online){
				int isSameDay= NewDayCheck.isSameDay(Settings.data.lastLoginTime, Settings.lastLoginTime);
				// The gift is reopened when the day check returns −1 or 1, or returns 0 with the
				// gift not yet taken; it pops up by itself except on first login.
				if(isSameDay==-1||isSameDay==1||(isSameDay==0&&!Settings.data.isGotDalyGiftTime)){
					Settings.data.isGotDalyGiftTime=false;
					dailyGroup.updateDailyState(Settings.data.isGotDalyGiftTime);
					if(!Settings.isFirstLogin)
						dailyGroup.addGroup(stage);
				}else
					dailyGroup.updateDailyState(Settings.data.isGotDalyGiftTime);
				// A result of 1 adds a day to the login streak and reports it to achievements 24
				// and 25; −1 resets it to 0; 0 leaves it.
				if(isSameDay==1){
					Settings.data.endlessLoginDays++;
					AchieveManagement.getInstance().addCompleteTop(24, Settings.data.endlessLoginDays);
					AchieveManagement.getInstance().addCompleteTop(25, Settings.data.endlessLoginDays);
				}else if(isSameDay==-1)
					Settings.data.endlessLoginDays=0;
				// Storing this login time makes it the reference for the next comparison.
				Settings.data.lastLoginTime=Settings.lastLoginTime;
				isCheckLoginOnline=true;
			}
		}
	}
	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
	
	}

	@Override
	public void dispose() {
		if (stage!=null)
			stage.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// The back key is ignored only when game exists with screenKind 0. With no page open it
		// closes the full-screen ad; otherwise it closes whichever page PageSee reports and plays
		// a click sound.
		if(keycode==Keys.BACK&&(game==null||game.screenKind!=0)){
			KindOfScreen kind=stage.PageSee();
			if (stage!=null&&kind==KindOfScreen.NONE) {
				game.closeFullScreenAD();
			}else {
				
				if(kind==KindOfScreen.EXIT)
					removeExitPanel();
				else if(kind==KindOfScreen.DAILY){
					dailyGroup.removeGroup();
				}else if(kind==KindOfScreen.SALE){
					hotSailGroup.PageOut();
				}else if(kind==KindOfScreen.GIFTSHINING){
					GiftShowGroup.getInstance().PageOut();
				}else if(kind==KindOfScreen.SHOP){
					ShopGroup.getInstance().removeShopAction(this.stage);
				}
				AndroidGame.playSound("sound/anjian.ogg");
			}
		}
		// Returning false lets the stage receive the key as well.
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	/**
	 * Touches are never consumed here, so the stage's buttons handle them.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


}
