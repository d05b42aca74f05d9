/*
 * Builds one tile of a daily login reward row: a background, the gift icon, a caption, a claimed
 * mark, an optional number badge and a dimming overlay, stacked in that draw order. setIsGot
 * switches the tile between locked, claimable (pulsing icon) and claimed looks. When a gift is
 * collected, addGiftGotAction first puts a full-screen dimmer and an empty holder group into a
 * DailyGroup; addGift then fills that holder with an animated gift copy. Touching the dimmer
 * closes both layers through removeShow and asks the DailyGroup to remove itself.
 */
package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.norvero.Commen.ZLabel;
import com.norvero.Resource.Resource;

public class DailyItem extends Group{
	private Image dailyGift,dark,showDark,dailyNum,dailyGotSign,dailyGotBg;
	private String giftName;
	/**
	 * Resting scale of the gift icon; the pulse animation and the claimed state both scale
	 * relative to it.
	 */
	private float preScale;
	/**
	 * Holder for the animated gift copy; it exists only after addGiftGotAction.
	 */
	private Group group;
	private DailyGroup dailyGroup;
	public DailyItem(String name,int id){
		setSize(104, 142);
		//add MenuItem background 
		dailyGotBg = new Image(Resource.MenuAsset.findRegion("dailyGetBg"));
		//Add MenuItem Icon
		giftName = name;
		dailyGift=new Image(Resource.MenuAsset.findRegion(name));
		dailyGift.setOrigin(dailyGift.getWidth()/2, dailyGift.getHeight()/2);
		//Add MenuItem numInfo
		if(id==1||id==3||id==5||id==7){
			preScale = 0.5f;
			// Integer division picks the badge, e.g. id 5 gives "dailyNum2" and id 7 gives
			// "dailyNum3".
			dailyNum=new Image(Resource.MenuAsset.findRegion("dailyNum"+(id/2)));
			dailyNum.setPosition(getWidth()/2-(dailyNum.getWidth()/2), 10);
		}else {
			dailyNum = null;
			preScale = 1f;
		}
		dailyGift.setScale(preScale);
		// The origin is half the icon's size, so the icon's centre sits at (50,60) inside the
		// 104x142 tile whatever its size.
		dailyGift.setPosition(50-dailyGift.getOriginX(), 60-(dailyGift.getOriginY()));
		//add got sign & dark pic
		dailyGotSign = new Image(Resource.MenuAsset.findRegion("dailyGotSign"));
		dailyGotSign.setPosition(29, 6);
		dark = new Image(Resource.MenuAsset.findRegion("dark"));
		dark.setSize(getWidth(), getHeight());
		// A half-transparent overlay over the whole tile marks a day not yet reached.
		dark.getColor().a = 0.5f;
		
		// The caption is a fixed prefix followed by the day id, placed near the top of the tile.
		ZLabel label = new ZLabel("登录"+id,52, 115, Resource.font1.getFont(), Color.WHITE, 1, true);
		
		addActor(dailyGotBg);
		addActor(dailyGift);
		addActor(label);
		addActor(dailyGotSign);
		if(dailyNum!=null) addActor(dailyNum);
		// The overlay is added last so it draws above every other part of the tile.
		addActor(dark);
		setIsGot(-1);
	}
	 /**
	  * A negative flag means locked, 0 means claimable and any positive value means claimed. The
	  * claimed branch also stops the pulse and resets the scale, so the icon does not stay
	  * part-way through an animation.
	  */
	 public void setIsGot(int flag){
     	float duration = 0.2f;
     	if(flag<0){
     		if(dailyNum!=null)  dailyNum.setVisible(true);
     		dark.setVisible(true);
     		dailyGotSign.setVisible(false);
     	}else if(flag==0){
     		if(dailyNum!=null)  dailyNum.setVisible(true);
     		dark.setVisible(false);
     		dailyGotSign.setVisible(false);
     		dailyGift.clearActions();
     		// With preScale 0.5, the icon loops through 0.525, 0.5, 0.475 and 0.5, each step
     		// taking 0.2 seconds, so one cycle lasts 0.8 seconds.
     		dailyGift.addAction(Actions.forever(Actions.sequence(
     				Actions.scaleTo(preScale*1.05f, preScale*1.05f, duration,Interpolation.pow2Out),
     				Actions.scaleTo(preScale, preScale, duration,Interpolation.pow2In),
     				Actions.scaleTo(preScale*0.95f,preScale*0.95f, duration,Interpolation.pow2Out),
     				Actions.scaleTo(preScale, preScale, duration,Interpolation.pow2In))));
     	}else{
     		if(dailyNum!=null)  dailyNum.setVisible(false);
     		dark.setVisible(false);
     		dailyGotSign.setVisible(true);
     		dailyGift.setScale(preScale);
     		dailyGift.clearActions();
    		dailyGotBg.setDrawable(new TextureRegionDrawable(Resource.MenuAsset.findRegion("dailyGotBg")));
     	}
     }
	 /**
	  * Must run before addGift or removeShow, which use group and dailyGroup set here.
	  */
	 public void addGiftGotAction(DailyGroup dgroup){
		 dailyGroup = dgroup;
		 group = new Group();
		 // Transform is off, so children draw directly without their own transform matrix.
		 group.setTransform(false);
		 showDark = new Image(Resource.MenuAsset.findRegion("dark"));
		 showDark.setSize(480, 800);
		 showDark.getColor().a = 0.7f;
		 // The holder ignores touches, so a tap anywhere reaches showDark underneath.
		 group.setTouchable(Touchable.disabled);
		 showDark.addListener(new InputListener() {
			 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				 removeShow();
				 if(dailyGroup!=null) {  
					 dailyGroup.removeGroup();
				 }
				 return super.touchDown(event, x, y, pointer, button);
			 }
		 });
		 
		 // showDark goes in before the holder, so the gift animation draws above the dimmer.
		 dgroup.addActor(showDark);
		 dgroup.addActor(group);
	 }
	 public void removeShow(){
		 group.remove();
		 showDark.remove();
	 }
	 /**
	  * A flag of -1 copies this tile's own gift icon, 0 shows a full-energy icon, 1 a small-energy
	  * icon and any other value a double-score tool. num is drawn as a label 30 units below the
	  * icon.
	  */
	 public void addGift(int flag,int num){
		 Image im ;
		 if(flag==-1){
			im = new Image(Resource.MenuAsset.findRegion(giftName));
		 }else if(flag==0){
			 im = new Image(Resource.MenuAsset.findRegion("energyFull"));
		 }else if(flag ==1){
			 im = new Image(Resource.MenuAsset.findRegion("energyMin"));
		 }else{
			 im = new Image(Resource.MenuAsset.findRegion("toolDoubleScore"));
		 }
		 im.setScale(0.5f);
		 // The tile's position is added to the icon's local position, so the copy starts over the
		 // tile in the holder's coordinates.
		 im.setPosition(dailyGift.getX()+ getX(),dailyGift.getY()+getY());
		 Image shining = new Image(Resource.MenuAsset.findRegion("hotSailShining"));
		 shining.setOrigin(shining.getWidth()/2, shining.getHeight()/2);
		 shining.getColor().a = 0.5f;
		 // A glow behind the icon turns once every 4 seconds until the holder is removed.
		 shining.addAction(Actions.forever(Actions.rotateBy(360, 4)));
		 shining.setPosition(im.getX()+im.getWidth()/2-shining.getOriginX(), im.getY()+im.getHeight()/2 -shining.getOriginY());
		 group.addActor(shining);
		 group.addActor(im);
		 group.addActor(new ZLabel(num+"",im.getX()+im.getWidth()/2,im.getY() - 30,Resource.font1.getFont(),Color.WHITE,1,true));
		 
		 // The holder starts half-transparent, and fadeIn below raises it to full opacity in 0.2
		 // seconds while the icon grows from 0.5 to full scale.
		 group.getColor().a = 0.5f;
		 im.addAction(Actions.scaleTo(1, 1, 0.2f));
		 // Moves the group so the image centre lands on dailyGroup's origin. For example, an image at
		 // (100,200) that is 100x100, with origin (240,400), moves the group to (90,150).
		 group.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(0.2f),
				 											Actions.moveTo(dailyGroup.getOriginX()-im.getX() - im
						 											.getWidth()/2,dailyGroup.getOriginY()-im.getY() 
						 											- im.getHeight()/2,0.5f,Interpolation.pow2Out))));
	 }
}
