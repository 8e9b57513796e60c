/*
 * Wraps a running particle effect as an actor. Each act follows the actor's position and scale,
 * advances the effect, and when it completes either restarts it or removes it.
 */
package com.sg.cyvidex.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** One playing particle effect; without loop it leaves its parent once it has played. */
public class GParticleSprite extends Actor {
	private final ParticleEffect effect;
	private boolean loop;
	private float scaledX = 1, scaledY = 1;

	GParticleSprite(ParticleEffect effect) {
		this.effect = effect;
		effect.start();
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (getScaleX() != scaledX || getScaleY() != scaledY) {
			// scaleEffect compounds, so only the ratio to the last applied scale is passed. Going
			// from 1 to 2 applies 2, and going back to 1 applies 0.5.
			effect.scaleEffect(getScaleX() / scaledX, getScaleY() / scaledY, 1);
			scaledX = getScaleX();
			scaledY = getScaleY();
		}
		effect.setPosition(getX(), getY());
		effect.update(delta);
		if (effect.isComplete()) {
			if (loop) {
				// false keeps the scaling already applied, so scaledX and scaledY still match the
				// effect.
				effect.reset(false);
			} else {
				remove();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
