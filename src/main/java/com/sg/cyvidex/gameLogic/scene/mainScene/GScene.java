/*
 * Sets up the play screen and keeps static services that other screens use: a by-name cache of
 * particle systems, the single player plane and the pause flag. init reports screen id 7,
 * registers itself as GPlayUI.screen and draws the lives label. dispose empties the ui layer.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;

/** The play screen, as a placeholder with its name, and the particle effects every screen shares. */
public class GScene extends GScreen {
	/**
	 * The cache is static, so an effect loaded once stays loaded across screens for the whole run.
	 */
	private static final ObjectMap<String, GParticleSystem> particleSystems = new ObjectMap<String, GParticleSystem>();
	private static final UserPlane userPlane = new UserPlane();
	public static boolean isPause;

	/** Loads each effect once and keeps it. */
	public static GParticleSystem getParticleSystem(String name) {
		// On a miss the effect is loaded and stored, so later calls with the same name reuse it
		// instead of loading it again.
		GParticleSystem system = particleSystems.get(name);
		if (system == null) {
			system = new GParticleSystem(name);
			particleSystems.put(name, system);
		}
		return system;
	}

	public static void addParticle(String name, Group group, float x, float y, boolean loop) {
		// Each call makes a new instance of the cached effect inside group at (x, y); loop decides
		// whether that instance repeats.
		getParticleSystem(name).create(group, x, y).setLoop(loop);
	}

	public static void pauseGame(boolean pause) {
		// Only the flag changes here; GPlayUI's count action is what sets it back to false.
		isPause = pause;
	}

	public static UserPlane getUserPlane() {
		return userPlane;
	}

	@Override
	public void init() {
		GMain.setScreenId(7);
		// GPlayUI.screen always points at the newest GScene, and it is set before the lives label
		// is drawn.
		GPlayUI.screen = this;
		Label name = GUITools.getText("GScene", Color.WHITE, 1);
		name.setPosition(10, 50); // below the lives label at (10, 10)
		GStage.addToLayer(GLayer.ui, name);
		GPlayUI.drawPlaneLives();
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		GStage.clearLayer(GLayer.ui);
	}

	/** The player's plane. */
	public static class UserPlane {
		/**
		 * alive starts true and nothing here sets it false, so reborn only has an effect after
		 * other code clears it.
		 */
		boolean alive = true;
		boolean shield;

		public boolean isAlive() {
			return alive;
		}

		public void reborn() {
			alive = true;
		}

		/**
		 * This sets shield to true, so the plane gets its shield back rather than losing it.
		 */
		public void resetShield() {
			shield = true;
		}
	}
}
