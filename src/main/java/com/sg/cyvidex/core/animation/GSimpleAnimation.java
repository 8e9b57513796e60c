/*
 * Plays a named frame sequence from a cached atlas as an actor. act advances the actor's own
 * clock, and draw picks the frame for that time.
 */
package com.sg.cyvidex.core.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.core.util.GAssetsManager;

/**
 * Frames named name_0, name_1, … of animation/file.pack, drawn centred on the actor's position.
 * Each frame stays speed / 20 s; without loop the last frame stays once played.
 */
public class GSimpleAnimation extends Actor {
	private final Animation<TextureRegion> animation;
	private float time;

	public GSimpleAnimation(String file, String name, byte speed, boolean loop) {
		// Frame duration is speed / 20 s. For example, speed 2 gives 0.1 s a frame, so 5 frames
		// loop every 0.5 s.
		animation = new Animation<TextureRegion>(speed / 20f,
				GAssetsManager.getTextureAtlas("animation/" + file + ".pack").findRegions(name),
				loop ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The clock stops while the actor is hidden, so a hidden animation resumes where it left
		// off.
		if (isVisible()) {
			time += delta;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion frame = animation.getKeyFrame(time);
		// The actor's alpha is multiplied by the parent's, so a fading group fades this animation
		// too.
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(frame, getX() - frame.getRegionWidth() / 2f, getY() - frame.getRegionHeight() / 2f);
	}
}
