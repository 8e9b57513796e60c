/*
 * The calls a pay backend answers; the results come back through PayCallback and ExitCallback.
 */
package com.sg.brironor.pay;

/** A pay backend, as the launcher calls it (SGPayAdapter is its fuller form). */
public interface PayInterface {
	void init();

	void pay(int index, PayCallback callback);

	void moreGame();

	void exitGame(ExitCallback callback);
}
