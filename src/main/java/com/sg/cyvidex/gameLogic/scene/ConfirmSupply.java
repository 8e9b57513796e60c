/*
 * Builds the modal purchase and revive dialogs shown over the game. initSupply shows a payment
 * confirmation for a pay index, and initBigGift offers a follow-up gift when the index-12 offer is
 * cancelled. initPurchasePlane sells a plane for crystals, and freeLife offers a revive. Per-index
 * tables hold atlas region names for titles, contents and price art, while GOpenScreen and
 * GMessage flags pick the layout, the button art and which controls appear. Confirm paths call
 * GMessage.send, or charge crystals locally for index 19 and for planes; cancel paths call
 * GMessage.sendFail or show a toast. cancelButton and timeNumber are static, so getCountAction and
 * initBigGift act on whatever the latest initSupply call built.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

public class ConfirmSupply {

	/**
	 * Crystal cost for pay index 19. Each confirm path for that index deducts it here and calls
	 * GMessage.sendSuccess instead of GMessage.send.
	 */
	private static final int ENERGY_PRICE = 9998;

	/**
	 * Title region names for pay indices 0–22, where empty strings mark indices with no title art.
	 * This table is used unless GMessage.isMyJd selects the one below.
	 */
	private static String[] supplyNames = { "010", "010", "006", "005", "007",
			"009", "", "", "", "", "", "", "012", "011", "011", "011", "030",
			"036", "035", "035", "012", "036", "011" };
	/**
	 * Matches supplyNames in every entry except index 16, which uses "030a".
	 */
	private static String[] supplyNames_jd = { "010", "010", "006", "005",
			"007", "009", "", "", "", "", "", "", "012", "011", "011", "011",
			"030a", "036", "035", "035", "012", "036", "011" };
	/**
	 * Content region names for pay indices 0–19. The image is centred in the dialog, and it is
	 * built only when the layout is not isBianCt.
	 */
	private static String[] supplyContents_29 = { "", "015", "017", "018",
			"016", "019", "", "", "", "", "", "", "019", "019", "019", "019",
			"028", "037", "033", "034" };
	/**
	 * Price region names for pay indices 0–24, used when GOpenScreen.price is 0.
	 */
	private static String[] price_img = { "", "p4yuan", "p2yuan", "p2yuan",
			"p2yuan", "p2yuan", "", "", "", "", "", "", "chaozhi15",
			"tuhao29", "tuhao29", "tuhao29", "p01yuan", "p10yuan", "p5yuan",
			"", "p12yuan", "p8yuan", "p23yuan", "rebron01", "rebron8" };

	/**
	 * Differs from price_img only at index 16.
	 */
	private static String[] price_img_jd = { "", "p4yuan", "p2yuan", "p2yuan",
			"p2yuan", "p2yuan", "", "", "", "", "", "", "chaozhi15",
			"tuhao29", "tuhao29", "tuhao29", "p001yuan", "p10yuan", "p5yuan",
			"", "p12yuan", "p8yuan", "p23yuan", "rebron01", "rebron8" };

	/**
	 * Price art used when GOpenScreen.price is 1. initSupply adds it to the dialog only when
	 * isBianCt is true.
	 */
	private static String[] price360c = { "", "p4yuan", "p2yuan", "p2yuan",
			"p2yuan", "p2yuan", "", "", "", "", "", "", "chaozhi15bc",
			"tuhao29bc", "tuhao29bc", "tuhao29bc", "p1yuan", "p10yuan",
			"p5yuan", "", "p12yuan", "p8yuan", "p23yuan", "rebron01c",
			"rebron8c" };

	/**
	 * Holds the same entries as price360c and is selected when GMessage.isMyJd is set.
	 */
	private static String[] price360c_jd = { "", "p4yuan", "p2yuan", "p2yuan",
			"p2yuan", "p2yuan", "", "", "", "", "", "", "chaozhi15bc",
			"tuhao29bc", "tuhao29bc", "tuhao29bc", "p1yuan", "p10yuan",
			"p5yuan", "", "p12yuan", "p8yuan", "p23yuan", "rebron01c",
			"rebron8c" };

	/**
	 * Item names for pay indices 0–18. Slots 6–11 are empty, matching the empty slots in the image
	 * tables.
	 */
	public static final String[] PAYCODE_SGLT1 = { "开启高级功能", "开启魔装机神",
			"必杀X5", "护盾X5", "死亡复活生命X2", "宝石X10000", "", "", "", "", "", "",
			"超值礼包", "土豪金礼包", "土豪金礼包", "土豪金礼包", "新手礼包", "宝石8万",
			"补充体力x500" };

	/**
	 * Unlike checkLtConfirm, this depends on GMessage.isLianTong; both indices it accepts are also
	 * in checkLtConfirm's set.
	 */
	private static boolean checkLtReborn(int index) {
		return GMessage.isLianTong && (index == 4 || index == 13);
	}

	/**
	 * Accepts exactly five indices (4, 13, 14, 15, 16) and ignores every platform flag.
	 */
	private static boolean checkLtConfirm(int index) {
		return index == 16 || index == 4 || index == 14 || index == 15
				|| index == 13;
	}

	/**
	 * Reassigned to a new Group on each initBigGift call. The listeners there read this field when
	 * clicked, so they act on the group it holds at that moment.
	 */
	static Group groupBigGift = new Group();

	/**
	 * Builds the revive dialog and returns it without adding it to the stage, so the caller
	 * decides where it goes. Confirm removes it and revives through reborn(); close removes it and
	 * shows only the level-failed tip.
	 */
	public static Group freeLife() {
		final Group lifeGroup = new Group();
		// The "reborn1" art is used only while rebornLife is 1. Confirming increments it, so later
		// dialogs fall back to "reborn".
		boolean isfirst = GPlayData.rebornLife == 1;

		TextureAtlas supplyAtlas = GAssetsManager
				.getTextureAtlas("ui/supply.pack");
		Image bgImage = new Image(supplyAtlas.findRegion("002"));
		GUITools.setGroupProperty(lifeGroup, bgImage);

		// Dim layer 480 wide and one screen tall, offset by half the group's size so its centre
		// matches the group's centre. It is added before bgImage so it draws beneath the box.
		GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 480, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.8f);
		gShapeSprite.setPosition(lifeGroup.getWidth() / 2 - 240, lifeGroup
				.getHeight() / 2 - GMain.screenHeight / 2);
		lifeGroup.addActor(gShapeSprite);

		lifeGroup.addActor(bgImage);

		Image image = new Image(supplyAtlas.findRegion(isfirst ? "reborn1"
				: "reborn"));
		image.setPosition(-11, 50);
		lifeGroup.addActor(image);

		final Image sureButton = new Image(supplyAtlas.findRegion("003_old"));
		sureButton.setPosition(76, 207);
		sureButton.addListener(new ClickListener() {

			// Gray while pressed and white on release, the same press feedback every button
			// listener in this class repeats.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				// The dialog leaves the stage before the revive runs. The record is written last
				// so that the saved state includes the new life count and rebornLife.
				lifeGroup.remove();
				GUITools.addToast("成功获得生命X2");
				reborn();
				GRecord.writeRecord(0, null);
				super.clicked(event, x, y);
			}
		});
		lifeGroup.addActor(sureButton);

		final Image closeButton = new Image(supplyAtlas.findRegion("004"));
		closeButton.setPosition(279, 20);
		closeButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				closeButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				closeButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				lifeGroup.remove();
				// Closing grants no life; only the failure tip appears.
				GUITools.drawTishi("挑战关卡失败！", (byte) 3);
				super.clicked(event, x, y);
			}
		});
		lifeGroup.addActor(closeButton);
		return lifeGroup;
	}

	/** Grants two lives and revives the plane: the revive dialog's confirm and a paid revive. */
	public static void reborn() {
		// The life count is set before the lives display is redrawn and before the plane is
		// revived and its shield reset.
		GPlayData.setLife(2);
		GPlayUI.getUI();
		GPlayUI.drawPlaneLives();
		GScene.getUserPlane().reborn();
		GScene.getUserPlane().resetShield();
		GAchieveData.complete(6);
		GPlayUI.gShapeMask.setVisible(false);
		GSound.playMusic();
		GPlayData.rebornLife++;
		GPlayUI.isFirstReborn = 1;
	}

	/**
	 * Holds the last result of jdRequest; initSupply also assigns it from the return value.
	 */
	static boolean isJDRequest = false;

	/**
	 * True only for GMessage.CASE 1, 3 or 5. The result is also cached in isJDRequest.
	 */
	public static boolean jdRequest() {
		System.out.println("ka::::::" + GMain.dialog.getSimId());
		isJDRequest = GMessage.CASE == 1 || GMessage.CASE == 3 || GMessage.CASE == 5;
		return isJDRequest;
	}

	/**
	 * Static so that getCountAction can reveal it and initBigGift can move it after initSupply
	 * returns. Each initSupply call replaces it.
	 */
	static Button cancelButton;
	static GNumSprite timeNumber;

	/**
	 * Shows the confirmation dialog for payIndex on the top layer. It uses two groups: group holds
	 * the dim layer, art and buttons and scales in from zero, while pricegroup holds only the
	 * optional price text and is not scaled. Sure, duigou, tap-anywhere and cancel each remove
	 * both groups.
	 */
	public static void initSupply(final int payIndex) {
		System.out.println("initSupply：：" + payIndex);
		// On screen 7 the game is paused only while the player's plane is alive, so a dialog
		// opened after death does not call pauseGame.
		if (GMain.screenId == 7) {
			boolean isMine = GScene.getUserPlane().isAlive();
			if (isMine) {
				GPlayUI.getUI().pauseGame();
			}
		}

		if (!GMessage.IS_SHOWCONFIRM) {
			System.out.println("22");
			GMessage.isShowPay = false;
		}
		isJDRequest = jdRequest();
		// The cancel listener later reads GMessage.payIndex rather than the captured payIndex.
		GMessage.setPayIndex(payIndex);
		final TextureAtlas supplyAtlas = GAssetsManager
				.getTextureAtlas("ui/supply.pack");
		final TextureAtlas bjAtlas = GAssetsManager
				.getTextureAtlas("ui/supply1.pack");
		final Group group = new Group();
		Group pricegroup = new Group();
		Image backgroundImage;
		// An isCaseA of 0 picks the "kuanxin" background, and any other value picks "06b".
		if (GMessage.isCaseA == 0) {
			backgroundImage = new Image(supplyAtlas.findRegion("kuanxin"));
			GUITools.setGroupProperty(group, backgroundImage);
		} else {
			backgroundImage = new Image(supplyAtlas.findRegion("06b"));
			GUITools.setGroupProperty(group, backgroundImage);
		}
		// Worked example: payIndex 13 or 24 gives true, and 16 or 22 gives false. Only together
		// with GMessage.isCT does this switch to the isBianCt layout, which drops the title and
		// content art and uses fixed positions.
		boolean isBianType = ((payIndex >= 12 && payIndex <= 15) || payIndex > 22);
		boolean isBianCt = (GMessage.isCT && isBianType);
		if (isBianCt) {
			String bj = "";
			// Index 12 maps to "bgchaozhi", and 23 and 24 have their own images. Every other index
			// that reaches this switch (13–15 or above 24) gets "bgtuhao".
			switch (payIndex) {
			case 12:
				bj = "bgchaozhi";
				break;
			case 23:
				bj = "rebron1bj";
				break;
			case 24:
				bj = "rebron2bj";
				break;
			default:
				bj = "bgtuhao";
				break;
			}
			System.out.println("bj::" + bj);
			// The replacement comes from ui/supply1.pack and is what gets added as the background.
			// setGroupProperty already ran with the earlier image.
			backgroundImage = new Image(bjAtlas.findRegion(bj));
		}
		GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 480, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.6f);
		gShapeSprite.setPosition(group.getWidth() / 2 - 240,
				group.getHeight() / 2 - GMain.screenHeight / 2);
		group.addActor(gShapeSprite);

		// Starts at scale zero; the scaleTo action added at the end grows it to full size over 0.2
		// s.
		group.setScale(0);
		group.addActor(backgroundImage);

		if (!isBianCt) {
			Image titleImage;
			if (GMessage.isMyJd) {
				titleImage = new Image(supplyAtlas.findRegion(supplyNames_jd[payIndex]));
			} else {
				titleImage = new Image(supplyAtlas.findRegion(supplyNames[payIndex]));
			}
			titleImage.setPosition(
					group.getWidth() / 2 - titleImage.getWidth() / 2, 22);
			group.addActor(titleImage);
		}

		Image partImage = null;
		if (!isBianCt) {
			partImage = new Image(
					supplyAtlas.findRegion(supplyContents_29[payIndex]));
			partImage.setPosition(
					group.getWidth() / 2 - partImage.getWidth() / 2,
					group.getHeight() / 2 - partImage.getHeight() / 2);
		}
		if (isBianCt) {
			if (12 == payIndex) {
				Image chaozhi1 = new Image(supplyAtlas.findRegion("chaozhi1"));
				chaozhi1.setPosition(2, 350);
				// The flag is cleared when used, so the "chaozhi1" badge shows on the first
				// index-12 dialog after it is set and not on later ones.
				if (GMessage.isChaozhizi) {
					GMessage.isChaozhizi = false;
					group.addActor(chaozhi1);
				}
			}
		} else {
			group.addActor(partImage);
		}

		// GOpenScreen.price picks how the price is shown. A value of 0 places an image from the
		// price_img tables, and 1 places one from the price360c tables but only on isBianCt. Any
		// other value adds a text line to pricegroup.
		if (GOpenScreen.price == 0) {

			Image price = new Image(
					supplyAtlas.findRegion(price_img[payIndex]));
			if (GMessage.isMyJd) {
				price = new Image(
						supplyAtlas.findRegion(price_img_jd[payIndex]));
			}
			// The price sits 20 px right of the content image's left edge. Its y is 10 px below
			// the content's lower edge for index 17 and 20 px below it otherwise.
			if (17 == payIndex) {
				price.setPosition(group.getWidth() / 2
						- partImage.getWidth() / 2 + 20, group.getHeight() / 2
						- partImage.getHeight() / 2 - 10);
			} else {
				if (isBianCt) {
					if (payIndex == 23) {
						price.setPosition(180, 0);
					} else if (payIndex == 24) {
						price.setPosition(190, 0);
					} else {
						price.setPosition(180, -10);
					}
				} else {
					price.setPosition(group.getWidth() / 2
							- partImage.getWidth() / 2 + 20,
							group.getHeight() / 2 - partImage.getHeight() / 2
									- 20);
				}
			}
			group.addActor(price);
		} else if (GOpenScreen.price == 1) {

			Image price = new Image(
					supplyAtlas.findRegion(price360c[payIndex]));
			if (GMessage.isMyJd) {
				price = new Image(
						supplyAtlas.findRegion(price360c_jd[payIndex]));
			}
			if (isBianCt) {
				if (payIndex == 24) {
					price.setPosition(200, 5);
				} else {
					price.setPosition(180, 5);
				}
				group.addActor(price);
			}
		} else {
			// partImage is null on the isBianCt layout, hence the check. Otherwise the content
			// moves 30 px below its centred spot.
			if (partImage != null) {
				partImage.setPosition(
						group.getWidth() / 2 - partImage.getWidth() / 2,
						group.getHeight() / 2 - partImage.getHeight() / 2 - 30);
			}
			// The amount shown comes from GMessage's price table at payIndex, with the isMyJd flag
			// choosing the table.
			String[] priceString;
			if (GMessage.isMyJd) {
				priceString = GMessage.BUY_PRICE_new_jd;
			} else {
				priceString = GMessage.BUY_PRICE_new;
			}
			String goumai;
			// The verb becomes "领取" when isCaseA is 1 or isDbao is set, and "购买" otherwise. isDbao
			// overrides isCaseA.
			if (GMessage.isCaseA == 1) {
				goumai = "领取";
			} else {
				goumai = "购买";
			}
			if (GMessage.isDbao) {
				goumai = "领取";
			}
			System.out.println("goumai:" + goumai);
			Label priceTip = GUITools.getTexttishi("点击" + goumai + "立即支付"
					+ priceString[payIndex] + "元，客服电话：4000000000",
					Color.WHITE, 0.6f);
			priceTip.addAction(Actions.alpha(0.8f));
			priceTip.setPosition(110, 780);
			// The label is built for every case but added only when isCaseA is 1 or 2.
			if (GMessage.isCaseA == 1 || GMessage.isCaseA == 2)
				pricegroup.addActor(priceTip);

		}

		// The pointing hand is placed at (310, 440) on the isBianCt layout and at (210, 380)
		// otherwise.
		if (GOpenScreen.hand) {
			Group hand;
			if (isBianCt) {
				hand = handGroup(310, 430 + 10);
			} else {
				hand = handGroup(210, 380);
			}
			group.addActor(hand);
		}

		// A transparent full-screen area sends the payment for payIndex on a tap anywhere. It is
		// added before the buttons, and scene2d hit-tests later children first, so the buttons
		// still receive their own clicks.
		if (GOpenScreen.hitAnyWhere) {
			Group any = new Group();
			any.setSize(480, GMain.screenHeight);
			any.setPosition(gShapeSprite.getX(), gShapeSprite.getY());
			any.setTouchable(Touchable.enabled);
			any.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("shield.ogg");
					gShapeSprite.clear();
					gShapeSprite.remove();
					group.clear();
					group.remove();
					pricegroup.remove();
					pricegroup.clear();

					GMessage.send(payIndex);
					super.clicked(event, x, y);
				}

			});

			group.addActor(any);
		}

		// duigouButton always uses "2a". Its listener is attached in every case, but the button is
		// added only when addgetRightTop is set.
		String duigouString = "2a";
		String sureString;
		String cancelImg;
		// Button mode 0 uses "goumai" and "01", mode 1 uses "lingquc" and "1a", and any other mode
		// uses "goumaic" and "1a". The isBianCt block below swaps in the ct art with the same
		// three-way split.
		if (GOpenScreen.button == 0) {
			sureString = "goumai";
			cancelImg = "01";
		} else if (GOpenScreen.button == 1) {
			sureString = "lingquc";
			cancelImg = "1a";
		} else {
			sureString = "goumaic";
			cancelImg = "1a";
		}
		if (isBianCt) {
			if (GOpenScreen.button == 0) {
				sureString = "ctgm";
				cancelImg = "ctqx";
			} else if (GOpenScreen.button == 1) {
				sureString = "ctlq";
				cancelImg = "1a";
			} else {
				sureString = "ctgm";
				cancelImg = "1a";
			}
		}

		final Button sureButton = GUI.createButton(supplyAtlas
				.findRegion(sureString));
		final Button duigouButton = GUI.createButton(supplyAtlas
				.findRegion(duigouString));
		// Each mode has a default position that is overridden on the isBianCt layout; modes 1 and
		// other share the same coordinates.
		if (GOpenScreen.button == 0) {
			sureButton.setPosition(20, 277);
			if (isBianCt) {
				sureButton.setPosition(20, 317);
			}
		} else if (GOpenScreen.button == 1) {
			sureButton.setPosition(92, 277);
			if (isBianCt) {
				sureButton.setPosition(220, 310);
			}
		} else {
			sureButton.setPosition(92, 277);
			if (isBianCt) {
				sureButton.setPosition(220, 310);
			}
		}
		if (GOpenScreen.addgetRightTop) {
			if (isBianCt) {
				duigouButton.setPosition(350, 0);
			} else {
				duigouButton.setPosition(310, 30);
			}
		}

		sureButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				gShapeSprite.clear();
				gShapeSprite.remove();
				group.clear();
				group.remove();
				pricegroup.remove();
				pricegroup.clear();

				// Cleared on every confirm path before the index-19 branch.
				GMessage.isQtzf = false;

				// Index 19 is settled in crystals. When they are lacking, the toast shows and the
				// method returns with the dialog already removed, so neither send nor sendFail is
				// called.
				if (payIndex == 19) {
					if (GPlayData.lackCrystal(ENERGY_PRICE)) {
						GUITools.addToast("宝石不足！");
						return;
					} else {
						GPlayData.reduceCrystal(ENERGY_PRICE);
						GMessage.sendSuccess();
					}
				} else {
					System.out.println("fasong====");
					GMessage.send(payIndex);
				}
				super.clicked(event, x, y);
			}
		});
		// Runs the same flow as the sure button, so both buttons confirm the purchase.
		duigouButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				duigouButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				duigouButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				gShapeSprite.clear();
				gShapeSprite.remove();
				group.clear();
				group.remove();
				pricegroup.remove();
				pricegroup.clear();

				GMessage.isQtzf = false;

				if (payIndex == 19) {
					if (GPlayData.lackCrystal(ENERGY_PRICE)) {
						GUITools.addToast("宝石不足！");
						return;
					} else {
						GPlayData.reduceCrystal(ENERGY_PRICE);
						GMessage.sendSuccess();
					}
				} else {
					GMessage.send(payIndex);
				}
				super.clicked(event, x, y);
			}
		});

		group.addActor(sureButton);
		if (GOpenScreen.addgetRightTop) {
			group.addActor(duigouButton);
		}
		GUITools.addActorParticle(sureButton, "ui_get", group, 0.8f, 1.0f);

		// Each dialog gets a new countdown sprite in the static field, which getCountAction writes
		// to.
		timeNumber = new GNumSprite(GMenu.publicAtlas.findRegion("002"), 6, -3);
		cancelButton = GUI.createButton(supplyAtlas.findRegion(cancelImg));
		// Defaults to (239, 277), and XRightTop moves it. XLeftTop replaces it with a new button,
		// so the listener and the delay hiding below apply to whichever button is current.
		cancelButton.setPosition(239, 277);
		if (isBianCt) {
			cancelButton.setPosition(239, 317);
		}
		if (GOpenScreen.XRightTop) {
			cancelButton.setPosition(304, 28);
			if (isBianCt) {
				cancelButton.setPosition(353, 0);
			}
		}
		if (GOpenScreen.XLeftTop) {
			cancelButton = GUI.createButton(supplyAtlas.findRegion(cancelImg));
			cancelButton.setPosition(30, 28);
			if (isBianCt) {
				cancelButton.setPosition(2, 0);
			}
		}

		// With delay on, cancel stays hidden until a countdown of 2 reaches zero; getCountAction
		// gives the frame count.
		if (GOpenScreen.delay) {
			cancelButton.setVisible(false);
			timeNumber.addAction(getCountAction(2, group));
		}

		group.addActor(timeNumber);
		// The sprite stays hidden, so the countdown runs without showing digits.
		timeNumber.setVisible(false);
		cancelButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				// gShapeSprite is a child of group, so removing group also takes the dim layer
				// away.
				group.remove();
				group.clear();
				pricegroup.remove();
				pricegroup.clear();
				super.clicked(event, x, y);
				// isCaseA 0 fails at once. Otherwise a cancelled index-12 offer opens initBigGift
				// only while isPayBigGift is false, and initBigGift sets and saves that flag, so
				// the follow-up appears once. Any other cancel sets isTan and reports failure.
				if (GMessage.isCaseA == 0) {
					GMessage.isTan = true;
					GMessage.sendFail();
					return;
				}
				if (!GPlayData.isPayBigGift() && GMessage.payIndex == 12) {
					initBigGift(GMessage.payIndex);
				} else {
					GMessage.isTan = true;
					GMessage.sendFail();
				}

			}
		});
		group.addActor(cancelButton);
		group.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.exp10Out));

		// pricegroup is added after group, so the price text draws above the dialog.
		GStage.addToLayer(GLayer.top, group);
		GStage.addToLayer(GLayer.top, pricegroup);
	}

	/**
	 * Follow-up offer shown after the index-12 dialog is cancelled. Its confirm follows the same
	 * send or crystal flow as initSupply, and its cancel sets isTan and reports failure.
	 */
	static void initBigGift(final int payIndex) {
		groupBigGift = new Group();
		final TextureAtlas supplyAtlas = GAssetsManager
				.getTextureAtlas("ui/supply.pack");
		Image backgroundImage = new Image(supplyAtlas.findRegion("06a"));
		GUITools.setGroupProperty(groupBigGift, backgroundImage);
		GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 480, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.6f);
		gShapeSprite.setPosition(groupBigGift.getWidth() / 2 - 240,
				groupBigGift.getHeight() / 2 - GMain.screenHeight / 2);
		groupBigGift.addActor(gShapeSprite);
		groupBigGift.setScale(0);
		groupBigGift.addActor(backgroundImage);
		final Button sureButton = GUI.createButton(supplyAtlas.findRegion("1b"));
		sureButton.setPosition(186, 285);
		sureButton.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				gShapeSprite.clear();
				gShapeSprite.remove();
				groupBigGift.clear();
				groupBigGift.remove();

				GMessage.isQtzf = false;

				if (payIndex == 19) {
					if (GPlayData.lackCrystal(ENERGY_PRICE)) {
						GUITools.addToast("宝石不足！");
						return;
					} else {
						GPlayData.reduceCrystal(ENERGY_PRICE);
						GMessage.sendSuccess();
					}
				} else {
					System.out.println("fasong====");
					GMessage.send(payIndex);
				}
				super.clicked(event, x, y);
			}
		});
		groupBigGift.addActor(sureButton);
		cancelButton.setPosition(30, 40);
		Button bigCancelButton = GUI.createButton(supplyAtlas
				.findRegion("001a"));
		bigCancelButton.setPosition(22, 287);
		bigCancelButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				bigCancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bigCancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				groupBigGift.remove();
				groupBigGift.clear();
				GMessage.isTan = true;
				GMessage.sendFail();
				super.clicked(event, x, y);
			}
		});
		groupBigGift.addActor(bigCancelButton);
		groupBigGift.addAction(Actions.scaleTo(1f, 1f, 0.2f,
				Interpolation.exp10Out));
		GStage.addToLayer(GLayer.top, groupBigGift);
		// The flag is set and saved as soon as the dialog is built, before the player chooses, so
		// closing it still counts as having shown the offer.
		GPlayData.setPayBigGift(true);
		GRecord.writeRecord(0, null);
	}

	/**
	 * Loaded when the class initialises. Only handGroup reads it; the other methods load the atlas
	 * into local variables of the same name.
	 */
	static TextureAtlas supplyAtlas = GAssetsManager
			.getTextureAtlas("ui/supply.pack");

	/**
	 * Returns a group holding the "shou" image at (x, y), rotated 180°. It bobs up 10 px over 0.5
	 * s and back over 0.1 s, and a repeat count of -1 loops it forever.
	 */
	public static Group handGroup(float x, float y) {
		Group hand = new Group();
		Image shou = new Image(supplyAtlas.findRegion("shou"));
		shou.setPosition(x, y);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		shou.setRotation(180);
		shou.addAction(Actions.repeat(-1,
				Actions.sequence(moveByAction1, moveByAction2)));
		hand.addActor(shou);
		return hand;
	}

	// Counts down and shows the cancel button once the count reaches zero.
	public static GSimpleAction getCountAction(final int time, final Group group) {
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			// repeat starts at 100 per unit of time and drops by 2 on each act call whatever delta
			// is, so timing is by frame. For time 2 it goes 200, 198 (count 1), and so on to 98 on
			// the 51st call, where count is 0 and act returns true to end the action.
			int repeat = time * 100;

			public boolean act(float delta, Actor actor) {
				boolean finished = true;
				repeat -= 2;
				int count = repeat / 100;
				timeNumber.setNum(count);
				if (count == 0) {
					cancelButton.setVisible(true);
					System.out.println("显示X");
				} else {
					finished = false;
				}
				return finished;
			}

		});
	}

	/**
	 * Plane offers for indices 0–2, matching the PP_PLANE constants. For example, index 1 uses
	 * title "032", content "031" and costs 100000 crystals.
	 */
	private static String[] supplyPlaneNames = new String[] { "026", "032",
			"038" };
	private static String[] supplyPlaneContents = new String[] { "027", "031",
			"039" };
	private static int[] supplyPlanePrice = new int[] { 50000, 100000, 150000 };

	/**
	 * Indices into the supply plane tables and the cases of sendSuccess.
	 */
	public static final int PP_PLANE_LTZN = 0;
	public static final int PP_PLANE_SLSG = 1;
	public static final int PP_PLANE_XWLM = 2;

	/**
	 * Sells the plane at payIndex for crystals. payIndex indexes the three-entry plane tables, so
	 * it must be 0, 1 or 2.
	 */
	public static void initPurchasePlane(final int payIndex) {
		GMessage.setPayIndex(payIndex);
		// Fixed to true, so the "001" background and the larger-layout positions are used.
		boolean isBigbg = true;
		final TextureAtlas supplyAtlas = GAssetsManager
				.getTextureAtlas("ui/supply.pack");
		final Group group = new Group();
		Image backgroundImage = new Image(
				supplyAtlas.findRegion(isBigbg ? "001" : "002"));
		GUITools.setGroupProperty(group, backgroundImage);

		GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 480, GMain.screenHeight);
		gShapeSprite.setColor(0, 0, 0, 0.8f);
		gShapeSprite.setPosition(group.getWidth() / 2 - 240,
				group.getHeight() / 2 - GMain.screenHeight / 2);
		group.addActor(gShapeSprite);

		group.setScale(0);
		group.addActor(backgroundImage);

		Image titleImage = new Image(
				supplyAtlas.findRegion(supplyPlaneNames[payIndex]));
		titleImage.setPosition(
				group.getWidth() / 2 - titleImage.getWidth() / 2, 22);
		group.addActor(titleImage);

		Image partImage = new Image(
				supplyAtlas.findRegion(supplyPlaneContents[payIndex]));
		if (payIndex == 15) {
			partImage.setPosition(30, 68);
			GParticleSystem particleSystem = GScene
					.getParticleSystem("ui_tuhaojinbg");
			particleSystem.create(group, group.getWidth() / 2,
					group.getHeight() / 2);
		} else {
			if (isBigbg) {
				partImage.setPosition(
						group.getWidth() / 2 - partImage.getWidth() / 2, 68);
			} else {
				partImage.setPosition(5, 53);
			}
		}
		System.out.println("1111111111111111111111111111111111111");
		group.addActor(partImage);

		Button sureButton = GUI.createButton(supplyAtlas.findRegion("003"));
		if (isBigbg) {
			sureButton.setPosition(92, 287);
		} else {
			sureButton.setPosition(76, 207);
		}
		sureButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);

			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sureButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);

			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("shield.ogg");
				group.remove();
				// The group is removed before the check, so a shortage closes the dialog with only
				// a toast.
				if (GPlayData.lackCrystal(supplyPlanePrice[payIndex])) {
					GUITools.addToast("宝石不足！");
				} else {
					GPlayData.reduceCrystal(supplyPlanePrice[payIndex]);
					sendSuccess(payIndex);
					GAchieveData.complete(43);
					super.clicked(event, x, y);
				}
			}
		});
		group.addActor(sureButton);
		GUITools.addButtonParticle(sureButton, "ui_get", group);

		Button cancelButton = GUI.createButton(supplyAtlas.findRegion("004"));
		if (isBigbg) {
			cancelButton.setPosition(308, 20);

		} else {
			cancelButton.setPosition(279, 20);
		}
		cancelButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cancelButton.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				group.remove();
				GUITools.addToast("购买失败！");
				super.clicked(event, x, y);
			}
		});
		group.addActor(cancelButton);
		group.addAction(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.exp10Out));

		GStage.addToLayer(GLayer.top, group);
	}

	/**
	 * Unlocks plane slot 4, 5 or 6 for index 0, 1 or 2, then saves the record and shows a toast.
	 * Any other index unlocks nothing but still saves and shows an empty toast.
	 */
	private static void sendSuccess(int index) {
		String infoString = "";
		switch (index) {
		case PP_PLANE_LTZN:
			GPlayData.setIsLocked(4, false);
			infoString = "成功获得雷霆之怒！";
			break;
		case PP_PLANE_SLSG:
			GPlayData.setIsLocked(5, false);
			infoString = "成功获得胜利曙光！";
			break;
		case PP_PLANE_XWLM:
			GPlayData.setIsLocked(6, false);
			infoString = "成功获得希望黎明！";
			break;
		default:
			break;
		}

		GRecord.writeRecord(0, null);
		GUITools.addToast(infoString);
	}

}
