/*
 * Holds the build's pay flags and runs the pay flow. send records the pay index and asks the host
 * to pay, and the host's answer arrives on the render thread as sendSuccess or sendFail.
 * sendSuccess grants what payIndex buys, marks it bought and saves record 0. Both results show a
 * toast and resume a paused game.
 */
package com.sg.cyvidex.core.util;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.ConfirmSupply;
import com.sg.cyvidex.gameLogic.scene.GRankUpScreen;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

/**
 * The build's pay flags and strategy values, and the pay requests with their results.
 */
public class GMessage {
	public static boolean judgeAB = true;// 向平台取策略
	public static int CASE;
	public static int isCaseA;
	public static int isSDKPay;
	public static int isPause;
	public static boolean isB;
	public static boolean isDbao;
	public static boolean iszhudongSendGift;
	public static boolean isMyJd;
	public static boolean isShowPay = true;
	public static boolean isShowPayCg = true;
	public static boolean isHaveNewcomer = true;
	public static boolean isChaozhizi = true;
	public static boolean IS_SHOWCONFIRM;
	public static boolean isCT;
	public static boolean isLianTong;
	public static boolean isHave360SDK;
	public static boolean is360;
	public static boolean is_YDJD;
	public static boolean isPPSYDJD;
	public static boolean isXiaoMi;
	public static boolean isXiaoMiWX;
	public static boolean isZMKX2014;
	public static boolean is2014ltb;
	public static boolean islongo2015;
	public static boolean isJDMB;
	public static int channel;
	public static boolean notAvailable;
	public static boolean isHavePay;
	public static boolean isBuyFromShop;
	public static boolean isQtzf;
	public static boolean isTan;
	public static boolean isFailbackGift;
	public static boolean isJinliZhuanqu;
	public static int JinliadHeight;
	public static int buyID;
	/**
	 * Set by send and again by the Android host's success callback; sendSuccess grants by this
	 * index.
	 */
	public static int payIndex;
	/**
	 * Bought flags by pay index, which GRecord saves as a string of 0s and 1s.
	 */
	public static boolean[] isBuyed = new boolean[26];
	/**
	 * The _jd table differs from this one only at entry 16.
	 */
	public static String[] BUY_PRICE_new = { "4", "4", "2", "2", "2", "2", "", "", "", "", "", "", "15", "29", "29",
			"29", "0.1", "10", "5", "", "12", "8", "23", "0.1", "8" };
	public static String[] BUY_PRICE_new_jd = { "4", "4", "2", "2", "2", "2", "", "", "", "", "", "", "15", "29", "29",
			"29", "0.01", "10", "5", "", "12", "8", "23", "0.1", "8" };

	public static void setPayIndex(int index) {
		payIndex = index;
	}

	/** Asks the platform to pay for index; it answers with sendSuccess or sendFail. */
	public static void send(int index) {
		// Stored before asking, so payIndex matches the pending purchase.
		setPayIndex(index);
		GMain.dialog.pay(index);
	}

	/** Grants what the current pay index buys (ConfirmSupply.PAYCODE_SGLT1 names it), marks it bought and saves. */
	public static void sendSuccess() {
		// Example: payIndex 3 adds 5 shields, then sets isBuyed[3] and saves.
		switch (payIndex) {
		case 1:// 开启魔装机神: its plane stands in lock slot 3
			GPlayData.setIsLocked(3, false);
			break;
		case 2:
			GPlayData.bomb += 5;
			break;
		case 3:
			GPlayData.shield += 5;
			break;
		case 4:
		case 23:
		case 24:
			ConfirmSupply.reborn();
			break;
		case 5:
			GPlayData.crystal += 10000;
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 20:
		case 22:
		case 25:
			// The gift packs name no contents: each holds the small buys 2, 3 and 5 together.
			GPlayData.bomb += 5;
			GPlayData.shield += 5;
			GPlayData.crystal += 10000;
			break;
		case 17:
		case 21:
			GPlayData.crystal += 80000;
			break;
		case 18:
		case 19:
			GPlayData.energy += 500;
			break;
		default:// 0 开启高级功能: being bought is what opens them
			break;
		}
		// Marked after the grant and before the save, so one write stores both.
		isBuyed[payIndex] = true;
		GRecord.writeRecord(0, null);
		GUITools.addToast("购买成功！");
		goOn();
	}

	public static void sendFail() {
		GUITools.addToast("购买失败！");
		goOn();
	}

	/** Lets the game go on where a pay dialog paused it. */
	private static void goOn() {
		// Play is unpaused and the music resumed only on screen 7; other screens are left as they
		// are.
		if (GMain.screenId == 7) {
			GScene.pauseGame(false);
			GSound.resume();
		}
	}

	public static void getOpenRankSuccess() {
		// Example: rank 4 becomes 5 and is saved to record 0.
		GPlayData.setUserRank(GPlayData.getUserRank() + 1);
		// With buyID 1, the rank-up screen's current rank follows the new rank.
		if (buyID == 1) {
			GRankUpScreen.currentRank = GPlayData.getUserRank();
		}
		GRecord.writeRecord(0, null);
		GUITools.addToast("成功开启关卡！");
	}

	public static void getOpenRankFailure() {
		GUITools.addToast("开启关卡失败！");
	}
}
