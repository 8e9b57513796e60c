/*
 * Wraps a callback as a scene2d action, so per-frame logic can be attached to an actor without a
 * subclass.
 */
package com.sg.cyvidex.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action whose every step is one call of an ActInterface; it ends when act returns true. */
public class GSimpleAction extends Action {
	private ActInterface actInterface;

	public interface ActInterface {
		boolean act(float delta, Actor actor);
	}

	public static GSimpleAction simpleAction(ActInterface actInterface) {
		GSimpleAction action = new GSimpleAction();
		action.actInterface = actInterface;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// Returning true ends the action, and the actor then drops it.
		return actInterface.act(delta, getActor());
	}
}
