/*
 * Shows the plane-selection screen. init records the instance in me, reports screen id 2 to GMain
 * and puts a name label and a lock label on the ui layer. dispose empties that layer again. The
 * plane ids are shared statics that nothing here reads.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;

/** Plane selection, as a placeholder: its name and the lock over the plane shown. */
public class GSelectPlane extends GScreen {
	public static GSelectPlane me;
	public static int planeId;
	public static int prePlaneId;
	public Actor lockPlane;

	@Override
	public void init() {
		me = this;
		GMain.setScreenId(2);
		GStage.addToLayer(GLayer.ui, GUITools.getText("GSelectPlane", Color.WHITE, 1));
		// The lock label is kept in lockPlane, unlike the name label, so it can still be reached
		// after init.
		lockPlane = GUITools.getText("已锁定", Color.WHITE, 1);
		lockPlane.setPosition(200, 400);
		GStage.addToLayer(GLayer.ui, lockPlane);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// This empties the whole ui layer, not only the two labels added here, so a shop or dialog
		// opened over this screen goes with it.
		GStage.clearLayer(GLayer.ui);
	}
}
