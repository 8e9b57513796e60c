/*
 * Resolves asset paths as internal, read-only files bundled with the game.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class GRes {
	/** A file of the game's assets, by its path below the assets folder. */
	public static FileHandle openFileHandle(String name) {
		return Gdx.files.internal(name);
	}
}
