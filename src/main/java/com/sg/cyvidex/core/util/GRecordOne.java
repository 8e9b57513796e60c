/*
 * Stores each achievement's completion as a boolean keyed ach plus its id, for example ach6. It
 * uses the same named stores that GRecord uses.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.IntMap;
import com.sg.cyvidex.gameLogic.game.GAchieveData;

/**
 * Saves and reads back the second record, the achievements: in prefs, or in the game's own store
 * for that id where prefs is null.
 */
public class GRecordOne {
	public static void writeRecord(int id, Preferences prefs) {
		prefs = GRecord.store(id, prefs);
		for (IntMap.Entry<GAchieveData> entry : GAchieveData.DATA) {
			prefs.putBoolean("ach" + entry.key, entry.value.isComplete);
		}
		prefs.flush();
	}

	public static void readRecord(int id, Preferences prefs) {
		prefs = GRecord.store(id, prefs);
		for (IntMap.Entry<GAchieveData> entry : GAchieveData.DATA) {
			// A key never written reads as false, so a new store marks every achievement
			// incomplete.
			entry.value.isComplete = prefs.getBoolean("ach" + entry.key);
		}
	}
}
