/*
 * Builds the play screen's overlays around static state shared with GScene. One lazily made
 * GPlayUI owns the pause group, and one lives label is reused and refreshed from GPlayData.life.
 * getCountAction undoes what initPause did: it removes the group, clears pauseGroup and unpauses
 * the game.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;

/** The play screen's UI: lives, the pause menu and the mask over a lost plane. */
public class GPlayUI {
	private static GPlayUI ui;
	public static GScreen screen;
	public static Actor gShapeMask = new Actor();
	public static int isFirstReborn;
	private static Label livesLabel;
	public Group pauseGroup;

	/**
	 * The instance is made on the first call and every later call returns that same one, which is
	 * how the count action reaches pauseGroup.
	 */
	public static GPlayUI getUI() {
		if (ui == null) {
			ui = new GPlayUI();
		}
		return ui;
	}

	public void pauseGame() {
		GScene.pauseGame(true);
	}

	/** Pauses the game and shows the pause menu. */
	public void initPause() {
		// This only sets GScene.isPause. The group built below stays on screen until
		// getCountAction's action removes it.
		pauseGame();
		pauseGroup = new Group();
		pauseGroup.addActor(GUITools.getText("暂停", Color.WHITE, 1.5f));
		pauseGroup.setPosition(210, 380);
		GStage.addToLayer(GLayer.ui, pauseGroup);
	}

	public static void drawPlaneLives() {
		// The label is made once and then kept, so each later call only changes its text. For
		// example, with life 2 the text ends in X2, as DataTest checks after a paid revive.
		if (livesLabel == null) {
			livesLabel = GUITools.getText("", Color.WHITE, 1);
			livesLabel.setPosition(10, 10);
		}
		livesLabel.setText("生命X" + GPlayData.life);
		GStage.addToLayer(GLayer.ui, livesLabel);
	}

	/** Counts time seconds down, then closes the pause menu group and lets the game go on. */
	public static Action getCountAction(final float time, final Group group) {
		return GSimpleAction.simpleAction(new GSimpleAction.ActInterface() {
			// The action sums frame deltas. With time 3 and frames of 1/60 s, it returns false for
			// about 180 frames and then acts once.
			float repeat;

			public boolean act(float delta, Actor actor) {
				repeat += delta;
				if (repeat < time) {
					return false;
				}
				// This removes the group passed in, which need not be pauseGroup; pauseGroup is
				// cleared in either case.
				group.remove();
				getUI().pauseGroup = null;
				GScene.pauseGame(false);
				GSound.resume();
				// Returning true ends the action, so the unpause and the sound resume run only
				// once.
				return true;
			}
		});
	}
}
