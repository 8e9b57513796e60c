/*
 * Answers the rank-list screen's rank query by passing it to GPlayData.getUserRank, so the screen
 * keeps no rank of its own.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.sg.cyvidex.gameLogic.game.GPlayData;

/** What the game reads of the rank list: the screen itself is not part of this build. */
public class GRankListScreen {
	/** The highest rank the player has opened, as the record keeps it. */
	public static int getUserRank() {
		return GPlayData.getUserRank();
	}
}
