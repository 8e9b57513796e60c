/*
 * The constructor publishes the game and its host in statics. create builds the font, the stage
 * and the saved data, then opens the first screen. Each frame clears the screen, runs the current
 * screen, and then acts and draws the stage on top of it.
 */
package com.sg.cyvidex;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.ScreenUtils;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GRecordOne;
import com.sg.cyvidex.core.util.GRes;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.GGameResultsScreen;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GOpenScreen;

public class GMain extends Game {
	public static GMain me;
	public static GDialog dialog;
	/**
	 * Stage height in world units; GStage pairs it with a width of 480.
	 */
	public static final int screenHeight = 848;
	public static int screenId = -1;
	public static int iString;

	public GMain(GDialog dialog) {
		GMain.dialog = dialog;
		me = this;
	}

	@Override
	public void create() {
		// Stops Back from closing the app, so that screens such as GMenu can answer it.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// One incremental CJK font serves every text; flipped for the y-down stage.
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 20;
		parameter.incremental = true;
		parameter.flip = true;
		GUITools.bitFont = new FreeTypeFontGenerator(GRes.openFileHandle("font/wqy-microhei.ttc")).generateFont(parameter);
		GUITools.bitFontps = GUITools.bitFont;
		GUITools.bitFonttishi = GUITools.bitFont;
		// The stage must exist before any screen starts, because screens add actors to its layers.
		GStage.init();
		// Record 0 holds the play data and record 1 the achievements; both are read before the
		// first screen.
		GRecord.readRecord(0, null);
		GRecordOne.readRecord(1, null);
		setScreen(new GOpenScreen());
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		super.render();
		GStage.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
	}

	public static void setScreenId(int id) {
		screenId = id;
	}

	public static GScreen menuScreen() {
		return new GMenu();
	}

	public static GScreen evaluationScreen(boolean isEndLess) {
		// Shows the last rank: with 20 ranks that is index 19.
		return new GGameResultsScreen(GFileManager.getListSize() - 1, isEndLess);
	}
}
