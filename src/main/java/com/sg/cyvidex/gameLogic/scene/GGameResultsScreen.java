/*
 * Shows a text naming the rank and mode. init marks screen 6, and dispose clears the ui layer.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GUITools;

/** The results of a rank (or of the endless mode), as a placeholder with its name. */
public class GGameResultsScreen extends GScreen {
	final int rank;
	final boolean isEndLess;

	public GGameResultsScreen(int rank, boolean isEndLess) {
		this.rank = rank;
		this.isEndLess = isEndLess;
	}

	@Override
	public void init() {
		GMain.setScreenId(6);
		// Example: evaluationScreen(true) gives rank 19 and the text GGameResultsScreen 19
		// endless.
		GStage.addToLayer(GLayer.ui, GUITools.getText("GGameResultsScreen " + rank + (isEndLess ? " endless" : ""), Color.WHITE, 1));
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Clearing the whole ui layer also removes anything else placed there.
		GStage.clearLayer(GLayer.ui);
	}
}
