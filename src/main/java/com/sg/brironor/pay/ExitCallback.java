/*
 * The player's answer to the backend's exit question. exit ends the activity and cancel keeps
 * playing.
 */
package com.sg.brironor.pay;

/** The player's answer to the exit question. */
public interface ExitCallback {
	void exit();

	void cancel();
}
