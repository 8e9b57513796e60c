/*
 * Holds the current map's game mode and endless flag as shared statics. The getters only read
 * them, and nothing here sets them.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

/** The map being played: its game mode (2 saves and shows results on leaving) and whether it is endless. */
public class GMap {
	public static int gameMode;
	public static boolean isEndLess;

	public static int getGameMode() {
		return gameMode;
	}

	public static boolean isEndLess() {
		return isEndLess;
	}
}
