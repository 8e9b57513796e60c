/*
 * Draws a coloured rectangle by stretching one shared white pixel. It answers hits only inside
 * that rectangle, not inside the actor's own bounds.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** A rectangle drawn in the actor's colour, offset from the actor's position; it takes the touches on it. */
public class GShapeSprite extends Actor {
	/**
	 * Created on the first draw, when a GL context exists, and shared by every instance.
	 */
	private static Texture white;
	private final Rectangle rect = new Rectangle();

	public void createRectangle(boolean fill, float x, float y, float width, float height) {
		// These coordinates are relative to the actor's position, both for drawing and for hits.
		rect.set(x, y, width, height);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// When touchability counts, an actor that is not enabled never takes the touch.
		if (touchable && getTouchable() != Touchable.enabled) {
			return null;
		}
		return isVisible() && rect.contains(x, y) ? this : null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(white, getX() + rect.x, getY() + rect.y, rect.width, rect.height);
		// Reset so that later draws in the same batch are not tinted.
		batch.setColor(Color.WHITE);
	}
}
