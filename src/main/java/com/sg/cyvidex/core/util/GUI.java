/*
 * Builds buttons from a single region; with only an up image, a pressed button looks the same as a
 * released one.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GUI {
	/** A button whose up image is the region. */
	public static Button createButton(TextureRegion region) {
		return new Button(new TextureRegionDrawable(region));
	}
}
