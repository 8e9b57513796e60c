/*
 * Builds the menu as one group on the ui layer, with the background first so the gift buttons draw
 * over it, and listens on the stage for Back. dispose undoes these steps and frees the menu atlas.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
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
	/** Back (Escape on the desktop) asks whether to exit. */
	private final InputListener backListener = new InputListener() {
		@Override
		public boolean keyDown(InputEvent event, int keycode) {
			if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
				GUITools.exitDialog(0);
				// The key is consumed, so it goes no further.
				return true;
			}
			return false;
		}
	};

	@Override
	public void init() {
		GMain.setScreenId(1);
		Group group = new Group();
		group.addActor(new Image(GAssetsManager.getTextureAtlas("ui/menu.pack").findRegion("menubg")));
		GUITools.addshopGifts(410, 120, group, true);
		GUITools.addNewComerGifts(70, 120, group, false);
		GUITools.addTuhaojin(240, 560, group);
		GStage.addToLayer(GLayer.ui, group);
		// Added on the stage root, where key events land when no actor has keyboard focus.
		GStage.getStage().addListener(backListener);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Removed so that Back stops asking to exit once the menu is gone.
		GStage.getStage().removeListener(backListener);
		GStage.clearLayer(GLayer.ui);
		// The atlas is loaded again on the next visit.
		GAssetsManager.unloadTextureAtlas("ui/menu.pack");
	}
}
