/*
 * Loads a particle effect template once and hands out actors that play it, optionally adding each
 * one to a group.
 */
package com.sg.cyvidex.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.cyvidex.core.util.GRes;

/** A particle effect loaded once from particle/name.p; each create plays a copy of it. */
public class GParticleSystem {
	private final ParticleEffect effect = new ParticleEffect();

	public GParticleSystem(String name) {
		// The effect's images are looked up in the particle folder.
		effect.load(GRes.openFileHandle("particle/" + name + ".p"), GRes.openFileHandle("particle"));
		// Images are made for y up: turn them over for the y-down stage.
		for (ParticleEmitter emitter : effect.getEmitters()) {
			for (Sprite sprite : emitter.getSprites()) {
				sprite.flip(false, true);
			}
		}
	}

	public GParticleSprite create(float x, float y) {
		// Each sprite plays its own effect built from the template, so its position, scale and
		// progress are its own.
		GParticleSprite sprite = new GParticleSprite(new ParticleEffect(effect));
		sprite.setPosition(x, y);
		return sprite;
	}

	public GParticleSprite create(Group group, float x, float y) {
		GParticleSprite sprite = create(x, y);
		group.addActor(sprite);
		return sprite;
	}
}
