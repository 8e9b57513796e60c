package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;

/** The menu: its background, the shop, the newcomer gift and the tuhaojin gift; Back asks to exit. */
public class GMenu extends GScreen {
	public static TextureAtlas publicAtlas;

	@Override
	public void init() {
		GMain.setScreenId(1);
		Group group = new Group();
		group.addActor(new Image(GAssetsManager.getTextureAtlas("ui/menu.pack").findRegion("menubg")));
		GUITools.addshopGifts(410, 120, group, true);
		GUITools.addNewComerGifts(70, 120, group, false);
		GUITools.addTuhaojin(240, 560, group);
		GStage.addToLayer(GLayer.ui, group);
	}

	@Override
	public void run() {
		if (Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
			GUITools.exitDialog(0);
		}
	}

	@Override
	public void dispose() {
		GStage.clearLayer(GLayer.ui);
		GAssetsManager.unloadTextureAtlas("ui/menu.pack");
	}
}
