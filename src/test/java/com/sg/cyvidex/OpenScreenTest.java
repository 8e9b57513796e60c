/*
 * Checks the opening screen. It shows notices, logos and particle effects, plays music only when
 * the platform allows it, and turns to the menu on a tap while unloading its art. It also reads
 * the platform strategy into the GMessage and GOpenScreen flags that later dialogs use. Each
 * strategy test sets the array, then reopens the screen, because the strategy is read only when
 * the screen opens.
 */
package com.sg.cyvidex;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.core.animation.GSimpleAnimation;
import com.sg.cyvidex.core.exSprite.particle.GParticleSprite;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GOpenScreen;

import org.junit.Test;

public class OpenScreenTest extends GameTest {
	@Test
	public void opensWithNoticesLogoParticlesAndBanner() {
		// After 0.7 s the notices, the animation, the background and both logos are shown, along
		// with three particle effects.
		step(0.7f);
		String texts = texts(layer(GLayer.ui));
		assertTrue(texts.contains("批准文号:新广出审[2016]2284号"));
		assertTrue(texts.contains("抵制不良游戏"));
		assertTrue(find(layer(GLayer.ui), GSimpleAnimation.class).get(0).isVisible());
		// background and the two logo images, shown after 0.6 s
		assertEquals(3, find(layer(GLayer.ui), Image.class).stream().filter(i -> i.isVisible()).count());
		// both logo bursts and the looping "touch to continue"
		assertEquals(3, find(layer(GLayer.ui), GParticleSprite.class).size());
		// 3 s later only the looping effect remains, and the top layer holds one actor.
		step(3);
		assertEquals(1, find(layer(GLayer.ui), GParticleSprite.class).size());
		assertEquals(1, layer(GLayer.top).getChildren().size);
	}

	@Test
	public void menuMusicPlaysOnlyWhenThePlatformAllowsIt() {
		// The real audio is kept and put back before verify, so later tests get it even if verify
		// fails.
		Audio audio = Gdx.audio;
		Music music = mock(Music.class);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		openScreen();
		// With music disabled the second opening plays nothing, so play is seen only once across
		// both openings.
		musicEnabled = false;
		openScreen();
		Gdx.audio = audio;
		verify(music, times(1)).play();
	}

	@Test
	public void tapAnywhereTurnsToTheMenuAndUnloadsTheOpeningArt() {
		Object openBg = GAssetsManager.getTextureAtlas("ui/openbg.pack");
		// The turn rotates the stage root. At 0.1 s the root is turned and the opening screen is
		// still current.
		tap(30, 500);
		step(0.1f);
		assertNotEquals(0, GStage.getStage().getRoot().getRotation(), 0);
		assertTrue(game.getScreen() instanceof GOpenScreen);
		// By 0.3 s the menu is current with screen id 1 and the root is level again. The atlas
		// getter now returns a new object, because the opening art was unloaded.
		step(0.2f);
		assertTrue(game.getScreen() instanceof GMenu);
		assertEquals(1, GMain.screenId);
		assertEquals(0, GStage.getStage().getRoot().getRotation(), 0);
		assertNotSame(openBg, GAssetsManager.getTextureAtlas("ui/openbg.pack"));
	}

	@Test
	public void channelComesFromTheChannelFile() {
		// The channel is read from a file, not from the platform.
		assertEquals("wandoujia", GOpenScreen.getChannel());
	}

	@Test
	public void platformStrategySetsCaseChannelPauseAndPayFlags() {
		// Case 3 gives isCaseA 2, price 2 and button 1 here. delay, XLeftTop and addgetRightTop
		// hold, while hitAnyWhere does not.
		strategy = new String[] { "3", "1", "sig", "1" };
		openScreen();
		assertEquals(3, GMessage.CASE);
		assertEquals(1, GMessage.isSDKPay);
		assertEquals(1, GMessage.isPause);
		assertEquals(2, GMessage.isCaseA);
		assertTrue(GMessage.isDbao);
		assertEquals(2, GOpenScreen.price);
		assertEquals(1, GOpenScreen.button);
		assertTrue(GOpenScreen.delay && GOpenScreen.XLeftTop && GOpenScreen.addgetRightTop);
		assertFalse(GOpenScreen.hitAnyWhere);
	}

	@Test
	public void eachStrategyCaseGivesItsCaseAAndPriceButtonAndX() {
		// Each row gives a case and the values it must produce.
		int[][] expected = { // case, isCaseA, price, button, XRightTop
				{ 0, 0, 0, 0, 0 }, { 1, 1, 2, 1, 0 }, { 2, 2, 2, 2, 1 }, { 4, 4, 0, 2, 1 } };
		for (int[] e : expected) {
			strategy = new String[] { "" + e[0], "0", null, "0" };
			openScreen();
			assertEquals(e[1], GMessage.isCaseA);
			assertEquals(e[2], GOpenScreen.price);
			assertEquals(e[3], GOpenScreen.button);
			assertEquals(e[4] == 1, GOpenScreen.XRightTop);
		}
		// These flags hold once cases 0 to 4 have run in turn.
		assertTrue(GMessage.isB && GMessage.iszhudongSendGift);
		assertTrue(GOpenScreen.hitAnyWhere && GOpenScreen.continuousPop);
		// an unknown case gives isCaseA 5 and leaves the last price and button as they were
		strategy = new String[] { "9", "0", null, "0" };
		openScreen();
		assertEquals(5, GMessage.isCaseA);
		assertEquals(0, GOpenScreen.price);
		assertEquals(2, GOpenScreen.button);
	}

	@Test
	public void noStrategyKeepsTheBuildCaseAndPayChannelTwoOrNoSimClearsMyJd() {
		// With every strategy entry null, the build's CASE 2 stands and gives button 2. Sim 0
		// keeps isMyJd, and sim -1 clears it.
		GMessage.CASE = 2;
		GMessage.isMyJd = true;
		simId = 0;
		openScreen();
		assertEquals(2, GMessage.CASE);
		assertEquals(2, GOpenScreen.button);
		assertTrue(GMessage.isMyJd);
		simId = -1;
		openScreen();
		assertFalse(GMessage.isMyJd);
		// With judgeAB false, CASE falls to 0 and the button falls to 0 with it.
		GMessage.judgeAB = false;
		openScreen();
		assertEquals(0, GMessage.CASE);
		assertEquals(0, GOpenScreen.button);
	}
}
