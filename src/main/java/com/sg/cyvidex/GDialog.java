/*
 * Everything the shared game code needs from its host: the music setting, pay config and SIM, exit
 * and payment. GMain keeps the host in a static field for all callers.
 */
package com.sg.cyvidex;

/**
 * What the game asks of the platform it runs on (the phone's launcher, or the desktop stand-in).
 */
public interface GDialog {
	boolean isMusicEnable();

	/** Strategy case, pay channel, signature and pause flag; an entry is null where none is set. */
	String[] initSGManager();

	int getSimId();

	void log360();

	void exit();

	/** Requests payment for index; the answer comes back as GMessage.sendSuccess() or sendFail() on the game's thread. */
	void pay(int index);
}
