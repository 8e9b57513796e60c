/*
 * Stand-in for China Telecom's Egame pay SDK, a billing service that can't be had here. It takes no
 * money: every payment is answered unpaid (payFailed with NOT_PAID) unless a test's own call to
 * answerPaid(true) sets it to pay. exit confirms through the listener; moreGame opens nothing.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static final int NOT_PAID = -1;
	/** What the last pay call sent, for tests to read. */
	public static Map<String, String> lastParams;
	private static boolean paid;

	/** Only a test calls this. */
	public static void answerPaid(boolean pay) {
		paid = pay;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		lastParams = params;
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}

	public static void moreGame(Activity activity) {
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		listener.exit();
	}
}
