/*
 * Stand-in for the phone: runs GMain in a 480 x 848 window and answers the platform calls the way a
 * phone without the pay and strategy SDKs would: music on, no SIM (-1), strategy values from the
 * system properties isABCDEF, isMMorJD, isQianMing and isPause (unset: null), every payment
 * answered unpaid, exit closes the window. (The menu takes Escape as the Back key.)
 */
package com.sg.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sg.cyvidex.GDialog;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GMessage;

public class DesktopLauncher implements GDialog {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("GMain");
		config.setWindowedMode(480, GMain.screenHeight);
		new Lwjgl3Application(new GMain(new DesktopLauncher()), config);
	}

	public boolean isMusicEnable() {
		return true;
	}

	public String[] initSGManager() {
		return new String[] { System.getProperty("isABCDEF"), System.getProperty("isMMorJD"),
				System.getProperty("isQianMing"), System.getProperty("isPause") };
	}

	public int getSimId() {
		return -1;
	}

	public void log360() {
	}

	public void exit() {
		Gdx.app.exit();
	}

	public void pay(int index) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				GMessage.sendFail();
			}
		});
	}
}
