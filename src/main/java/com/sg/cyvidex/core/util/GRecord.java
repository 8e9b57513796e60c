/*
 * Maps the play data to string-keyed preferences. write puts every field and flushes, and read
 * restores the fields only if the record was ever written. Flag arrays pass through flags and
 * readFlags as strings of '0' and '1'.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sg.cyvidex.gameLogic.game.GPlayData;

/**
 * Saves and reads back the player's data (GPlayData and what was bought) as record id: in prefs,
 * or in the game's own store for that id where prefs is null.
 */
public class GRecord {
	static Preferences store(int id, Preferences prefs) {
		// With no prefs given, id 0 opens the store named record0.
		return prefs != null ? prefs : Gdx.app.getPreferences("record" + id);
	}

	public static void writeRecord(int id, Preferences prefs) {
		prefs = store(id, prefs);
		prefs.putInteger("crystal", GPlayData.crystal);
		prefs.putInteger("bomb", GPlayData.bomb);
		prefs.putInteger("shield", GPlayData.shield);
		prefs.putInteger("energy", GPlayData.energy);
		prefs.putInteger("life", GPlayData.life);
		// The key is spelled rebonLife in both methods; renaming it in only one would lose the
		// value in old saves.
		prefs.putInteger("rebonLife", GPlayData.rebornLife);
		prefs.putInteger("userRank", GPlayData.getUserRank());
		prefs.putBoolean("isGotGifts3", GPlayData.getIsGotGifts3());
		prefs.putBoolean("payBigGift", GPlayData.isPayBigGift());
		prefs.putString("isLocked", flags(GPlayData.isLocked));
		prefs.putString("isBuyed", flags(GMessage.isBuyed));
		// Nothing is persisted until flush.
		prefs.flush();
	}

	/** Reads the record back; a record never written leaves the data as it is. */
	public static void readRecord(int id, Preferences prefs) {
		prefs = store(id, prefs);
		// A fresh install has no crystal key, so the defaults in GPlayData stay.
		if (!prefs.contains("crystal")) {
			return;
		}
		GPlayData.crystal = prefs.getInteger("crystal");
		GPlayData.bomb = prefs.getInteger("bomb");
		GPlayData.shield = prefs.getInteger("shield");
		GPlayData.energy = prefs.getInteger("energy");
		GPlayData.life = prefs.getInteger("life");
		GPlayData.rebornLife = prefs.getInteger("rebonLife");
		GPlayData.setUserRank(prefs.getInteger("userRank"));
		GPlayData.setIsGotGifts3(prefs.getBoolean("isGotGifts3"));
		GPlayData.setPayBigGift(prefs.getBoolean("payBigGift"));
		readFlags(prefs.getString("isLocked"), GPlayData.isLocked);
		readFlags(prefs.getString("isBuyed"), GMessage.isBuyed);
	}

	private static String flags(boolean[] flags) {
		StringBuilder builder = new StringBuilder();
		for (boolean flag : flags) {
			// For example, the default isLocked writes 0001111.
			builder.append(flag ? '1' : '0');
		}
		return builder.toString();
	}

	private static void readFlags(String saved, boolean[] flags) {
		// Stops at the shorter length. A saved string shorter than the array leaves the tail as it
		// was, and a longer one is cut.
		for (int i = 0; i < saved.length() && i < flags.length; i++) {
			flags[i] = saved.charAt(i) == '1';
		}
	}
}
