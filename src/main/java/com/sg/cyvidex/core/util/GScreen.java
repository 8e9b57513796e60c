/*
 * Game.setScreen hides the old screen before showing the new one, so the old screen's dispose
 * always runs before the new screen's init.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.ScreenAdapter;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.transitions.GTransition;

/**
 * A screen of the game: init when it starts, run every frame, dispose when the next one starts.
 */
public abstract class GScreen extends ScreenAdapter {
	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	@Override
	public void show() {
		init();
	}

	@Override
	public void render(float delta) {
		// The frame time is dropped; run takes none.
		run();
	}

	@Override
	public void hide() {
		dispose();
	}

	public void setScreen(GScreen screen) {
		GMain.me.setScreen(screen);
	}

	/** Plays the transition on the stage, then starts screen. */
	public void setScreen(final GScreen screen, GTransition transition) {
		// The switch waits until the transition ends.
		transition.play(new Runnable() {
			public void run() {
				setScreen(screen);
			}
		});
	}
}
