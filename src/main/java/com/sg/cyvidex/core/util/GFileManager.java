/*
 * Reports a fixed count of 20 ranks; GMain uses the count minus one as the last rank.
 */
package com.sg.cyvidex.core.util;

/** The game's rank (level) files: this build ships no levels, only their count. */
public class GFileManager {
	private static final int RANK_COUNT = 20;

	public static int getListSize() {
		return RANK_COUNT;
	}
}
