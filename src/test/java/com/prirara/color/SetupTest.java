/*
 * Exercises the setup screen: saving the device choice, ticking and unticking simulation to
 * connect and close, the alerts shown without Wi-Fi, the click sound, the help and Wi-Fi settings
 * links, and Wi-Fi loss stopping sends. Dialogs and toasts are read through the Robolectric
 * shadows, and work on the send thread is awaited with waitFor or with a latch posted to its
 * handler.
 */
package com.prirara.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.app.magiccolor.R;
import com.prirara.AppHost;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SetupTest extends AppHost {

	/**
	 * Reads the message of the most recent alert dialog, whichever screen opened it.
	 */
	private static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void deviceChoiceIsSavedOpensItsScreenAndIsShownAgain() throws Exception {
		YBC_Setup setup = open(splash());
		SharedPreferences prefs = setup.getSharedPreferences("MyPrefsFile", 0);

		// The multiple choice saves rg 2, mode choice 2 and WF200 mode 1, and sets device 99.
		assertTrue(tap(setup, R.id.Multiple) instanceof YBC_CD);
		assertEquals(2, prefs.getInt("rg", 0));
		assertEquals(2, prefs.getInt("modechoose", 0));
		assertEquals(1, prefs.getInt("WF200_Mode", 0));
		assertEquals(99, StaticClass.send_device_num);

		assertTrue(tap(setup, R.id.radio_spi) instanceof YBC_RunSpi);
		// Choosing the SPI button clears the earlier choice in the group.
		assertFalse(((RadioButton) setup.findViewById(R.id.Multiple)).isChecked());
		assertEquals(3, prefs.getInt("modechoose", 0));
		assertEquals(0x81, StaticClass.send_device_num);
		// the next start opens the WF300 screen again
		assertEquals(YBC_RunSpi.class.getName(), splash().getComponent().getClassName());

		// A fresh setup screen reads the saved choice and ticks its button.
		YBC_Setup again = Robolectric.buildActivity(YBC_Setup.class).setup().get();
		assertTrue(((RadioButton) again.findViewById(R.id.radio_spi)).isChecked());
	}

	@Test
	public void tickingConnectsAndUntickingCloses() throws Exception {
		wifi(false);
		YBC_Setup setup = open(splash());
		waitFor(() -> SendMSGThread.mThreadHandle != null);
		assertFalse(StaticClass.isSocet_Connect);
		wifi(true);
		CheckBox box = setup.findViewById(R.id.simulation);
		box.performClick();
		// The tick is not shown at once; it appears only after the connect succeeds.
		assertFalse(box.isChecked());
		// Accepting lets the pending connect complete.
		Socket link = led.accept();
		waitFor(box::isChecked);
		assertTrue(StaticClass.isAllowSend());

		box.performClick();
		assertFalse(StaticClass.isAllow_Control);
		link.setSoTimeout(5000);
		// read returns -1 once the app closes its end, which shows that unticking closes the
		// socket.
		assertEquals(-1, link.getInputStream().read());
		waitFor(() -> !StaticClass.isSocet_Connect);
	}

	@Test
	public void withoutWifiTheAlertShowsAndNothingConnects() throws Exception {
		wifi(false);
		YBC_Setup setup = open(splash());
		CheckBox box = setup.findViewById(R.id.simulation);
		box.performClick();
		// Without Wi-Fi the box stays unticked and an alert explains why.
		assertFalse(box.isChecked());
		assertTrue(latestAlert().startsWith("Can not connect to the correct WIFI!"));
		led.setSoTimeout(300);
		try {
			led.accept();
			fail("connected without Wi-Fi");
		} catch (SocketTimeoutException expected) {
		}

		// a connect tried while Wi-Fi is down is reported, and counts as not connected
		SendMSGThread.mThreadHandle.sendEmptyMessage(StaticClass.MSG_SOCET_CONNECT);
		waitFor(() -> "Connect Failed!".equals(latestAlert()));
		// A task posted after the connect message runs only once that message is handled, so the
		// flag is read after the failed connect.
		CountDownLatch handled = new CountDownLatch(1);
		SendMSGThread.mThreadHandle.post(handled::countDown);
		assertTrue(handled.await(5, TimeUnit.SECONDS));
		assertFalse(StaticClass.isSocet_Connect);

		setup.findViewById(R.id.simulayout).performClick();
		assertTrue(latestAlert().startsWith("Simualation allows you"));
	}

	@Test
	public void soundMakesEveryKeyClick() throws Exception {
		YBC_Setup setup = controlAllowed();
		setup.findViewById(R.id.sound).performClick();
		assertTrue(StaticClass.sound);
		// Ticking sound plays the sample on the setup screen too.
		assertTrue(shadowOf(setup.spool).wasResourcePlayed(R.raw.boom));

		YBC_CD cd = tap(setup, R.id.Single);
		cd.findViewById(R.id.kaiguan).performClick();
		assertTrue(shadowOf(cd.spool).wasResourcePlayed(R.raw.boom));
	}

	@Test
	public void wifiHelpOpensTheSystemSettings() throws Exception {
		YBC_Setup setup = open(splash());
		setup.findViewById(R.id.wifi).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(latestAlert().startsWith("Goto Settings->WIFI settings"));
		// The positive button opens the system Wi-Fi settings once the main looper runs.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(setup.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
	}

	@Test
	public void helpOpensFromEverySetupScreenAndBackCloses() throws Exception {
		Class<?>[] screens = { YBC_Setup.class, YBC_SpiSetup.class, YBC_MutipleSetup.class, YBC_MutiMorePoit.class };
		// Each setup screen has a help button, and back finishes the help screen.
		for (Class<?> screen : screens) {
			Intent intent = new Intent(app(), screen);
			YBC_Help help = tap(open(intent), R.id.help);
			help.findViewById(R.id.back).performClick();
			assertTrue(help.isFinishing());
		}
	}

	@Test
	public void losingWifiStopsSending() throws Exception {
		YBC_Setup setup = controlAllowed();
		wifi(false);
		setup.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(setup.getMainLooper()).idle();
		// The connectivity broadcast clears the flags, so sending is refused at once.
		assertFalse(StaticClass.isAllowSend());

		YBC_CD cd = tap(setup, R.id.Single);
		cd.findViewById(R.id.kaiguan).performClick();
		// A key press afterwards shows a toast instead of sending.
		assertEquals("No WiFI", ShadowToast.getTextOfLatestToast());
	}
}
