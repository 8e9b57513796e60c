/*
 * Runs AndroidLauncher under Robolectric and checks how it bridges the game and the pay SDK. The
 * launcher must install itself as GMain.dialog and answer the platform queries. A pay answer must
 * become a toast plus one task for the game thread, which then tells GMessage of success or
 * failure. The launcher must finish on exit and throw for an index past its alias table.
 */
package com.sg;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mockStatic;

import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.utils.Array;
import com.sg.brironor.pay.PayCallback;
import com.sg.brironor.pay.Pay_CTCC;
import com.sg.brironor.pay.Unity;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend package is instrumented so that the shadow below can replace the GL check inside
 * AndroidGraphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
	/** Robolectric has no GL: libGDX's check for it is answered yes. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	private AndroidLauncher launcher;

	@Before
	public void start() {
		// Creating and resuming the activity is what installs it as GMain.dialog before each test.
		launcher = Robolectric.buildActivity(AndroidLauncher.class).create().resume().get();
	}

	@After
	public void unpaid() {
		// The pay stub's answer is static, so it is reset to unpaid after every test; the failure
		// test relies on that default.
		EgamePay.answerPaid(false);
	}

	/** Runs what the launcher handed to the game's thread, with GMessage watched. */
	private MockedStatic<GMessage> runGameThread() {
		// The static mock is opened before the queued task runs so that its calls to GMessage are
		// recorded. Callers close it with try-with-resources.
		MockedStatic<GMessage> message = mockStatic(GMessage.class);
		Array<Runnable> runnables = launcher.getRunnables();
		// A pay answer queues exactly one task for the game thread, and pop removes it so it runs
		// only once.
		assertEquals(1, runnables.size);
		runnables.pop().run();
		return message;
	}

	@Test
	public void startsGameWithPayBackendAsPlatform() {
		assertSame(launcher, GMain.dialog);
		assertArrayEquals(new String[] { "0", "0", "0", "0" }, GMain.dialog.initSGManager());
		assertEquals(-1, GMain.dialog.getSimId());
	}

	@Test
	public void payIsAnsweredUnpaidAndTheGameIsToldItFailed() {
		// Index 16 reaches the SDK as alias TOOL16, and the unpaid answer shows a failure toast
		// carrying code -1.
		GMain.dialog.pay(16);
		assertEquals("TOOL16", EgamePay.lastParams.get("toolsAlias"));
		assertEquals("支付失败=-1", ShadowToast.getTextOfLatestToast());
		try (MockedStatic<GMessage> message = runGameThread()) {
			message.verify(GMessage::sendFail);
			message.verify(GMessage::sendSuccess, org.mockito.Mockito.never());
		}
	}

	@Test
	public void paidAnswerGrantsTheIndexThatWasPaid() {
		EgamePay.answerPaid(true);
		GMain.dialog.pay(5);
		try (MockedStatic<GMessage> message = runGameThread()) {
			message.verify(() -> GMessage.setPayIndex(5));
			message.verify(GMessage::sendSuccess);
		}
	}

	@Test
	public void exitConfirmedFinishesTheActivity() {
		GMain.dialog.exit();
		assertTrue(launcher.isFinishing());
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void indexPastTheAliasesThrows() {
		// Index 26 lies past the alias table, so pay throws; the callbacks do nothing.
		new Pay_CTCC(new Unity(launcher)).pay(26, new PayCallback() {
			public void paySuccess(int index) {
			}

			public void payFail(int index, String message) {
			}

			public void payCancel(int index) {
			}
		});
	}
}
