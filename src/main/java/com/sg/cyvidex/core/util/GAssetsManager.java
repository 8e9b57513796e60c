/*
 * Caches texture atlases by path. The first request loads and prepares an atlas, and later
 * requests reuse it until it is unloaded.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.ObjectMap;

public class GAssetsManager {
	private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();

	/** Loads an atlas once, with its regions flipped for the y-down stage. */
	public static TextureAtlas getTextureAtlas(String name) {
		TextureAtlas atlas = atlases.get(name);
		if (atlas == null) {
			atlas = new TextureAtlas(GRes.openFileHandle(name));
			for (AtlasRegion region : atlas.getRegions()) {
				// The regions are flipped once at load; the cache keeps this from happening twice.
				region.flip(false, true);
			}
			// The game's tables name "" where an entry has no image: it finds an empty region.
			atlas.addRegion("", atlas.getTextures().first(), 0, 0, 0, 0);
			atlases.put(name, atlas);
		}
		return atlas;
	}

	public static void unloadTextureAtlas(String name) {
		TextureAtlas atlas = atlases.remove(name);
		if (atlas != null) {
			// Disposing frees the atlas textures, so regions taken from it must no longer be
			// drawn. A later get loads the atlas afresh.
			atlas.dispose();
		}
	}
}
