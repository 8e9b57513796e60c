/*
 * Holds the rank-up screen's current rank in one static field that other code reads and writes.
 */
package com.sg.cyvidex.gameLogic.scene;

/** What the game reads of the rank-up screen: the screen itself is not part of this build. */
public class GRankUpScreen {
	public static int currentRank;
}
