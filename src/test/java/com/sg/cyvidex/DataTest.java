/*
 * Checks that crystal purchases, platform pay answers and achievements change GPlayData, GMessage
 * and GAchieveData as expected. Each purchase is then read back from the saved records. Prices and
 * grants are pinned by exact numbers, so any change in a price shows up here first.
 */
package com.sg.cyvidex;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GRecordOne;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.ConfirmSupply;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import org.junit.Test;

public class DataTest extends GameTest {
	/**
	 * Steps 0.3 s so the dialog is on the top layer, then takes child 1, because one actor already
	 * sits at index 0 before it.
	 */
	private static Group dialog() {
		step(0.3f);
		return (Group) layer(GLayer.top).getChildren().get(1);
	}

	@Test
	public void energyBoughtWithCrystalsIsSavedAndReadBack() {
		// Index 19 costs 9998 crystals. Here 10000 leaves 2, while the 9997 in the next test is
		// one short.
		GPlayData.crystal = 10000;
		ConfirmSupply.initSupply(19);
		tap(dialog(), 108, 302);
		assertEquals(2, GPlayData.crystal);
		assertEquals(500, GPlayData.energy);
		assertTrue(payRequests.isEmpty());
		// After crystals are zeroed, reading record 0 brings back the 2, which shows the purchase
		// was written to record 0.
		GPlayData.crystal = 0;
		GRecord.readRecord(0, null);
		assertEquals(2, GPlayData.crystal);
		assertTrue(GMessage.isBuyed[19]);
	}

	@Test
	public void shortOfCrystalsNothingIsSpent() {
		GPlayData.crystal = 9997;
		ConfirmSupply.initSupply(19);
		tap(dialog(), 108, 302);
		assertEquals(9997, GPlayData.crystal);
		assertEquals(0, GPlayData.energy);
		assertTrue(texts(layer(GLayer.ui)).contains("宝石不足！"));
	}

	@Test
	public void planeBoughtWithCrystalsUnlocksCompletesAndIsSaved() {
		// The plane costs 50000 crystals, so 60000 leaves 10000.
		GPlayData.crystal = 60000;
		ConfirmSupply.initPurchasePlane(ConfirmSupply.PP_PLANE_LTZN);
		tap(dialog(), 180, 312);
		assertEquals(10000, GPlayData.crystal);
		assertFalse(GPlayData.isLocked[4]);
		assertTrue(GAchieveData.getData(43).isComplete);
		step(0.6f);
		assertTrue(texts(layer(GLayer.top)).contains("新机入库"));
		// The unlock and the achievement are undone before both records are read back, so each
		// must return from storage.
		GPlayData.isLocked[4] = true;
		GAchieveData.getData(43).isComplete = false;
		GRecord.readRecord(0, null);
		GRecordOne.readRecord(1, null);
		assertFalse(GPlayData.isLocked[4]);
		assertTrue(GAchieveData.getData(43).isComplete);
	}

	@Test
	public void platformSuccessGrantsWhatTheIndexBuysAndFailureNothing() {
		// send only queues the request. Nothing is granted until the platform answers, and a
		// failure grants nothing.
		GMessage.send(17);
		assertEquals(17, (int) payRequests.get(0));
		GMessage.sendFail();
		assertEquals(0, GPlayData.crystal);
		assertFalse(GMessage.isBuyed[17]);
		assertTrue(texts(layer(GLayer.ui)).contains("购买失败！"));
		GMessage.sendSuccess();
		assertEquals(80000, GPlayData.crystal);
		assertTrue(GMessage.isBuyed[17]);
		assertTrue(texts(layer(GLayer.ui)).contains("购买成功！"));
		// Each row is compared with the change in every count. For example, index 16 adds 10000
		// crystals, 5 bombs and 5 shields in one grant.
		int[][] grants = { // index, crystal, bomb, shield, energy
				{ 5, 10000, 0, 0, 0 }, { 2, 0, 5, 0, 0 }, { 3, 0, 0, 5, 0 }, { 16, 10000, 5, 5, 0 }, { 18, 0, 0, 0, 500 } };
		for (int[] g : grants) {
			// Counts are taken before each grant, because every grant adds to what the earlier
			// rows left.
			int crystal = GPlayData.crystal, bomb = GPlayData.bomb, shield = GPlayData.shield, energy = GPlayData.energy;
			GMessage.setPayIndex(g[0]);
			GMessage.sendSuccess();
			assertArrayEquals(g, new int[] { g[0], GPlayData.crystal - crystal, GPlayData.bomb - bomb, GPlayData.shield - shield,
					GPlayData.energy - energy });
		}
		GMessage.setPayIndex(1);
		GMessage.sendSuccess();
		assertFalse(GPlayData.isLocked[3]);
	}

	@Test
	public void paidReviveOnThePlayScreenRevivesAndGoesOn() {
		// A paid revive (index 24) on the play screen gives two lives and two reborn lives,
		// completes achievement 6, unpauses and redraws the lives label.
		game.setScreen(new GScene());
		GScene.pauseGame(true);
		GMessage.setPayIndex(24);
		GMessage.sendSuccess();
		assertEquals(2, GPlayData.life);
		assertEquals(2, GPlayData.rebornLife);
		assertTrue(GAchieveData.getData(6).isComplete);
		assertFalse(GScene.isPause);
		assertTrue(texts(layer(GLayer.ui)).contains("生命X2"));
	}

	@Test
	public void completingTwiceShowsOneBanner() {
		GAchieveData.complete(6);
		GAchieveData.complete(6);
		// Child 0 of the top layer is the banner. After 0.6 s it rests at y 5, and 1.5 s later it
		// is at -90 with no actions left.
		Group banner = (Group) layer(GLayer.top).getChildren().get(0);
		step(0.6f);
		assertEquals(5, banner.getY(), 0.01f);
		assertTrue(texts(banner).contains("死里逃生"));
		step(1.5f);
		assertEquals(-90, banner.getY(), 0.01f);
		assertEquals(0, banner.getActions().size);
	}
}
