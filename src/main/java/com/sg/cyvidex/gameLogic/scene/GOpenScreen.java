/*
 * Builds the opening screen: it loads the atlases, makes music and sound follow the dialog's music
 * setting, and lays out a background with two notice labels, an animated logo and a looping
 * particle prompt. A click on the opening group plays a sound and switches to the menu screen.
 * init then fixes the strategy case in GMessage, from GMain.dialog.initSGManager() when
 * GMessage.judgeAB is set and otherwise case 0. It then calls initjifeicelv, which writes the
 * static popup and price fields that code elsewhere reads. dispose clears the UI layer and unloads
 * this screen's atlases.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.animation.GSimpleAnimation;
import com.sg.cyvidex.core.exSprite.particle.GParticleSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.transitions.GTransition;
import com.sg.cyvidex.core.transitions.GTransitionRotationScale;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GLayerGroup;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRes;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GOpenScreen extends GScreen {
	private TextureAtlas openBgAtlas;//界面纹理
	private TextureAtlas menuAtlas;
	private GLayerGroup openGroup;//批准文号
	/**
	 * The static flags below are written only by initjifeicelv; each case sets just its own flags
	 * and leaves the rest with their earlier values.
	 */
	public static boolean continuousPop;//破屏接触无效
	public static boolean landPop;//横屏弹
	public static boolean hitAnyWhere;//点任意地方有效
	public static boolean getRightCorner;//弹右上文字1*1
	/**
	 * Starts true; only case 0 and case 1 set it false.
	 */
	public static boolean XRightTop = true;//左上*X/右上*X
	public static boolean XLeftTop;//右上*X/左上*X
	public static boolean shopPop;//弹窗商店
	public static boolean autoPop;//自动弹窗
	public static boolean addgetRightTop;//右上角修改成1*1
	public static boolean delay;//无法打开即放弃
	public static boolean hand;//插手点击有效
	public static boolean extendedX;//关闭键X变大
	public static int price = 0;//计费档位
	public static int button = 0;//计费档位弹窗点击方式，1是右跳转&破屏接触无效。2是左跳转
	private GLayerGroup logoGroup;
	private TextureAtlas payAtlas;
	/**
	 * These three hold entries 0, 1 and 2 of GMain.dialog.initSGManager().
	 */
	static String isABCDEF;
	static String isMMorJD;
	static String isQianMing;
	public GOpenScreen() {
	}

	@Override
	public void init() {
		GMenu.publicAtlas = GAssetsManager.getTextureAtlas("ui/ui_public.pack");
		GUITools.initPublicImage();
		openBgAtlas = GAssetsManager.getTextureAtlas("ui/openbg.pack");
		menuAtlas = GAssetsManager.getTextureAtlas("ui/menu.pack");
		
		// Copies the rank from the rank list into the play data, then from there into
		// GRankUpScreen.currentRank.
		GPlayData.setUserRank(GRankListScreen.getUserRank());
		GRankUpScreen.currentRank = GPlayData.getUserRank();
		
		if(GMessage.isHave360SDK){
			if(!GPlayData.getIsGotGifts3()){
				initGift();
			}
		}

		GUITools.initAchGroup();//成就

		// Music, sound and the saved silence flag all follow one setting: when music is disabled,
		// all three are silenced.
		GSound.setMusicSilence(!GMain.dialog.isMusicEnable());
		GSound.setSoundSilence(!GMain.dialog.isMusicEnable());
		GPlayData.setIsSilence(!GMain.dialog.isMusicEnable());

		GSound.initMusic("bgm_menu.ogg");
		GSound.playMusic();
		Image bg = new Image(openBgAtlas.findRegion("open"));

		String banhao = "批准文号:新广出审[2016]2284号\n出版物号:ISBN 978-7-7979-0991-4";
		Label banhaoLabel = GUITools.getText(banhao, Color.WHITE, 1);
		banhaoLabel.setFontScale(0.8f);
		banhaoLabel.setPosition(5, 5);
		openGroup = new GLayerGroup();
		openGroup.setWidth(480);
		openGroup.setHeight(GMain.screenHeight);
		String zhaogao = "抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当。\n适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活。";
		Label zhaogaoLabel = GUITools.getText(zhaogao, Color.WHITE, 1);
		zhaogaoLabel.setFontScale(0.8f);
		zhaogaoLabel.setPosition(19, 758);
		logoGroup = new GLayerGroup();
		openGroup.addActor(bg);
		openGroup.addActor(zhaogaoLabel);
		openGroup.addActor(banhaoLabel);
		// Leaving goes through a rotation-scale transition of 0.2 to the menu screen.
		openGroup.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("sure.ogg");
						GTransition transition = GTransitionRotationScale.init(0.2f, 0);
						setScreen(GMain.menuScreen(), transition);
				super.clicked(event, x, y);
			}
		});
		GStage.addToLayer(GLayer.ui, openGroup);

		// The logo is centred horizontally on the 480-wide layout (x = 240) at y = 140.
		initLogo(480/2f, 140);
		initTouchContinue();

		GUITools.addAchtolayer();
		System.out.println("GMessage.judgeAB:"+GMessage.judgeAB);
        // Runs once with the CASE already in GMessage, before the dialog can replace it.
        initjifeicelv(GMessage.CASE); 
		if (GMessage.judgeAB) {
			isABCDEF = GMain.dialog.initSGManager()[0];
			isMMorJD = GMain.dialog.initSGManager()[1];
			isQianMing = GMain.dialog.initSGManager()[2];
			String ispause = GMain.dialog.initSGManager()[3];		

			// Only entry 0 is checked for null; when it is present, entries 1 and 3 must also be
			// numeric, or parseInt throws NumberFormatException.
			if (isABCDEF != null) {
				GMessage.CASE = Integer.parseInt(isABCDEF);
				
				GMessage.isSDKPay = Integer.parseInt(isMMorJD);
				GMessage.isPause = Integer.parseInt(ispause);
				
				System.out.println("策略GMessage.CASE=:"+GMessage.CASE);
				System.out.println("改变计费channel:"+GMessage.isSDKPay);
				
				// Maps CASE to isCaseA. For example, case 3 gives isCaseA 2 and sets isDbao; a
				// negative CASE or one above 4 gives 5.
				switch (GMessage.CASE) {
				case 0:
					GMessage.isCaseA = 0;
					break;
				case 1:
					GMessage.isCaseA = 1;
					 GMessage.isB = true;
					break;
				case 2:
					GMessage.isCaseA = 2;
					break;
				case 3:
					GMessage.isCaseA = 2;
					GMessage.isDbao = true;
					break;
				case 4:
					GMessage.isCaseA = 4;
					GMessage.iszhudongSendGift=true;
					break;
				default:
					GMessage.isCaseA = 5;
					break;
				}
			}
			// Runs even when entry 0 was null, so isMyJd is cleared whenever the pay channel is 2
			// or getSimId() reports -1.
			if(GMessage.isSDKPay==2 || GMain.dialog.getSimId() == -1){
				GMessage.isMyJd = false;
			}
			initjifeicelv(GMessage.CASE);
		}else {
			// With no judgement, case 0 is forced: price 0, button 0, and the corner and right-top
			// X flags cleared.
			GMessage.CASE=0;
			GMessage.isCaseA=0;
			initjifeicelv(GMessage.CASE);
		}
	}
	
	/**
	 * Case 1, for example, gives price 2, button 1, continuous pop, hit anywhere, corner text,
	 * left-top X and 1*1 top right. Any value outside 0 to 4 changes nothing.
	 */
	void initjifeicelv(int cases){

		switch (cases) {
		case 0:
			price = 0;
			button = 0;
			getRightCorner=false;
    		XRightTop=false;
			break;
		case 1:
			price = 2;
			button = 1;
			continuousPop = true;
			hitAnyWhere = true;
			getRightCorner = true;
    		XLeftTop = true;
    		addgetRightTop = true;
    		XRightTop = false;
			break;
		case 2:
			price = 2;
			button = 2;
    		getRightCorner = true;
    		XRightTop = true;
			break;
		case 3:
			price = 2;
			button = 1;
			delay = true;
			hitAnyWhere = false;
    		getRightCorner = true;
    		XLeftTop = true;
    		addgetRightTop = true;
			break;
		case 4:
			price = 0;
			button = 2;
    		getRightCorner = true;
    		XRightTop = true;
			break;
		}
	}
	/**
	 * Reads songgeChannel.txt as a properties file and returns its songgeChannel value. It returns
	 * null if loading throws IOException or the key is absent, and the stream is closed in finally
	 * on both paths.
	 */
	public static String getChannel(){
		InputStream file = GRes.openFileHandle("songgeChannel.txt").read();
		
		Properties prop = new Properties();//属性集合对象
		
         
        try {
			prop.load(file);
		} catch (IOException e) {
			return null;
		} finally {
			StreamUtils.closeQuietly(file);
		}//将属性文件流装载到Properties对象中
        
        return prop.getProperty("songgeChannel");//获取配置集合中的属性值
	}
	private void initTouchContinue() {

		GParticleSystem system = GScene.getParticleSystem("ui_touchcontinue");
		// The prompt sits at x = 240, 250 pixels below the top of the screen, and loops.
		GParticleSprite sprite = system.create(240, GMain.screenHeight - 250);
		sprite.setLoop(true);

		GStage.addToLayer(GLayer.ui, sprite);
	}

	/**
	 * The tile animation and both logo images stay hidden for 0.6 seconds and then appear.
	 * Meanwhile the group plays particle system ui_logo1, waits 0.6 seconds and then plays
	 * ui_logo2.
	 */
	private void initLogo(float x, float y) {
		GSimpleAnimation tileAnimation = new GSimpleAnimation("pklogo", "pklogo", (byte) 2,
				false);
		Group group = new Group();
		tileAnimation.setPosition(x, y);
		tileAnimation.setVisible(false);
		tileAnimation.addAction(Actions.sequence(Actions.delay(0.6f), Actions.visible(true)));
		GParticleSystem logo1 = GScene.getParticleSystem("ui_logo1");
		Action parAction = GUITools.getAction(logo1, x, y, group, 0);
		GParticleSystem logo2 = GScene.getParticleSystem("ui_logo2");
		Action parActions2 = GUITools.getAction(logo2, x, y, group, 0);
		Action action = Actions.sequence(parAction, Actions.delay(0.6f), parActions2);
		group.addAction(action);
		group.addActor(tileAnimation);
		// In scene2d, addActor detaches an actor from its previous parent, so tileAnimation ends
		// up only in logoGroup.
		logoGroup.addActor(tileAnimation);
		logoGroup.addActor(group);
		
		// Every branch picks the same region, so the name is pklogo11-20 whatever the flags.
		String logString = "pklogo11-20";
		if(GMessage.is_YDJD||GMessage.isPPSYDJD||!GMessage.isXiaoMi){
			logString="pklogo11-20";
		}
		if(GMessage.isXiaoMi){
			logString="pklogo11-20";	
		}
		if(GMessage.isZMKX2014){
			logString="pklogo11-20";	
		}
		if(GMessage.is2014ltb){
			logString="pklogo11-20";	
		}
		Image logoImage1 = new Image(menuAtlas.findRegion(logString));
		// Centred on x and placed 83 above y. With y = 140 its bottom edge is at 223.
		logoImage1.setPosition(x - logoImage1.getWidth() / 2, 83 + y);
		logoImage1.setVisible(false);
		logoImage1.addAction(Actions.sequence(Actions.delay(0.6f), Actions.visible(true)));
		// The image is added only when GMessage.is360 is false.
		if(!GMessage.is360){
			logoGroup.addActor(logoImage1);
		}
		
		String logo12 = "pklogo12";
		boolean is2014=false;
		if(GMessage.channel==1||GMessage.is_YDJD){
			is2014=true;
		}
		logo12 =is2014? "pklogo12":"pklogo12-2";
		Image logoImage12 = new Image(menuAtlas.findRegion(logo12));
		// The image chosen from logo12 is always replaced here, by pklogo12-2 when islongo2015 is
		// set and otherwise by pklogo16. The two checks after this force pklogo16.
		if(GMessage.islongo2015){
			logoImage12 = new Image(menuAtlas.findRegion("pklogo12-2"));
		}else {
			logoImage12 = new Image(menuAtlas.findRegion("pklogo16"));
		}
		if(GMessage.isZMKX2014){
			logoImage12 = new Image(menuAtlas.findRegion("pklogo16"));
		}
		if(GMessage.is2014ltb){
			logoImage12 = new Image(menuAtlas.findRegion("pklogo16"));
		}
		// Its top edge sits at y + 80, just under logoImage1. With y = 140 the top is at 220, 3
		// pixels below the other image's bottom at 223.
		logoImage12.setPosition(x - logoImage12.getWidth() / 2, 80 + y - logoImage12.getHeight());
		logoImage12.setVisible(false);
		logoImage12.addAction(Actions.sequence(Actions.delay(0.6f), Actions.visible(true)));
		logoGroup.addActor(logoImage12);

		GStage.addToLayer(GLayer.ui, logoGroup);
	}

	/**
	 * The callback returns true on its first call and does nothing else.
	 */
	private Action getLogoAction(final Actor actor) {
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			@Override
			public boolean act(float delta, Actor actor) {
				return true;
			}
		});
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Clearing the UI layer removes every actor this screen added there. The public atlas
		// loaded in init is not unloaded here.
		GStage.clearLayer(GLayer.ui);
		GAssetsManager.unloadTextureAtlas("ui/openbg.pack");
		GAssetsManager.unloadTextureAtlas("ui/menu.pack");
		// The pay atlas is unloaded only when payAtlas has been assigned.
		if(payAtlas!=null){
			GAssetsManager.unloadTextureAtlas("ui/pay.pack");
		}
		GMain.setScreenId(-1);
	}
	
	/**
	 * init calls this only when GMessage.isHave360SDK is set and GPlayData reports that the gifts
	 * are not yet received; the work itself is passed to GMain.dialog.
	 */
	public void initGift(){
		GMain.dialog.log360();
	}
	
}
