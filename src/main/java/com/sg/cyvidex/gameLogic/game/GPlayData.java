/*
 * Holds the player's stock as statics shared by the whole game. GRecord saves and restores it, and
 * GMessage adds what payments buy.
 */
package com.sg.cyvidex.gameLogic.game;

/**
 * The player's data; GRecord saves and reads it back.
 */
public class GPlayData {
	public static int crystal;
	public static int bomb;
	public static int shield;
	public static int energy;
	public static int life;
	/** 1 until the first revive. */
	public static int rebornLife = 1;
	/**
	 * One lock per plane slot: slots 0 to 2 start open and 3 to 6 locked; pay index 1 opens slot
	 * 3.
	 */
	public static boolean[] isLocked = { false, false, false, true, true, true, true };
	public static boolean isPlay;
	static int userRank;
	static boolean isGotGifts3;
	static boolean isSilence;
	static boolean payBigGift;

	public static int getCrystal() {
		return crystal;
	}

	public static boolean lackCrystal(int num) {
		// Example: 500 crystals checked against 800 gives true.
		return crystal < num;
	}

	public static void reduceCrystal(int num) {
		// Subtracts without a check; pair it with lackCrystal when the balance must stay
		// non-negative.
		crystal -= num;
	}

	public static void setLife(int num) {
		life = num;
	}

	public static void setIsLocked(int id, boolean locked) {
		isLocked[id] = locked;
	}

	public static int getUserRank() {
		return userRank;
	}

	public static void setUserRank(int rank) {
		userRank = rank;
	}

	public static boolean getIsGotGifts3() {
		return isGotGifts3;
	}

	public static void setIsGotGifts3(boolean got) {
		isGotGifts3 = got;
	}

	public static void setIsSilence(boolean silence) {
		isSilence = silence;
	}

	public static boolean isPayBigGift() {
		return payBigGift;
	}

	public static void setPayBigGift(boolean pay) {
		payBigGift = pay;
	}
}
