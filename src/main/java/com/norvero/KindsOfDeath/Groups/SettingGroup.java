/*
 * Builds the settings screen as a book-styled page with sound and notification switches, a credits
 * list and a back button. The constructor has to call createUi first, because the listeners it
 * then attaches use the switch and button images created there. PageIn stores the stage, loads
 * both switches from Settings.data and shows the page. PageOut uses that stored stage to leave it,
 * so it only works after PageIn.
 */
package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.norvero.Commen.ZButton;
import com.norvero.Commen.ZLabel;
import com.norvero.Commen.ZStage;
import com.norvero.DieWays2.Main.AndroidGame;
import com.norvero.DieWays2.Main.MyGame;
import com.norvero.Resource.Resource;
import com.norvero.util.FlurryCounter;
import com.norvero.util.Settings;

public class SettingGroup extends Group{
	private Image backButton;
	private ZStage stage;
	private settingScrollPanel soundScroll,notiScroll;
	private MyGame game;
	public SettingGroup(MyGame g){
		game = g;
		createUi();
		// Wrapping the image in ZButton makes a finished press of the back button close the page.
		new ZButton(backButton){
			public void touchOver() {
				PageOut();
				super.touchOver();
			}
		};
		soundScroll.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The switch's own state decides the direction. Turning it off pauses all audio,
				// and turning it on restarts audio through the game; the click sound plays after
				// either change.
				if(soundScroll.getIsOn()) {
					AndroidGame.AllVoicePause();
					soundScroll.setIsOn(false);
				}else{
					game.AllVoiceStart();
					soundScroll.setIsOn(true);
				}
				AndroidGame.playSound("sound/anjian.ogg");
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		notiScroll.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Turning notifications off records the choice in Settings.data, closes
				// notifications through the game and logs an analytics event. Turning them on only
				// records the choice.
				if(notiScroll.getIsOn()) {
					Settings.data.isNotiOn = false;
					game.closeNoti();
					notiScroll.setIsOn(false);
					FlurryCounter.flurryLog_Notification();
				}else{
					Settings.data.isNotiOn = true;
					notiScroll.setIsOn(true);
				}
				AndroidGame.playSound("sound/anjian.ogg");
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	private void createUi() {
		// The page covers the whole 480x800 screen; transform is off, so children draw without an
		// extra transform.
		setSize(480, 800);
		setTransform(false);
		//Add Background Texture		
		Image bookColor = getImage("bookColor", 0, 100, 422, 580); 
		// A narrow strip 19.5 wide is stretched down the 580-unit height of the book.
		Image bookBg = getImage("bookBg", 0, 100, 19.5f, 580);
		Image bookRight = getImage("bookRight", 422, 100);
		Image bookDown = getImage("bookDown", 0, 1);
		Image bookUp = getImage("bookUp", 0, 679);

		//Add button textures
		backButton = new Image(Resource.MenuAsset.findRegion("backButton"));
		backButton.setPosition(18, 741);
		//add font & Sign textures
		Image options = getImage("options",180,676);
		Image sound = getImage("sound",65,610);
		Image notification = getImage("notification",65,540);
		//add creditItems & font
		Image credits = getImage("credits",0,0);
		// The credits heading is centred on x = 240, half of the 480 page width.
		credits.setPosition(240 - credits.getWidth()/2,460);
		Group creditLabels = new Group();
		// Role titles and names alternate between two colours, and every label is centred on x =
		// 240, going down the page.
		creditLabels.addActor(new ZLabel("Product Manager",240,410,Resource.font1.getFont(),new Color(162/255f, 110/255f, 105/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Robin",240,373,Resource.font1.getFont(),new Color(78/255f, 85/255f, 88/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Engineer",240,317,Resource.font1.getFont(),new Color(162/255f, 110/255f, 105/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Casey",240,280,Resource.font1.getFont(),new Color(78/255f, 85/255f, 88/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Quality Assurance",240,227,Resource.font1.getFont(),new Color(162/255f, 110/255f, 105/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Morgan",240,190,Resource.font1.getFont(),new Color(78/255f, 85/255f, 88/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Artist",240,137,Resource.font1.getFont(),new Color(162/255f, 110/255f, 105/255f, 1),1,true));
		creditLabels.addActor(new ZLabel("Taylor",240,100,Resource.font1.getFont(),new Color(78/255f, 85/255f, 88/255f, 1),1,true));
		//Add some settingScroll

		soundScroll = new settingScrollPanel();
		soundScroll.setPosition(274, 603);
		notiScroll = new settingScrollPanel();
		notiScroll.setPosition(274,532);
		
		addActor(bookColor);
		addActor(bookBg);
		addActor(bookRight);
		addActor(bookDown);
		addActor(bookUp);
		addActor(credits);
		addActor(creditLabels);
		addActor(options);
		addActor(sound);
		addActor(notification);
		addActor(soundScroll);
		addActor(notiScroll);
		// Actors draw in the order they are added, so the switches and the back button come last
		// and sit above the background.
		addActor(backButton);
	}

	public void PageIn(ZStage st){
		stage = st;
		//Load voice & notification settings
		soundScroll.setIsOn(Settings.data.isVoiceOn);
		notiScroll.setIsOn(Settings.data.isNotiOn);
		stage.PageIn(ZStage.KindOfScreen.SETTING);
		stage.addActor(this);
		MyGame.addPageIn(0);
	}
	public void PageOut(){
		stage.PageOut();
		this.remove();
		MyGame.addPageOut(0);
	}

	/**
	 * Shared helper that places an atlas image at its natural size; the five-argument overload
	 * below also stretches it to the given size.
	 */
	private Image getImage(String name,float x,float y){
		Image im = new Image(Resource.MenuAsset.findRegion(name));
		im.setPosition(x, y);
		return im;
	}
	private Image getImage(String name,float x,float y,float width,float height){
		Image im = new Image(Resource.MenuAsset.findRegion(name));
		im.setPosition(x, y);
		im.setSize(width, height);
		return im;
	}
}
