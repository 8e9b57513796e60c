/*
 * Draws an integer from a digit strip. The constructor cuts ten equal slices once, and draw walks
 * the number's characters, laying their slices out left to right.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A number drawn from one region that holds the digits 0 to 9 side by side, space apart. */
public class GNumSprite extends Actor {
	private final TextureRegion[] digits = new TextureRegion[10];
	private final int space;
	private String num;

	public GNumSprite(TextureRegion region, int num, int space) {
		// Cut from the unflipped region, then flipped as the region was.
		TextureRegion source = new TextureRegion(region);
		source.flip(false, region.isFlipY());
		// This is integer division: a 205 px strip gives 20 px digits and leaves the last 5 px
		// unused.
		int width = source.getRegionWidth() / 10;
		for (int i = 0; i < 10; i++) {
			digits[i] = new TextureRegion(source, i * width, 0, width, source.getRegionHeight());
			digits[i].flip(false, region.isFlipY());
		}
		this.space = space;
		setNum(num);
	}

	public void setNum(int num) {
		this.num = String.valueOf(num);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float x = getX();
		for (int i = 0; i < num.length(); i++) {
			// Only the digits 0 to 9 have slices, so the number must not be negative.
			TextureRegion digit = digits[Character.digit(num.charAt(i), 10)];
			batch.draw(digit, x, getY());
			// Example: 305 with 20 px digits and space 2 draws at x, x+22 and x+44.
			x += digit.getRegionWidth() + space;
		}
	}
}
