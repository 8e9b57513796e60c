/*
 * Base for screen changes. A subclass sets duration in seconds and plays the change on the stage
 * before the next screen starts.
 */
package com.sg.cyvidex.core.transitions;

/** A change from one screen to the next, played on the stage. */
public abstract class GTransition {
	protected float duration;

	/** Plays the transition, then runs next, which starts the new screen. */
	public abstract void play(Runnable next);
}
