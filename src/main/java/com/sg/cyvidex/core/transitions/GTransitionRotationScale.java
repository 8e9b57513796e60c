/*
 * Turns and shrinks the whole stage root together with every layer, then restores the root and
 * starts the next screen.
 */
package com.sg.cyvidex.core.transitions;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GStage;

/** The old screen turns once and shrinks away about the centre; type 0 turns clockwise, any other the other way. */
public class GTransitionRotationScale extends GTransition {
	private int type;

	public static GTransition init(float duration, int type) {
		GTransitionRotationScale transition = new GTransitionRotationScale();
		transition.duration = duration;
		transition.type = type;
		return transition;
	}

	@Override
	public void play(final Runnable next) {
		final Group root = GStage.getStage().getRoot();
		// Touches are off so that no old-screen button fires during the turn.
		root.setTouchable(Touchable.disabled);
		// This is the centre of the 480 x 848 stage: (240, 424).
		root.setOrigin(240, GMain.screenHeight / 2);
		root.addAction(Actions.sequence(
				Actions.parallel(Actions.rotateBy(type == 0 ? 360 : -360, duration), Actions.scaleTo(0, 0, duration)),
				Actions.run(new Runnable() {
					public void run() {
						// Rotation and scale are restored before next runs, so the new screen is
						// built on a normal root.
						root.setRotation(0);
						root.setScale(1);
						root.setTouchable(Touchable.enabled);
						next.run();
					}
				})));
	}
}
