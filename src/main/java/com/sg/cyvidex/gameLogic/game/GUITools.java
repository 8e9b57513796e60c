/*
 * Static helpers for the game's scene2d UI. They build one-shot GSimpleAction steps that spawn
 * particles, play sounds or type text, make labels in three shared fonts, and build overlays:
 * toasts, an achievement banner, exit and tip dialogs, supply and payment panels, and gift and
 * shop icons. Shared state lives in static fields. The fonts must be set before the label helpers
 * run, initAchGroup must run before drawAch, and initPublicImage must run before drawTishi. Each
 * overlay is a Group, often over a dark GShapeSprite mask, that scales or fades in on a GStage
 * layer. Its button listeners remove it and report the outcome through GMessage.
 */
package com.sg.cyvidex.gameLogic.game;

import static com.sg.cyvidex.GMain.screenHeight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.action.exAction.GSimpleAction.ActInterface;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GRecordOne;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.scene.ConfirmSupply;
import com.sg.cyvidex.gameLogic.scene.GGameResultsScreen;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GOpenScreen;
import com.sg.cyvidex.gameLogic.scene.GSelectPlane;
import com.sg.cyvidex.gameLogic.scene.GShopGroup;
import com.sg.cyvidex.gameLogic.scene.mainScene.GMap;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

public class GUITools {
	private static String[] bImages = { "002", "005", "008" };// 背景
	private static String[] nameImages = { "001", "006", "007" };
	/** 补给图片和内容 */
	private static String[] supplyNames = { "", "", "006", "005", "007", "009", "", "", "", "", "", "", "012", "011",
			"030" };
	/**
	 * Indexed by the same supply type as supplyNames in initSupply; both arrays have 15 entries,
	 * so the type must be 0..14.
	 */
	private static String[] supplyContents = { "", "", "017", "018", "016", "019", "", "", "", "", "", "", "014", "013",
			"028" };
	private static String[] supplyPrice = { "02", "04", "07", "03" };
	/**
	 * Used by getText and so by toasts, the achievement label, the typed-text actions and
	 * drawText; it has to be assigned before any of them builds a label.
	 */
	public static BitmapFont bitFont;
	public static BitmapFont bitFontps;
	public static BitmapFont bitFonttishi;
	static Label label;
	/**
	 * This field and the two below are built once by initPublicImage and reused by every drawTishi
	 * call instead of being created per tip.
	 */
	static Image girlImage;
	static Image bgKuang;
	static Image weibaImage;
	static GNumSprite timeNumber;
	/**
	 * These ids are passed to drawTishi, where they select what happens after the tip is clicked.
	 */
	public static final byte TS_OPENRANK = 0;
	public static final byte TS_OPENMAGIC = 1;
	public static final byte TS_FAILOPENRANK = 2;
	public static final byte TS_FAILREBORN = 3;
	public static final byte TS_FAILOPENRETURN = 4;
	public static boolean isHavePay=false;//是否挂起支付
	/**
	 * Set by jdRequest at the start of drawPayCG; when true, drawPayCG adds the enlarged closeArea
	 * over the X button.
	 */
	public static boolean isJDRequest=false;//是否联通or移动的业务
	private static TextureAtlas supplyAtlas;// 图集
	private static TextureAtlas payAtlas;// 图集
	/**
	 * Keeps the toast now on screen, so the next addToast call can remove it before showing its
	 * own.
	 */
	private static Group toastGroup;
	/**
	 * Rebuilt by addCloseArea; a touch on it dismisses payGroup and reports a failed payment.
	 */
	public static Group closeArea;// 放大的关闭点击区域
	/**
	 * Reused across calls: addNewComerGifts clears it and refills it rather than making a new
	 * group each time.
	 */
	private static Group newComerGroup;
	private static Group jinlilbGroup;
	/** 支付 */
	static Group dialogGroup;
 	/**
 	 * The payment overlay. drawPayCG removes any earlier one before building it, and the button
 	 * listeners remove it and set it back to null.
 	 */
 	private static Group payGroup;
	private static byte payIndex;
	/**
	 * The pay overlay's X button. getCountAction and addCloseArea read this static directly, so
	 * drawPayCG must create and position it before they use it.
	 */
	static Button close;// X按钮
	private static int index;
	private static Group achGroup;
	private static Label achLabel;
	private static Image achGou;
	/**
	 * The running sequence on achGroup; drawAch appends new banner steps to it while it is still
	 * playing.
	 */
	static SequenceAction achAction;

	/**
	 * On its first act, while repeat is still 0, the action spawns one particle sprite in group,
	 * or in the ui layer when group is null. It then returns false until time seconds of delta
	 * have built up. The check comes before the add, so it ends one act after reaching time; with
	 * time 0 it spawns and finishes on the first act.
	 */
	public static GSimpleAction getAction(GParticleSystem gParticleSystem, float x, float y, float scaleX, float scaleY, Group group, float time) {
		return GSimpleAction.simpleAction(new ActInterface() {
			// Seconds accumulated so far; 0 also marks that the sprite has not been spawned.
			float repeat;

			@Override
			public boolean act(float delta, Actor actor) {
				GParticleSprite sprite = null;
				if (repeat == 0) {
					if (group == null) {
						sprite = gParticleSystem.create(GStage.getLayer(GLayer.ui), x, y);
					} else {
						sprite = gParticleSystem.create(group, x, y);
					}
					if (scaleX != 1 || scaleY != 1) {
						sprite.setScale(scaleX, scaleY);
					} else {
						sprite.setScale(1, 1);
					}
				}
				if (repeat >= time) {
					return true;
				} else {
					repeat += delta;
					return false;
				}
			}
		});
	}

	/**
	 * Makes an already built sprite visible when the action runs and finishes in the same act, so
	 * a sequence can reveal it at a chosen moment.
	 */
	public static GSimpleAction getAction(final GParticleSprite sprite) {
		return GSimpleAction.simpleAction(new ActInterface() {
			@Override
			public boolean act(float delta, Actor actor) {
				sprite.setVisible(true);
				return true;
			}
		});
	}

	/**
	 * When run, spawns the named effect centred on actor at scale 1, not on the actor that runs
	 * the action; it finishes at once.
	 */
	public static GSimpleAction getAction(final String particle, final Actor actor, final Group group, final boolean isLoop) {
		return GSimpleAction.simpleAction(new ActInterface() {
			@Override
			public boolean act(float delta, Actor runner) {
				addActorParticle(actor, particle, group, 1, 1, isLoop);
				return true;
			}
		});
	}

	/**
	 * Same as the scaled overload with scale 1 on both axes.
	 */
	public static GSimpleAction getAction(GParticleSystem gParticleSystem, float x, float y, Group group, float time) {
		return getAction(gParticleSystem, x, y, 1, 1, group, time);
	}

	/**
	 * Each label gets its own LabelStyle holding the shared bitFont, so changing one label's style
	 * colour does not touch other labels.
	 */
	public static Label getText(String str, Color color, float s) {
		Label label = new Label(str, new LabelStyle(bitFont, color));
		label.setFontScale(s);
		return label;
	}
	
	public static Label getTexttishi(String str, Color color, float s) {
		Label label = new Label(str, new LabelStyle(bitFonttishi, color));
		label.setFontScale(s);
		return label;
	}
	public static Label getTextps(String str, Color color, float s) {
		Label label = new Label(str, new LabelStyle(bitFontps, color));
		label.setFontScale(s);
		return label;
	}

	public Label getLabel() {
		return label;
	}

	/*
	 * 文字逐字显示动画
	 */
	public static Action getWordAction(final String texts, final float eachTime, final Label label) {
		return GSimpleAction.simpleAction(new ActInterface() {
			int shown;
			float repeat;

			@Override
			public boolean act(float delta, Actor actor) {
				boolean isFinish = false;
				// The loop runs length times, so a long frame can reveal several characters at
				// once but never more than the text holds.
				for (int i = 0; i < texts.length(); i++) {
					if (repeat > eachTime) {
						shown++;
						shown = Math.min(shown, texts.length());
						label.setText(texts.substring(0, shown));
						GSound.playSound("word.ogg");
						repeat -= eachTime;
					}
				}
				repeat += delta;
				if (shown >= texts.length()) {
					isFinish = true;
				}
				return isFinish;
			}
		});
	}

	/**
	 * Makes one empty label per string, placed at y + i*h so line i sits i*h above the first. All
	 * the typing actions go into one sequence on group, so each line starts typing only after the
	 * line before it has finished.
	 */
	public static void getWordAction(String[] texts, Color color, final float eachTime, Group group, int x, int y, int h, float scale) {
		SequenceAction action = Actions.sequence();
		for (int i = 0; i < texts.length; i++) {
			Label label = getText("", color, scale);
			label.setPosition(x, i * h + y);
			Action action1 = getWordAction(texts[i], eachTime, label);
			action.addAction(action1);
			group.addActor(label);
		}
		group.addAction(action);
	}

	Label drawText(String str, int x, Color color, float s) {
		Label label = new Label("", new LabelStyle(bitFont, color));
		// x is the chunk length and must not be 0. The array holds length / x + 1 pieces; for
		// example, 10 characters with x 4 give 4, 4 and 2, and an exact multiple ends with an
		// empty piece. The label shows the pieces one per line.
		String[] newStrings = new String[str.length() / x + 1];
		for (int i = 0; i < newStrings.length; i++) {
			newStrings[i] = str.substring(x * i, str.length() < (i + 1) * x ? str.length() : (i + 1) * x);
			// getText returns the text so far, so each pass appends the next piece after a newline
			// and the label ends up with one piece per line.
			label.setText(i == 0 ? newStrings[i] : label.getText() + "\n" + newStrings[i]);
		}
		return label;
	}

	/** 添加粒子系统特效 */

	public static void addBigButtonParticle(Button button, Group group) {
		addBigButtonParticle(button, group, 1f, 1f);
	}

	public static void addBigButtonParticle(Button button, Group group, float scaleX, float scaleY) {
		GParticleSystem particleSystem = GScene.getParticleSystem("ui_bigbutton");
		GParticleSprite particleSprite = particleSystem.create(group, button.getX() + button.getWidth() / 2,
				button.getY() + button.getHeight() / 2);
		particleSprite.setLoop(true);
		particleSprite.setScaleX(scaleX);
		particleSprite.setScaleY(scaleY);
		group.addActor(particleSprite);
	}

	public static void addButtonParticle(Actor actor, String partString, Group group) {
		addActorParticle(actor, partString, group, 1, 1);
	}

	public static void addActorParticle(Actor actor, String partString, Group group, float scaleX, float scaleY) {
		addActorParticle(actor, partString, group, scaleX, scaleY, true);
	}

	/**
	 * The centre comes from actor's bounds in its parent's coordinates, so group needs the same
	 * coordinate space for the effect to land on the actor. The shorter overloads above default to
	 * scale 1 and looping.
	 */
	public static void addActorParticle(Actor actor, String partString, Group group, float scaleX, float scaleY, boolean isLoop) {
		GParticleSystem particleSystem = GScene.getParticleSystem(partString);
		GParticleSprite particleSprite = particleSystem.create(group, actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
		particleSprite.setLoop(isLoop);
		particleSprite.setScaleX(scaleX);
		particleSprite.setScaleY(scaleY);
		group.addActor(particleSprite);
	}

	// 添加 粒子特效
	public static void addActorParticle(String partString, Group group, float x, float y, float scaleX, float scaleY, boolean isLoop) {
		GParticleSystem particleSystem = GScene.getParticleSystem(partString);
		GParticleSprite particleSprite = particleSystem.create(group, x, y);
		particleSprite.setLoop(isLoop);
		particleSprite.setScaleX(scaleX);
		particleSprite.setScaleY(scaleY);
		group.addActor(particleSprite);
	}

	/**
	 * Plays the sound once and finishes in the same act; drawAch uses it as the first step of each
	 * banner.
	 */
	public static Action addMusicAction(final String name) {
		return GSimpleAction.simpleAction(new ActInterface() {
			@Override
			public boolean act(float delta, Actor actor) {
				GSound.playSound(name);
				return true;
			};
		});
	}

	/**
	 * Builds the achievement banner at y -90, below the bottom edge, where it rests until drawAch
	 * slides it into view. addAchtolayer must then put it on the top layer.
	 */
	public static void initAchGroup() {
		achGroup = new Group();
		Image achBg = new Image(GMenu.publicAtlas.findRegion("1"));
		achGou = new Image(GMenu.publicAtlas.findRegion("2"));
		achGou.setPosition(260, 24);
		achGroup.addActor(achBg);
		achGroup.addActor(achGou);
		achGroup.setPosition(90, -90);
		achLabel = getText("", Color.WHITE, 1);
		achLabel.setPosition(66, 30);
		achGroup.addActor(achLabel);

	}

	public static void addAchtolayer() {
		GStage.addToLayer(GLayer.top, achGroup);
	}

	/**
	 * Does nothing until initAchGroup has run. Each achievement adds a sound, a label update, a
	 * 0.5 s slide up to y 5, a 1 s hold and a 0.5 s slide back, which is about 2 s per entry.
	 */
	public static void drawAch(int achId) {
		if (achGroup != null) {
			// With no action running, a fresh sequence is attached; otherwise the steps go onto
			// the running achAction, so achievements queue and show one after another rather than
			// at once.
			if (achGroup.getActions().size == 0) {
				achAction = Actions.sequence();
				achGroup.addAction(achAction);
			}
			achAction.addAction(addMusicAction("planebigtosmall.ogg"));
			achAction.addAction(Actions.sequence(actionSetLabel(achLabel,achId), Actions.moveTo(90, 5, 0.5f),
					Actions.delay(1f), Actions.moveTo(90, -90, 0.5f)));
		}
	}

	/**
	 * Reads the achievement name when the step runs, not when it is queued.
	 */
	static Action actionSetLabel(final Label label, final int id) {
		return GSimpleAction.simpleAction(new ActInterface() {
			@Override
			public boolean act(float delta, Actor actor) {
				label.setText(GAchieveData.getData(id).getName());
				return true;
			}
		});
	}
	//定义运营商业务
	public static boolean jdRequest(){
		System.out.println("ka::::::"+GMain.dialog.getSimId());
		isJDRequest = ((GMain.dialog.getSimId() == 0) && (GMessage.isSDKPay == 1) && ((GMessage.CASE == 1)||(GMessage.CASE == 3)||(GMessage.CASE == 5)));
		return isJDRequest;
	}
	
	/** 支付CG图集 */
	public static void drawPayCG(int id, int screenId) {
		isJDRequest=jdRequest();
		if (!GMessage.isShowPayCg) {
			GMessage.setPayIndex((byte) 0);// 普通渠道成功
			GMessage.sendSuccess();
		} else {
			// The pay index is reset to 0 unless GMessage.notAvailable is set, in which case its
			// earlier value stays.
			if (!(GMessage.notAvailable)) {
				GMessage.setPayIndex((byte) 0);
			}
			// Only one payment overlay exists at a time, so any earlier one is taken off the stage
			// first.
			if (payGroup != null) {
				payGroup.remove();
				payGroup = null;
			}
			supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
			payAtlas = GAssetsManager.getTextureAtlas("ui/pay.pack");
			payGroup = new Group();
			GShapeSprite shapeSprite = new GShapeSprite();// 背景单色遮照
			shapeSprite.setColor(0, 0, 0, 0.9f);
			shapeSprite.setPosition(0,0);
			// The mask spans -300..700 by -200..900 in group coordinates, so it covers the
			// 480-wide screen even with the group offset to (5, 17).
			shapeSprite.createRectangle(true, -300, -200, 1000, 1100);
			payGroup.addActor(shapeSprite);
			payGroup.setPosition(5,17);
			// The origin sits at the screen centre, so the scale-in at the end grows the panel
			// from the middle.
			payGroup.setOrigin(480 / 2, screenHeight / 2);
			Image bImage;
			// isCaseA 0, 1, 2 and 4 use one background region and every other value uses the
			// other.
			if ((GMessage.isCaseA ==0) || (GMessage.isCaseA ==4)|| (GMessage.isCaseA ==1)||(GMessage.isCaseA ==2)) {
				bImage = new Image(payAtlas.findRegion("0011"));
			} else {
				bImage = new Image(payAtlas.findRegion("001"));// 背景
			}
			payGroup.addActor(bImage);
			if ((GMessage.isCaseA ==0) || (GMessage.isCaseA ==4)) {//特价显示价格
				Image price = new Image(payAtlas.findRegion("p4yuan"));
				price.setPosition(25,600);
				payGroup.addActor(price);
			}
			
			// Picks the verb for the tip text: isCaseA 1 or isDbao picks the first word, anything
			// else the second. The tip itself is shown only for isCaseA 1 or 2.
			String goumai="";
			if(GMessage.isCaseA==1){
				goumai="领取";
			}else{
				goumai="购买";
			}
			if(GMessage.isDbao)goumai="领取";
			if ((GMessage.isCaseA ==1)||(GMessage.isCaseA ==2)) {
				String s="点击"+goumai+"立即支付4元，客服电话：4000000000";
				Label priceTip = getTexttishi(s, Color.WHITE,0.6f);
				priceTip.addAction(Actions.alpha(0.8f));
				priceTip.setPosition(110,750);
				payGroup.addActor(priceTip);
			}
			Button goButton;
			if ((GMessage.CASE==1)||(GMessage.CASE==3)||(GMessage.CASE==5)) {
				goButton = GUI.createButton(supplyAtlas.findRegion("ctlq"));
			} else {
				goButton = GUI.createButton(supplyAtlas.findRegion("ctgm"));
			}
			final Button gouButton;
			if ((GMessage.isCaseA ==1)||(GMessage.isCaseA ==3)||(GMessage.CASE==5)) {
				gouButton = GUI.createButton(supplyAtlas.findRegion("2a"));
			} else {
				gouButton = GUI.createButton(supplyAtlas.findRegion("2a"));
			}
			// With isCaseA above 0 and GMessage.isHavePay false, the main button moves right to x
			// 280; otherwise it stays at x 55.
			if (GMessage.isCaseA>0&&(!GMessage.isHavePay)) {
				goButton.setPosition(280, 690);
			} else {
				goButton.setPosition(55, 690);
			}
			if (GMessage.isCaseA>0&&(!GMessage.isHavePay)) {
				gouButton.setPosition(415, 26);
			} else {
				gouButton.setPosition(415, 24);
			}
			// The pointing-hand group is added for any isCaseA other than 0.
			if(GMessage.isCaseA!=0){
				Group hand = ConfirmSupply.handGroup(375,820);
				payGroup.addActor(hand);}
			Button qitaButton = GUI.createButton(payAtlas.findRegion("qitapay"));
			// qitaButton is placed here but only added to the panel when GMessage.isHavePay is
			// true.
			if (GMessage.isCaseA==0) {//通用按钮
				qitaButton.setPosition(goButton.getX(), 760);
			} else {
				qitaButton.setPosition(bImage.getWidth() / 2, 690);
			}
			String xStr = "01a";
			if (GMessage.isCaseA==2 || GMessage.isCaseA==3|| GMessage.isCaseA==5) {//关闭挂起按钮
				xStr = "01a";
			}
			close = GUI.createButton(payAtlas.findRegion(xStr));
			// Worked order: the X starts at (75, 29), or (415, 29) for isCaseA 4. isCaseA 2 moves
			// it to (415, 26), and isDbao, checked last, puts it at (75, 26) whatever came before.
			if(GMessage.isCaseA!=4){
				close.setPosition(75, 29);
			}else{
			close.setPosition(415,29);}
			if (GMessage.isCaseA==2) {//挂起支付
				close.setPosition(415, 26);
			}
			if(GMessage.isDbao)close.setPosition(75, 26);
			// exitButton takes the X's role and is added only when isCaseA is 0 or below.
			Button exitButton = GUI.createButton(payAtlas.findRegion("quxiao"));
			exitButton.setPosition(bImage.getWidth() / 2, 690);
				//粒子特效
			GParticleSystem scanSystem = GScene.getParticleSystem("ui_payscan");
			GParticleSprite scanSprite = scanSystem.create(payGroup, 240, screenHeight / 2-90);
			scanSprite.setLoop(true);
			// With hitAnyWhere, a click anywhere on the panel sends code 0 and closes it. A click
			// on a child button reaches this listener after that button's own handler has already
			// nulled payGroup, so the null check keeps the panel from being handled twice.
			if(GOpenScreen.hitAnyWhere){
				payGroup.addListener(new ClickListener(){
					@Override public void clicked(InputEvent event, float x, float y) {
						System.out.println("dianjizu");
						if (payGroup != null) {
							payGroup.remove();
							payGroup = null;
							payAtlas = null;
							GSound.playSound("button.ogg");
							GMessage.send(0);
							super.clicked(event, x, y);
						}
					}});
			}
			// Turns grey while pressed. A click sends code 0 with isQtzf false, closes the panel
			// and unloads ui/pay.pack unless GMessage.isXiaoMiWX is set.
			goButton.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					goButton.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					goButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				public void clicked(InputEvent event, float x, float y) {
					GMessage.isQtzf = false;
					System.out.println("点击高级功能购买");
					GMessage.send(0);
					payGroup.remove();
					payGroup = null;
					payAtlas = null;
					GSound.playSound("button.ogg");
					if(!GMessage.isXiaoMiWX)GAssetsManager.unloadTextureAtlas("ui/pay.pack");
					super.clicked(event, x, y);
				}
			});
			
			// Behaves the same as goButton: grey while pressed, and a click sends code 0 and
			// closes the panel.
			gouButton.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					gouButton.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					gouButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				public void clicked(InputEvent event, float x, float y) {
					GMessage.isQtzf = false;
					System.out.println("点击高级功能购买");
					GMessage.send(0);
					payGroup.remove();
					payGroup = null;
					payAtlas = null;
					GSound.playSound("button.ogg");
					if(!GMessage.isXiaoMiWX)GAssetsManager.unloadTextureAtlas("ui/pay.pack");
					super.clicked(event, x, y);
				}
			});
			
			qitaButton.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					qitaButton.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					qitaButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				// Sets isQtzf to true before sending code 0, so the pay code can tell this choice
				// from the main button, and it always unloads the atlas.
				public void clicked(InputEvent event, float x, float y) {
					GMessage.isQtzf = true;
					GMessage.send(0);
					payGroup.remove();
					payGroup = null;
					payAtlas = null;
					GSound.playSound("button.ogg");
					GAssetsManager.unloadTextureAtlas("ui/pay.pack");
					super.clicked(event, x, y);
				}
			});
			exitButton.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					exitButton.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					exitButton.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				// Cancelling reports failure through sendFail instead of sending a pay code.
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("back.ogg");
					payGroup.remove();
					payAtlas = null;
					payGroup = null;
					GMessage.sendFail();
					GAssetsManager.unloadTextureAtlas("ui/pay.pack");
					super.clicked(event, x, y);
				}
			});
			
			//2秒显示X
			if ((GMessage.isDbao)||GMessage.isCaseA==5) {
				System.out.println("两秒显示X");
				close.setVisible(false);
				close.addAction(getCountAction(2, payGroup));
			}
			close.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					close.setColor(Color.GRAY);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					close.setColor(Color.WHITE);
					super.touchUp(event, x, y, pointer, button);
				}
				// Sets GMessage.isTan before reporting failure, which the cancel button does not
				// do.
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("back.ogg");
					System.out.println("dianjiX");
					payGroup.remove();
					payAtlas = null;
					payGroup = null;
					GMessage.isTan=true;
					GMessage.sendFail();
					GAssetsManager.unloadTextureAtlas("ui/pay.pack");
					super.clicked(event, x, y);
				}
				
			});
			payGroup.addActor(goButton);
			// A positive isCaseA gets the X button; otherwise the cancel button is used.
			if (GMessage.isCaseA>0) {
				payGroup.addActor(close);
			} else {
				payGroup.addActor(exitButton);
			}
			if(GMessage.isHavePay)payGroup.addActor(qitaButton);
			System.out.println("isHavePay:::::::::::"+isHavePay);
			// gouButton is added for isCaseA other than 0, 2 and 4, and whenever isDbao is set;
			// adding it a second time to the same group still leaves one copy.
			if((GMessage.isCaseA!=4)&&(GMessage.isCaseA!=2)&&(GMessage.isCaseA!=0))payGroup.addActor(gouButton);
			if(GMessage.isDbao)payGroup.addActor(gouButton);
			payGroup.addActor(scanSprite);
			addBigButtonParticle(goButton, payGroup, 1, 0.9f);
			// The panel starts at scale 0 and alpha 0. The scale and fade actions are added
			// separately, so they run together over 0.3 s.
			payGroup.setScale(0);
			payGroup.setColor(1, 1, 1, 0);
			payGroup.addAction(Actions.scaleTo(1, 1, 0.3f));
			payGroup.addAction(Actions.fadeIn(0.3f));
			System.out.println("isJDRequest::"+isJDRequest);
			// Must come after the X button is positioned, because addCloseArea builds the larger
			// hit area from close's position and size.
			if(isJDRequest){//基地拉伸
				System.out.println("基地X扩大");
				addCloseArea(close,close.getX(), close.getY());
				payGroup.addActor(closeArea);
			}
			GStage.addToLayer(GLayer.ui, payGroup);
		}
	}
	
	
	//基地扩大
    public static void addCloseArea(final Button closeButton,float x, float y) {
    	// Any earlier area is detached and emptied before a new one is made.
    	if(closeArea!=null){
        	closeArea.remove();
        	closeArea.clear();
    	}
    	closeArea = new Group();
    	closeArea.setPosition(x-closeButton.getWidth()/2-20, y-closeButton.getHeight()/2-20);
    	closeArea.setSize(close.getWidth()*4, close.getHeight()*4);
    	System.out.println("close.getX"+close.getX()+"close.getY"+close.getY());
    	System.out.println("closeArea.getX"+closeArea.getX()+"closeArea.getY"+closeArea.getY());
    	System.out.println("closeArea.getW"+closeArea.getWidth()+"closeArea.getH"+closeArea.getHeight());
        closeArea.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        	    	GSound.playSound("button.ogg");
        			payGroup.remove();
        			payGroup.clear();
        			GMessage.isTan=true;
        			GMessage.sendFail();
        		return true;
            }
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    			super.touchUp(event, x, y, pointer, button);
        		System.out.println("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
        	}
        });
    }
	/**
	 * Counts acts, not seconds: repeat starts at time*100 and drops by 2 on every act whatever
	 * delta is. The X shows once repeat/100 truncates to 0. For time 2 that is the 51st act, when
	 * repeat is 98, which is under a second at 60 frames per second.
	 */
	public static GSimpleAction getCountAction(final int time, final Group group) {
		return GSimpleAction.simpleAction(new ActInterface() {
			/** 计时器 */
			int repeat = time * 100;

			@Override
			public boolean act(float delta, Actor actor) {
				boolean isFinish = true;
				repeat -= 2;
				int num = repeat / 100;
				if (num == 0) {
					close.setVisible(true);
					System.out.println("显示X");
				} else {
					isFinish = false;
				}
				return isFinish;
			}
		});
	}

	/**
	 * Shows the message for 2 seconds at 6/7 of the screen height.
	 */
	public static void addToast(final String info) {
		addToast(info, 2);
	}

	public static void addToast(String info, float delay) {

		addToast(info, delay, GMain.screenHeight * 6 / 7);
	}

	/**
	 * Replaces the current toast; a null or empty message only removes the old one. Messages over
	 * 10 characters stretch the background by length/10, so 25 characters give a scale of 2.5. The
	 * group fades in over 0.2 s, holds for delay, fades out over 0.2 s and then removes itself.
	 */
	public static void addToast(final String info, final float delay, final float y) {
		if (toastGroup != null) {
			toastGroup.remove();
		}
		if (info == null || info.equals("")) {
			return;
		}
		float scaleX = 1;
		if (info.length() > 10) {
			scaleX = info.length() / 10f;
		}
		toastGroup = new Group();
		toastGroup.setPosition(480 / 2, y);
		Image bImage = new Image(GMenu.publicAtlas.findRegion("7"));
		bImage.setScaleX(scaleX);
		// getWidth ignores scale, so the scaled width is worked out here to centre the stretched
		// background on the group's x of 240.
		float x = -bImage.getWidth() * scaleX / 2;
		bImage.setX(x);
		toastGroup.addActor(bImage);
		// The group starts fully transparent so the first fadeIn begins from invisible.
		toastGroup.setColor(1, 1, 1, 0);
		Label label = getText(info, Color.WHITE, 1);
		label.setPosition(-label.getWidth() / 2, 5);
		Action action = Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(delay), Actions.fadeOut(0.2f), Actions.removeActor());

		toastGroup.addAction(action);
		toastGroup.addActor(label);

		GStage.addToLayer(GLayer.ui, toastGroup);
	}

	/**
	 * Confirming with id 0 exits through GMain.dialog and sets iString to 1. With id 1 it leaves
	 * the level: game mode 2 saves and goes to the evaluation or results screen, and other modes
	 * reload records and return to the menu. Any other id reloads records and sends GSelectPlane
	 * to the menu. Cancel only removes the dialog.
	 */
	public static void exitDialog(final int id) {
		if (dialogGroup != null) {
			dialogGroup.remove();
		}
		dialogGroup = new Group();
		dialogGroup.setWidth(262);
		dialogGroup.setHeight(122);
		dialogGroup.setOrigin(dialogGroup.getWidth() / 2, dialogGroup.getHeight() / 2);
		dialogGroup.setPosition(480 / 2 - dialogGroup.getWidth() / 2, screenHeight / 2 - dialogGroup.getHeight() / 2);
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.setColor(0, 0, 0, 0.8f);
		// The mask is drawn at minus the group's position, so in the group's own coordinates it
		// covers the whole 480 x screenHeight screen.
		shapeSprite.createRectangle(true, -dialogGroup.getX(), -dialogGroup.getY(), 480, screenHeight);
		dialogGroup.addActor(shapeSprite);
		Image bImage = new Image(GMenu.publicAtlas.findRegion("6"));
		dialogGroup.addActor(bImage);

		// The title region depends only on whether id is 0.
		Image exitName = new Image(GMenu.publicAtlas.findRegion(id == 0 ? "4" : "5"));
		exitName.setPosition((dialogGroup.getWidth() - exitName.getWidth()) / 2, 10);
		dialogGroup.addActor(exitName);
		final Button sureButton = GUI.createButton(GMenu.publicAtlas.findRegion("007"));
		// Places confirm 10 px in from the group's right and top edges, since y grows upward.
		sureButton.setPosition(dialogGroup.getWidth() - (sureButton.getWidth() + 10), dialogGroup.getHeight() - (sureButton.getHeight() + 10));
		sureButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			public void clicked(InputEvent event, float x, float y) {
				if (id == 1) {
					if (GMap.getGameMode() == 2) {
						GRecord.writeRecord(0, null);
						if (GMap.isEndLess()) {
							GPlayUI.screen.setScreen(GMain.evaluationScreen(true));
						} else {
							GPlayUI.screen.setScreen(new GGameResultsScreen(GFileManager.getListSize() - 1, false));
						}
					} else {
						GRecord.readRecord(0, null);
						GRecordOne.readRecord(1, null);
						GPlayUI.screen.setScreen(GMain.menuScreen());
					}
				} else if (id == 0) {
					GMain.dialog.exit();
					System.out.println("LOOOOOOOOOOOOOOOOOOOOOOO");
					GMain.iString = 1;
				}
				else{
					GRecord.readRecord(0, null);
					GRecordOne.readRecord(1, null);
					GSelectPlane.me.setScreen(GMain.menuScreen());
				}
				super.clicked(event, x, y);
			}
		});
		dialogGroup.addActor(sureButton);
		final Button cancelButton = GUI.createButton(GMenu.publicAtlas.findRegion("006"));
		cancelButton.setPosition(10, dialogGroup.getHeight() - (sureButton.getHeight() + 10));
		dialogGroup.addActor(cancelButton);
		cancelButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			public void clicked(InputEvent event, float x, float y) {
				dialogGroup.remove();
				super.clicked(event, x, y);
			}
		});
		dialogGroup.setScale(0);
		// The dialog pops from scale 0 around its centre origin with an elastic ease.
		dialogGroup.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.elasticIn));
		GStage.addToLayer(GLayer.ui, dialogGroup);
	}

	/** 初始化通用image */
	public static void initPublicImage() {
		girlImage = new Image(GMenu.publicAtlas.findRegion("003-2"));
		bgKuang = new Image(GMenu.publicAtlas.findRegion("014"));
		weibaImage = new Image(GMenu.publicAtlas.findRegion("001"));
	}

	/**
	 * Null or empty info shows nothing. The tip slides from x 480 to x 15 over 0.3 s. The bubble
	 * and tail grow after 0.1 s and the text fades in after 0.3 s. Any click on the group closes
	 * it, plays a sound and runs the action chosen by id.
	 */
	public static void drawTishi(String info, byte id) {
		if (!(info == null || info.equals(""))) {
			// The three images are shared statics made by initPublicImage, which must run first.
			// Adding them to this group takes them out of any earlier tip.
			final Group tishiGroup = new Group();

			GShapeSprite shapeSprite = new GShapeSprite();
			shapeSprite.createRectangle(true, -480, -420, 1000, 1520);
			shapeSprite.setColor(0, 0, 0, 0.8f);
			tishiGroup.addActor(shapeSprite);
			// This listener-less actor gives the group a 480 x screenHeight hit area starting 200
			// below its origin, so clicks on empty space still reach the group's click listener.
			Actor actor = new Actor();
			actor.setWidth(480);
			actor.setHeight(screenHeight);
			actor.setPosition(0, -200);
			tishiGroup.addActor(actor);
			tishiGroup.setPosition(480, screenHeight - 300);
			// Origins at the top-right corner make the bubble and tail grow out from that corner.
			bgKuang.setOrigin(bgKuang.getWidth(), bgKuang.getHeight());
			bgKuang.setScale(0);
			bgKuang.addAction(Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1, 1, 0.2f)));
			weibaImage.setPosition(bgKuang.getWidth() - 2, 135);
			weibaImage.setOrigin(weibaImage.getWidth(), weibaImage.getHeight());
			weibaImage.setScale(0);
			weibaImage.addAction(Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1, 1, 0.2f)));
			girlImage.setPosition(170, 0);
			tishiGroup.addActor(girlImage);
			tishiGroup.addActor(bgKuang);
			final Label infoLabel = getText(info, Color.WHITE, 1);
			infoLabel.setPosition(25, 48);
			infoLabel.setColor(1, 1, 1, 0);
			infoLabel.addAction(Actions.sequence(Actions.delay(0.3f), Actions.fadeIn(0.1f)));
			tishiGroup.addActor(infoLabel);
			tishiGroup.addActor(weibaImage);

			tishiGroup.addAction(Actions.sequence(Actions.moveTo(15, screenHeight - 600, 0.3f)));
			GStage.addToLayer(GLayer.top, tishiGroup);
			tishiGroup.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					tishiGroup.remove();
					GSound.playSound("button.ogg");
					// TS_OPENMAGIC and TS_FAILOPENRETURN have no case, so those ids only close the
					// tip and play the sound.
					switch (id) {
					// buyID is 0 except on screen 5, where it is 1.
					case TS_OPENRANK:
						if (GMain.screenId != 5) {
							GMessage.buyID = 0;
						}else{
							GMessage.buyID = 1;
						}
						GMessage.getOpenRankSuccess();
						break;

					// Both branches set buyID to 1 before reporting the failure.
					case TS_FAILOPENRANK:
						if (GMain.screenId != 5) {
							GMessage.buyID = 1;
						}else{
							GMessage.buyID = 1;
						}
						GMessage.getOpenRankFailure();
						break;
					// Follows the same exit path as exitDialog with id 1. In non-mode-2 games it
					// also sets isFailbackGift when isCaseA is not 0.
					case TS_FAILREBORN:
						if (GMap.getGameMode() == 2) {
							GRecord.writeRecord(0, null);
							if (GMap.isEndLess()) {
								GPlayUI.screen.setScreen(GMain.evaluationScreen(true));
							} else {
								GPlayUI.screen.setScreen(new GGameResultsScreen(GFileManager.getListSize() - 1, false));
							}
						} else {
							GRecord.readRecord(0, null);
							GRecordOne.readRecord(1, null);
							if (GMessage.isCaseA != 0) {
								GMessage.isFailbackGift = true;
							}
							System.out.println("返回主界面");
							GPlayUI.screen.setScreen(GMain.menuScreen());

						}
						break;
					}
					super.clicked(event, x, y);
				}
			});
		}
	}

	/** 土豪金 */
	public static void addTuhaojin(int x, int y, final Group group) {
		System.out.println("addTuhaojin");
		Actor actor = new Actor();
		actor.setBounds(x - 60, y - 40, 120, 80);
		GScene.addParticle("ui_tuhaojin", group, x, y, true);
		actor.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				ConfirmSupply.initSupply(15);
				super.clicked(event, x, y);
			}
		});
		group.addActor(actor);
	}

	/** 初始化补给 */

	public static void initSupply(final int type) {
		if (!GMessage.isShowPay && (type == 0 || type == 3 || type == 4)) {// 不弹补给框，直接发送支付
			switch (type) {
			case 0:
				GMessage.send(15);
				break;
			case 3:
				GMessage.send(14);
				break;
			case 4:
				GMessage.send(16);
				break;
			default:
				break;
			}
		} else {
			// Without IS_SHOWCONFIRM, showing the dialog clears isShowPay, so the next call for
			// type 0, 3 or 4 skips the dialog and pays directly.
			if(!GMessage.IS_SHOWCONFIRM)GMessage.isShowPay=false;
		

		TextureAtlas supplyAtlas = GAssetsManager.getTextureAtlas("ui/supply.pack");
		final Group group = new Group();
		final GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 480, screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.8f);
		GStage.addToLayer(GLayer.ui, gShapeSprite);
		Image backgroundImage = new Image(supplyAtlas.findRegion("001"));
		group.setHeight(backgroundImage.getHeight());
		group.setWidth(backgroundImage.getWidth());
		group.setPosition(480 / 2 - group.getWidth() / 2, screenHeight / 2 - group.getHeight() / 2);
		group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
		group.setScale(0);
		group.addActor(backgroundImage);
		// type indexes supplyNames and supplyContents, so it must lie in 0..14.
		Image titleImage = new Image(supplyAtlas.findRegion(supplyNames[type]));
		titleImage.setPosition(group.getWidth() / 2 - titleImage.getWidth() / 2, 22);
		group.addActor(titleImage);
		Image partImage = new Image(supplyAtlas.findRegion(supplyContents[type]));
		// Type 0 adds a background particle and uses its own content offset; type 1 and the rest
		// use two other offsets.
		if (type == 0) {
			partImage.setPosition(30, 68);
			GParticleSystem particleSystem = GScene.getParticleSystem("ui_tuhaojinbg");
			particleSystem.create(group, group.getWidth() / 2, group.getHeight() / 2);

		} else if (type == 1) {
			partImage.setPosition(46, 90);
		} else {
			partImage.setPosition(46, 65);
		}
		group.addActor(partImage);
		final Button sureButton = GUI.createButton(supplyAtlas.findRegion("003"));
		sureButton.setPosition(92, 287);
		sureButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				group.remove();
				gShapeSprite.setVisible(false);
				// Types 0, 1, 3 and 4 send pay codes 15, 1, 14 and 16. Types 2 and 5 spend
				// crystals: type 2 costs 50000, unlocks plane 4 and completes achievement 43, and
				// type 5 costs 100000 and unlocks plane 5. Other types do nothing.
				switch (type) {
				case 0:
					GMessage.send(15);
					break;
				case 1:
					GMessage.send(1);
					break;
				case 2:
					// The >= check lets a balance of exactly 50000 buy.
					if (GPlayData.getCrystal() >= 50000) {
						GPlayData.reduceCrystal(50000);
						GPlayData.setIsLocked(4, false);
						GRecord.writeRecord(0, null);
						addToast("成功获得雷霆之怒！");
						GAchieveData.complete(43);
					} else {
						addToast(GStrRes.lackCrystal.get());
					}
					break;
				case 3:
					GMessage.send(14);
					break;
				case 4:
					GMessage.send(16);
					break;
				case 5:
					if (GPlayData.getCrystal() >= 100000) {
						GPlayData.reduceCrystal(100000);
						GPlayData.setIsLocked(5, false);
						GRecord.writeRecord(0, null);
						addToast("成功获得胜利曙光！");
						GSelectPlane.me.lockPlane.setColor(1, 1, 1, 0);
					} else {
						addToast(GStrRes.lackCrystal.get());
						// Opens the type 3 supply after a shortfall; if isShowPay is false by
						// then, this sends code 14 at once instead of showing a dialog.
						initSupply(3);
						System.out.println("QQQQQQQQQQQQ");
					}
					break;
				default:
					break;
				}
				GStage.removeActor(GLayer.ui, gShapeSprite);
				super.clicked(event, x, y);
			}
		});
		group.addActor(sureButton);
		addButtonParticle(sureButton, "ui_get", group);
		final Button cancelButton = GUI.createButton(supplyAtlas.findRegion("004"));
		cancelButton.setPosition(308, 20);
		cancelButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				group.remove();
				gShapeSprite.setVisible(false);
				GStage.removeActor(GLayer.ui, gShapeSprite);
				// On screen 7 with a pause menu open, type 4 shrinks the menu and then runs
				// GPlayUI's 3-second count action on it, while other types unpause. With no pause
				// menu the game always unpauses and sound resumes.
				if (GMain.screenId == 7) {// play
					if (GPlayUI.getUI().pauseGroup != null) {
						if (type == 4) {
							GPlayUI.getUI().pauseGroup.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f, Interpolation.elasticOut), GPlayUI.getCountAction(3f,
									GPlayUI.getUI().pauseGroup)));
						} else {
							GScene.pauseGame(false);
							GSound.resume();
						}
					} else {
						GScene.pauseGame(false);
						GSound.resume();
					}
				}
				super.clicked(event, x, y);
			}
		});
		group.addActor(cancelButton);
		// The dialog grows from scale 0 around its centre in 0.2 s with an exp10Out ease.
		group.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.exp10Out));
		GStage.addToLayer(GLayer.ui, group);}
	}

	/**
	 * Sizes group to actor, centres it on the 480 x screenHeight screen and sets its origin to the
	 * middle for scale actions.
	 */
	public static void setGroupProperty(Group group, Actor actor) {
		group.setWidth(actor.getWidth());
		group.setHeight(actor.getHeight());
		group.setPosition(480 / 2 - group.getWidth() / 2, screenHeight / 2 - group.getHeight() / 2);
		group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
	}

	/**
	 * Centres actor on (x, y) by taking off half its width and height; the float overload below
	 * also ignores a null actor.
	 */
	public static void setCenterPosition(Actor actor, int x, int y) {
		actor.setX(x - actor.getWidth() / 2);
		actor.setY(y - actor.getHeight() / 2);
	}

	/** 新手礼包 */
	public static void addNewComerGifts(float x, float y, Group group, final boolean isShop) {
		if (!(GMessage.isXiaoMi && GMain.dialog.getSimId() != 0) && GMessage.isHaveNewcomer && !GMessage.isBuyed[16]) {
			if (newComerGroup == null) {
				newComerGroup = new Group();
			}
			newComerGroup.clear();
			Image actor;
			if (GMessage.isMyJd || GMessage.isJDMB || (GMain.dialog.getSimId() == -1)) {
				actor = new Image(GMenu.publicAtlas.findRegion("032"));
			} else {
				actor = new Image(GMenu.publicAtlas.findRegion("030"));
			}
			// Checked after the first choice, so isSDKPay 2 or sim id -1 always ends with region
			// "030", even when isMyJd or isJDMB picked "032".
			if ((GMessage.isSDKPay == 2) || (GMain.dialog.getSimId() == -1)) {
				actor = new Image(GMenu.publicAtlas.findRegion("030"));
			}
			actor.setX(x - 60);
			actor.setY(y - 50);
			GScene.addParticle("ui_xinshoulibao", newComerGroup, x, y, true);
			actor.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// From the shop this sends code 16 and flags isBuyFromShop. Elsewhere it
					// closes any pause menu on screen 7, restores the previous plane on screen 2
					// and opens ConfirmSupply type 16.
					if (isShop) {
						GMessage.isBuyFromShop = true;
						GMessage.send(16 );
					}else{
						if (GMain.screenId == 7 && GPlayUI.getUI().pauseGroup != null) {
							GPlayUI.getUI().pauseGroup.remove();
						}
						
						if (GMain.screenId == 2) {
							GSelectPlane.planeId = GSelectPlane.prePlaneId;
						}
	
						GSound.playSound("button.ogg");
						ConfirmSupply.initSupply(16);
						super.clicked(event, x, y);
					}
				}
			});
			newComerGroup.addActor(actor);
			group.addActor(newComerGroup);
		}
	}

	public static void addjinlilb(float x, float y, Group group, final boolean isShop) {
		// Set on every call, even when the conditions below show no icon.
		GMessage.isBuyFromShop = true;
		if (!(GMessage.isXiaoMi && GMain.dialog.getSimId() != 0) && GMessage.isHaveNewcomer && !GMessage.isBuyed[16]) {
			if (jinlilbGroup == null) {
				jinlilbGroup = new Group();
			}
			jinlilbGroup.clear();
			Image actor = new Image(GMenu.publicAtlas.findRegion("031"));
			actor.setX(x - 60);
			actor.setY(y - 50);
			actor.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// A click sends code 25 straight away, with no confirmation dialog.
					GMessage.send(25);
					super.clicked(event, x, y);
				}
			});
			jinlilbGroup.addActor(actor);
			group.addActor(jinlilbGroup);
		}
	}

	public static Group getNewComerGroup() {
		return newComerGroup;
	}

	/** 商城礼包 */
	public static void addshopGifts(float x, float y, Group group, final boolean menu) {
		final Group shopGroup = new Group();
		Image actor = new Image(GMenu.publicAtlas.findRegion(menu ? "shop1" : "shop2"));
		actor.setX(x - 60);
		actor.setY(GMessage.isJinliZhuanqu ? (GMessage.JinliadHeight + (y - 50)) : (y - 50));
		actor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GPlayData.isPlay = true;
				if (GMain.screenId == 7) {
					System.out.println("------关卡商城");
					GPlayUI.getUI().initPause();
				}
				GStage.addToLayer(GLayer.ui, new GShopGroup());
				super.clicked(event, x, y);
			}
		});
		shopGroup.addActor(actor);
		group.addActor(shopGroup);
		// Added after the icon, so the looping effect draws over it.
		GScene.addParticle("ui_shop", shopGroup, x - 10, y - 20, true);
	}

	/**
	 * Same icon and click as addshopGifts, but with no height offset; it goes straight onto the ui
	 * layer rather than into a caller's group.
	 */
	public static void addshopGifts1(float x, float y, final boolean menu) {
		final Group shopGroup = new Group();
		Image actor = new Image(GMenu.publicAtlas.findRegion(menu ? "shop1" : "shop2"));
		actor.setX(x - 60);
		actor.setY(y - 50);
		actor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GPlayData.isPlay = true;
				if (GMain.screenId == 7) {
					System.out.println("------关卡商城");
					GPlayUI.getUI().initPause();
				}
				GStage.addToLayer(GLayer.ui, new GShopGroup());
				super.clicked(event, x, y);
			}
		});
		shopGroup.addActor(actor);
		GScene.addParticle("ui_shop", shopGroup, x - 10, y - 20, true);
		GStage.addToLayer(GLayer.ui, shopGroup);
	}

	public static void setCenterPosition(Actor actor, float x, float y) {
		if (actor == null) {
			return;
		}
		actor.setPosition(x - actor.getWidth() / 2, y - actor.getHeight() / 2);
	}

	/**
	 * Breaks s into at most three lines of index characters, leaving text shorter than index
	 * unchanged. For index 10, 25 characters give 10, 10 and 5, and exactly 20 give two lines. The
	 * third line takes the whole rest, so 35 characters give 10, 10 and 15.
	 */
	public static String getSubString(String s, int index) {
		if (s.length()>=index) {
			String info1 = s.substring(0, index);
			String info2 = s.substring(index);
			if (info2.length() > index) {
				String info3 = info2.substring(0, index);
				String info4 = info2.substring(index);
				s = info1 + "\n" + info3 + "\n" + info4;
			} else {
				s = info1 + "\n" + info2;
			}
		}
		return s;
	}

	/**
	 * Loads region "junxian" + level + "_s" from the exploit_level atlas and centres it on (x, y)
	 * in group.
	 */
	public static void addExploitFlag(int x, int y, Group group, int level) {
		Image image = new Image(GAssetsManager.getTextureAtlas("ui/exploit_level.pack").findRegion("junxian" + level + "_s"));
		image.setPosition(x - image.getWidth() / 2, y - image.getHeight() / 2);
		group.addActor(image);
	}

}
