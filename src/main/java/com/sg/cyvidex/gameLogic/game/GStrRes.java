/*
 * Each constant carries its display text, and get returns it.
 */
package com.sg.cyvidex.gameLogic.game;

/** The game's texts. */
public enum GStrRes {
	lackCrystal("宝石不足！");

	private final String text;

	GStrRes(String text) {
		this.text = text;
	}

	public String get() {
		return text;
	}
}
