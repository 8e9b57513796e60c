/*
 * Starts the game on Android. onCreate wraps a Pay_CTCC backend in the pay glue, initialises it,
 * and then starts GMain with this launcher as its GDialog. The game's pay and exit requests move
 * onto the UI thread to reach the backend. Pay results are posted back to the render thread before
 * GMessage acts on them.
 */
package com.sg;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.brironor.pay.ExitCallback;
import com.sg.brironor.pay.PayCallback;
import com.sg.brironor.pay.Pay_CTCC;
import com.sg.brironor.pay.SGPayAdapter;
import com.sg.brironor.pay.Unity;
import com.sg.cyvidex.GDialog;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GMessage;

/**
 * The Android start: runs GMain and answers its platform calls through the pay backend.
 */
public class AndroidLauncher extends AndroidApplication implements GDialog {
	private Unity unity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unity = new Unity(this);
		// The backend is set and initialised before GMain starts, so every platform call from the
		// game finds one.
		unity.payAdapter = new Pay_CTCC(unity);
		unity.payAdapter.init();
		initialize(new GMain(this), new AndroidApplicationConfiguration());
	}

	@Override
	protected void onResume() {
		super.onResume();
		unity.payAdapter.onResume();
	}

	@Override
	protected void onPause() {
		unity.payAdapter.onPause();
		super.onPause();
	}

	public boolean isMusicEnable() {
		return true;
	}

	public String[] initSGManager() {
		SGPayAdapter pay = unity.payAdapter;
		// The order follows GDialog.initSGManager: case, channel, signature, pause flag.
		return new String[] { pay.getConfig("isABCDEF"), pay.getConfig("isMMorJD"), pay.getConfig("isQianMing"),
				pay.getConfig("isPause") };
	}

	public int getSimId() {
		return unity.payAdapter.getSimId();
	}

	public void log360() {
		// This build has no 360 SDK.
	}

	public void exit() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Only the player's confirm ends the activity; cancel leaves the game running.
				unity.payAdapter.exit(new ExitCallback() {
					public void exit() {
						finish();
					}

					public void cancel() {
					}
				});
			}
		});
	}

	/** Pays on the UI thread; the result goes back to the game on its own thread. */
	public void pay(final int index) {
		runOnUiThread(new Runnable() {
			public void run() {
				unity.payAdapter.pay(index, new PayCallback() {
					public void paySuccess(final int index) {
						// Posting runs GMessage's grant, save and toast on the game's render
						// thread, whatever thread the backend answers on.
						Gdx.app.postRunnable(new Runnable() {
							public void run() {
								GMessage.setPayIndex(index);
								GMessage.sendSuccess();
							}
						});
					}

					public void payFail(int index, String message) {
						// A failure reaches the game the same way as a cancel, and the message is
						// dropped.
						payCancel(index);
					}

					public void payCancel(int index) {
						Gdx.app.postRunnable(new Runnable() {
							public void run() {
								GMessage.sendFail();
							}
						});
					}
				});
			}
		});
	}
}
