/*
 * Builds the shop as one group laid over the current screen. It holds a dimming shade, the shop
 * background, the newcomer and jinli gift icons that GUITools places in the group's own
 * coordinates, and a close button that plays a sound and removes the whole group.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GUITools;

/** The shop, shown over the current screen: the newcomer gift, the jinli gift and a close button. */
public class GShopGroup extends Group {
	public GShopGroup() {
		Image bg = new Image(GMenu.publicAtlas.findRegion("shopbg"));
		GUITools.setGroupProperty(this, bg);
		GShapeSprite shade = new GShapeSprite();
		shade.createRectangle(true, 0, 0, 480, GMain.screenHeight);
		shade.setColor(0, 0, 0, 0.8f);
		// Negating the group's own position puts the shade's corner at the parent's origin, so it
		// covers the 480-wide screen wherever the shop sits. It reads getX and getY, so it must
		// run after anything that positions the group.
		shade.setPosition(-getX(), -getY());
		// The shade is added before the background so that it draws underneath it.
		addActor(shade);
		addActor(bg);
		GUITools.addNewComerGifts(110, 200, this, true);
		GUITools.addjinlilb(290, 200, this, true);
		Button close = GUI.createButton(GMenu.publicAtlas.findRegion("shopclose"));
		close.setPosition(getWidth() - close.getWidth(), 0);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("back.ogg");
				// ClickListener has no remove method, so this resolves to the shop group's own
				// remove and takes the shop and everything in it off the stage.
				remove();
			}
		});
		addActor(close);
	}
}
