/*
 * Drives the ConfirmSupply and GUITools dialogs on the headless game. For each kind it checks
 * which tap pays, which cancels and what follows: toasts, screen changes, unlocked planes or
 * revived lives. Strategy cases, set before the opening screen is reopened, decide button
 * placement, prices, delayed close buttons and the extra big-gift offer. Taps use coordinates in
 * each dialog's own space, so a layout change breaks these tests first.
 */
package com.sg.cyvidex;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.ConfirmSupply;
import com.sg.cyvidex.gameLogic.scene.GGameResultsScreen;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GSelectPlane;
import com.sg.cyvidex.gameLogic.scene.mainScene.GMap;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import java.util.Arrays;

import org.junit.Test;

public class DialogTest extends GameTest {
	/**
	 * Steps 0.35 s so the dialog's opening has run, then takes the newest child of the given
	 * layer.
	 */
	private static Group last(GLayer layer) {
		step(0.35f);
		return (Group) layer(layer).getChildren().peek();
	}

	private static Group supplyDialog() {
		step(0.35f);
		// Takes child 1, as one actor is on the top layer before the dialog; closing brings the
		// count back to 1.
		return (Group) layer(GLayer.top).getChildren().get(1);
	}

	private static void strategyCase(int c) {
		// Only the case is set, with the other entries 0 or null. The opening screen is reopened
		// because it reads the strategy when it opens.
		strategy = new String[] { "" + c, "0", null, "0" };
		openScreen();
	}

	@Test
	public void confirmSendsThePayRequestAndClosesTheDialog() {
		ConfirmSupply.initSupply(16);
		// Confirm at (108, 302) sends index 16 and takes the dialog off, leaving one child.
		tap(supplyDialog(), 108, 302);
		assertEquals(Arrays.asList(16), payRequests);
		assertEquals(1, layer(GLayer.top).getChildren().size);
	}

	@Test
	public void cancelFailsInCaseAZeroAndOffersTheBigGiftOnceOtherwise() {
		// Under the default case isCaseA is 0, so cancel at (289, 302) only shows the failure
		// toast.
		ConfirmSupply.initSupply(12);
		tap(supplyDialog(), 289, 302);
		assertTrue(texts(layer(GLayer.ui)).contains("购买失败！"));
		strategyCase(2);
		ConfirmSupply.initSupply(12);
		// Case 2 puts the X at the top right. Its first cancel opens the big gift instead of
		// failing and sets isPayBigGift.
		tap(supplyDialog(), 324, 48);
		Group bigGift = supplyDialog();
		assertTrue(GPlayData.isPayBigGift());
		// Closing the big gift at (97, 312) sends no request.
		tap(bigGift, 97, 312);
		assertEquals(1, layer(GLayer.top).getChildren().size);
		assertTrue(payRequests.isEmpty());
		ConfirmSupply.initSupply(12);
		// A second cancel closes with no new offer, so the big gift is offered only once.
		tap(supplyDialog(), 324, 48);
		assertEquals(1, layer(GLayer.top).getChildren().size);
	}

	@Test
	public void strategyFlagsPlaceTheButtonsAndTapAnywherePays() {
		strategyCase(1);// button 1, X left top, check button right top, hit anywhere
		ConfirmSupply.initSupply(2);
		Group dialog = supplyDialog();
		// at lists the three buttons in find's order, which follows the order they sit in the
		// dialog's groups.
		float[][] at = { { 92, 277 }, { 310, 30 }, { 30, 28 } };
		int i = 0;
		for (Button b : find(dialog, Button.class)) {
			assertArrayEquals(at[i++], new float[] { b.getX(), b.getY() }, 0);
		}
		assertEquals(3, i);
		// The dialog text carries price 2, which comes from case 1.
		assertTrue(texts(layer(GLayer.top)).contains("点击领取立即支付2元"));
		// With hitAnyWhere, a tap inside the dialog pays. After the dialog is reopened, a tap at
		// the screen's corner pays too, giving two requests for index 2.
		tap(dialog, 180, 200);
		ConfirmSupply.initSupply(2);
		step(0.35f);
		tap(5, 5);// the screen's top left
		assertEquals(Arrays.asList(2, 2), payRequests);
	}

	@Test
	public void delayedCloseShowsTheXAfterTheCountdown() {
		// Case 3 delays the close: the third button stays hidden until another 0.5 s has passed.
		strategyCase(3);
		ConfirmSupply.initSupply(3);
		Button cancel = find(supplyDialog(), Button.class).get(2);
		assertFalse(cancel.isVisible());
		step(0.5f);
		assertTrue(cancel.isVisible());
	}

	@Test
	public void bianIndexOnTelecomShowsItsOwnBackground() {
		// With isCT set, index 13 uses the bgtuhao region of ui/supply1.pack as its background;
		// the test compares the region object itself.
		GMessage.isCT = true;
		ConfirmSupply.initSupply(13);
		Image bg = find(supplyDialog(), Image.class).get(0);
		assertSame(GAssetsManager.getTextureAtlas("ui/supply1.pack").findRegion("bgtuhao"),
				((TextureRegionDrawable) bg.getDrawable()).getRegion());
	}

	@Test
	public void reviveConfirmRevivesAndCloseTellsTheRankFailed() {
		// freeLife only returns the group, so the test adds it to the top layer itself.
		GUITools.initPublicImage();
		Group life = ConfirmSupply.freeLife();
		layer(GLayer.top).addActor(life);
		// Confirm at (164, 232) revives to two lives, completes achievement 6 and removes the
		// group.
		tap(life, 164, 232);
		assertEquals(2, GPlayData.life);
		assertTrue(GAchieveData.getData(6).isComplete);
		assertNull(life.getParent());
		life = ConfirmSupply.freeLife();
		layer(GLayer.top).addActor(life);
		// Closing at (299, 40) instead of confirming puts the rank-failed text on the top layer.
		tap(life, 299, 40);
		assertTrue(texts(layer(GLayer.top)).contains("挑战关卡失败！"));
	}

	@Test
	public void planeCancelTellsThePurchaseFailed() {
		// Cancel at (328, 40) on the plane dialog shows the failure toast.
		ConfirmSupply.initPurchasePlane(2);
		tap(supplyDialog(), 328, 40);
		assertTrue(texts(layer(GLayer.ui)).contains("购买失败！"));
	}

	@Test
	public void advancedFeaturesDialogButtons() {
		// With isShowPayCg false, drawPayCG grants index 0 at once, with no dialog and no request.
		GMessage.isShowPayCg = false;
		GUITools.drawPayCG(0, 1);
		assertTrue(GMessage.isBuyed[0]);
		GMessage.isShowPayCg = true;
		GMessage.isHavePay = true;
		GUITools.drawPayCG(0, 1);
		// The dialog fills the screen, so its buttons sit low, between y 715 and 785. Buy and
		// other pay each send index 0, and other pay also sets isQtzf.
		tap(last(GLayer.ui), 130, 715);// buy
		GUITools.drawPayCG(0, 1);
		tap(last(GLayer.ui), 130, 785);// other pay
		assertTrue(GMessage.isQtzf);
		assertEquals(Arrays.asList(0, 0), payRequests);
		GUITools.drawPayCG(0, 1);
		// Exit sends nothing and shows the failure toast.
		tap(last(GLayer.ui), 310, 718);// exit
		assertTrue(texts(layer(GLayer.ui)).contains("购买失败！"));
	}

	@Test
	public void advancedFeaturesCloseCountsDownAndItsAreaIsEnlargedForTheJdBusiness() {
		// Case 5 with the second entry 1 and sim 0 adds closeArea and delays the X by 1 s.
		strategy = new String[] { "5", "1", null, "0" };
		simId = 0;
		openScreen();
		GUITools.drawPayCG(0, 1);
		Group pay = last(GLayer.ui);
		assertFalse(GUITools.closeArea.getParent() == null);
		Button close = find(pay, Button.class).get(1);
		assertFalse(close.isVisible());
		step(1);
		assertTrue(close.isVisible());
		// The point (60, 20) is inside closeArea but off the X. The tap sets isTan and closes the
		// dialog with no request.
		tap(pay, 60, 20);// inside the enlarged area, outside the X
		assertTrue(GMessage.isTan);
		assertNull(pay.getParent());
		assertTrue(payRequests.isEmpty());
	}

	@Test
	public void supplyBoxPaysOrUnlocksWithCrystalsAndCancelResumesPlay() {
		// A type 1 box pays index 1 when confirmed at (180, 312).
		GUITools.initSupply(1);
		tap(last(GLayer.ui), 180, 312);
		assertEquals(Arrays.asList(1), payRequests);
		// A type 2 box with 50000 crystals unlocks plane 4 and spends all of them.
		GPlayData.crystal = 50000;
		GUITools.initSupply(2);
		tap(last(GLayer.ui), 180, 312);
		assertEquals(0, GPlayData.crystal);
		assertFalse(GPlayData.isLocked[4]);
		game.setScreen(new GSelectPlane());
		GUITools.initSupply(5);
		tap(last(GLayer.ui), 180, 312);// short of crystals: type 3 next, which pays at once as a box showed already
		assertTrue(texts(layer(GLayer.ui)).contains("宝石不足！"));
		assertEquals(Arrays.asList(1, 14), payRequests);
		// On a paused play screen, closing a box at (328, 40) unpauses the game.
		game.setScreen(new GScene());
		GScene.pauseGame(true);
		GUITools.initSupply(1);
		tap(last(GLayer.ui), 328, 40);
		assertFalse(GScene.isPause);
	}

	@Test
	public void toastAndTipActions() {
		GUITools.addToast("你好");
		assertTrue(texts(layer(GLayer.ui)).contains("你好"));
		GMain.setScreenId(5);
		GUITools.drawTishi("开启", GUITools.TS_OPENRANK);
		step(0.35f);
		// Tapping the tip at (240, 500) after 0.35 s opens rank 1 and sets buyID to 1.
		tap(240, 500);
		assertEquals(1, GPlayData.getUserRank());
		assertEquals(1, GMessage.buyID);
		GUITools.drawTishi("失败", GUITools.TS_FAILOPENRANK);
		step(0.35f);
		tap(240, 500);
		assertTrue(texts(layer(GLayer.ui)).contains("开启关卡失败！"));
		game.setScreen(new GScene());
		// In mode 2 a failed revive goes to the results screen. In mode 0 with isCaseA 1 it goes
		// to the menu and sets isFailbackGift.
		GMap.gameMode = 2;
		GUITools.drawTishi("失败", GUITools.TS_FAILREBORN);
		step(0.35f);
		tap(240, 500);
		assertTrue(game.getScreen() instanceof GGameResultsScreen);
		game.setScreen(new GScene());
		GMap.gameMode = 0;
		GMessage.isCaseA = 1;
		GUITools.drawTishi("失败", GUITools.TS_FAILREBORN);
		step(0.35f);
		tap(240, 500);
		assertTrue(game.getScreen() instanceof GMenu);
		assertTrue(GMessage.isFailbackGift);
	}

	@Test
	public void exitDialogExitsLeavesPlayOrLeavesPlaneSelection() {
		// Type 0 confirmed at (197, 90) asks the platform to exit once and sets GMain.iString to
		// 1.
		GUITools.exitDialog(0);
		tap(last(GLayer.ui), 197, 90);
		assertEquals(1, exits);
		assertEquals(1, GMain.iString);
		game.setScreen(new GScene());
		// For type 1 on the play screen, cancel at (65, 90) stays and confirm leaves for the menu.
		// Type 2 does the same from plane selection.
		GUITools.exitDialog(1);
		tap(last(GLayer.ui), 65, 90);// cancel stays
		assertTrue(game.getScreen() instanceof GScene);
		GUITools.exitDialog(1);
		tap(last(GLayer.ui), 197, 90);
		assertTrue(game.getScreen() instanceof GMenu);
		game.setScreen(new GSelectPlane());
		GUITools.exitDialog(2);
		tap(last(GLayer.ui), 197, 90);
		assertTrue(game.getScreen() instanceof GMenu);
	}

	@Test
	public void typewriterTextAndLineBreaks() {
		Label label = GUITools.getText("", Color.WHITE, 1);
		// At 0.1 s a character, one character shows at 0.15 s and all three by 0.35 s.
		label.addAction(GUITools.getWordAction("一二三", 0.1f, label));
		layer(GLayer.ui).addActor(label);
		step(0.15f);
		assertEquals("一", label.getText().toString());
		step(0.2f);
		assertEquals("一二三", label.getText().toString());
		Group lines = new Group();
		layer(GLayer.ui).addActor(lines);
		// The two lines run at 0.05 s a character. By 0.12 s the first line's two characters are
		// in and the second line is still empty.
		GUITools.getWordAction(new String[] { "甲乙", "丙" }, Color.WHITE, 0.05f, lines, 0, 0, 30, 1);
		step(0.12f);
		assertEquals("甲乙||", texts(lines));
		step(0.2f);
		assertEquals("甲乙|丙|", texts(lines));
		// getSubString puts a newline after every fourth character. A length that is an exact
		// multiple therefore ends in a newline, and a shorter string comes back unchanged.
		assertEquals("abcd\nefgh\nij", GUITools.getSubString("abcdefghij", 4));
		assertEquals("abcd\n", GUITools.getSubString("abcd", 4));
		assertEquals("abc", GUITools.getSubString("abc", 4));
		// addExploitFlag adds an image that has a region.
		GUITools.addExploitFlag(100, 100, lines, 3);
		assertNotNull(((TextureRegionDrawable) find(lines, Image.class).get(0).getDrawable()).getRegion());
	}
}
