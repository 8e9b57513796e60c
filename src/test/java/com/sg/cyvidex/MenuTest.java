/*
 * Reaches the menu from the opening screen and checks three things: the shop and gift icons send
 * the right pay indexes, the shop closes, and the back key offers exit.
 */
package com.sg.cyvidex;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.GShopGroup;

import java.util.Arrays;

import org.junit.Test;

public class MenuTest extends GameTest {
	private static void toMenu() {
		// A tap anywhere on the opening screen turns to the menu, and 0.4 s lets the turn finish.
		tap(240, 400);
		step(0.4f);
	}

	@Test
	public void shopFromTheMenuPaysItsGiftsAndCloses() {
		toMenu();
		// The shop icon at (410, 120) opens a GShopGroup on the ui layer.
		tap(410, 120);
		GShopGroup shop = find(layer(GLayer.ui), GShopGroup.class).get(0);
		tap(shop, 110, 200);// newcomer gift, paid at once from the shop
		tap(shop, 290, 200);// jinli gift
		assertEquals(Arrays.asList(16, 25), payRequests);
		// This point is near the group's right edge, where the close button sits.
		tap(shop, shop.getWidth() - 20, 20);
		assertNull(shop.getParent());
	}

	@Test
	public void shopIconWithoutAGroupShowsOnTheScreenAndOpensTheShop() {
		toMenu();
		GUITools.addshopGifts1(240, 400, false);
		tap(240, 400);
		assertEquals(1, find(layer(GLayer.ui), GShopGroup.class).size());
	}

	@Test
	public void menuGiftsOpenTheirConfirmation() {
		toMenu();
		// Each gift opens a confirmation as child 1 of the top layer, and confirm at (108, 302)
		// sends 16, then 15.
		tap(70, 120);
		step(0.3f);
		tap((Group) layer(GLayer.top).getChildren().get(1), 108, 302);
		tap(240, 560);
		step(0.3f);
		tap((Group) layer(GLayer.top).getChildren().get(1), 108, 302);
		assertEquals(Arrays.asList(16, 15), payRequests);
	}

	@Test
	public void backAsksToExitAndConfirmExits() {
		toMenu();
		// Back opens the exit dialog, and confirm at (197, 90) asks the platform to exit.
		GStage.getStage().keyDown(Keys.BACK);
		step(0.3f);
		tap((Group) layer(GLayer.ui).getChildren().peek(), 197, 90);
		assertEquals(1, exits);
	}
}
