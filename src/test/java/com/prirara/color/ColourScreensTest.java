/*
 * Drives the colour, colour-temperature and dimmer screens through real clicks and touches, and
 * checks the frames that reach the test's controller socket in assertFrame's order: device, mode,
 * key, brightness, red, green, blue. Most tests start from controlAllowed so sending is enabled,
 * then tap through to the screen under test. Each action is paired with the exact frame it must
 * cause, so an extra or missing frame shifts every later check. The menu test follows the mode
 * kept in preferences as screens replace one another.
 */
package com.prirara.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.magiccolor.R;
import com.prirara.AppHost;
import com.prirara.staciClass.StaticClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;

public class ColourScreensTest extends AppHost {

	private static final int DISC_CENTRE = 128; // the disc is 8/10 of the 320 pixel wide screen

	@Test
	public void menusSaveTheModeAndOpenTheirScreens() throws Exception {
		YBC_Setup setup = open(splash());
		SharedPreferences prefs = setup.getSharedPreferences("MyPrefsFile", 0);
		// tap returns the newly opened screen, so each step starts from the one before.
		YBC_CD cd = tap(setup, R.id.radio_103);
		YBC_CT ct = tap(cd, R.id.menu_ctm);
		assertEquals(2, prefs.getInt("WF103_Mode", 0));
		// Leaving a colour screen through its menu finishes it.
		assertTrue(cd.isFinishing());
		YBC_Dim dim = tap(ct, R.id.menu_dim);
		assertEquals(3, prefs.getInt("WF103_Mode", 0));
		assertTrue(tap(dim, R.id.menu_cdm) instanceof YBC_CD);
		assertEquals(1, prefs.getInt("WF103_Mode", 0));
		assertTrue(tap(dim, R.id.menu_setup) instanceof YBC_Setup);

		// The setup screen's dimmer menu sets both the shared mode and the stored mode to 3.
		assertTrue(tap(setup, R.id.menu_dim) instanceof YBC_Dim);
		assertEquals(3, StaticClass.mode);
		assertEquals(3, prefs.getInt("WF103_Mode", 0));
	}

	@Test
	public void colourScreenSendsSwitchDiscAndBrightness() throws Exception {
		YBC_CD cd = tap(controlAllowed(), R.id.Single);
		cd.findViewById(R.id.kaiguan).performClick();
		// Switching on sends key 2 with the defaults, brightness 50 and white.
		assertFrame(frame(), 0, 1, 2, 50, 255, 255, 255);

		View disc = cd.findViewById(R.id.color);
		// No frame is read after this touch, so had it sent one, the next assertFrame would fail
		// on it.
		touch(disc, MotionEvent.ACTION_DOWN, 2, 2); // outside the disc: nothing is sent
		touch(disc, MotionEvent.ACTION_DOWN, DISC_CENTRE, DISC_CENTRE);
		// Key 5 carries the colour under the centre point, and the green field also shows as
		// decimal 64 in its text view.
		assertFrame(frame(), 0, 1, 5, 50, 0xFF, 0x40, 0x80);
		assertEquals("64", ((TextView) cd.findViewById(R.id.green)).getText().toString());

		View bar = cd.findViewById(R.id.seekbar);
		// Brightness is never sent as 0: the drag to 0 goes out as 1 under key 4.
		touch(bar, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f); // dragged to 0, sent as 1
		assertFrame(frame(), 0, 1, 4, 1, 0xFF, 0x40, 0x80);
		touch(bar, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f);

		cd.findViewById(R.id.kaiguan).performClick();
		// Switching off sends key 1 and keeps the last brightness and colour.
		assertFrame(frame(), 0, 1, 1, 1, 0xFF, 0x40, 0x80);
	}

	@Test
	public void withoutWifiATouchShowsNoWifiAndSendsNothing() throws Exception {
		YBC_CD cd = tap(controlAllowed(), R.id.Single);
		cd.findViewById(R.id.kaiguan).performClick();
		// Reads away the switch frame, so the later read sees only what follows the Wi-Fi loss.
		frame();
		wifi(false);
		// The broadcast lets the app's receiver see Wi-Fi gone, and idling the main looper
		// delivers it.
		cd.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(cd.getMainLooper()).idle();
		touch(cd.findViewById(R.id.color), MotionEvent.ACTION_DOWN, DISC_CENTRE, DISC_CENTRE);
		assertEquals("No WiFi", ShadowToast.getTextOfLatestToast());
		// A short timeout turns "no frame" into SocketTimeoutException, which is the passing case.
		link.setSoTimeout(300);
		try {
			frame();
			fail("sent without Wi-Fi");
		} catch (SocketTimeoutException expected) {
		}
	}

	@Test
	public void colourTemperatureSendsRedAndGreen() throws Exception {
		YBC_CT ct = tap(tap(controlAllowed(), R.id.Single), R.id.menu_ctm);
		// Opening the temperature screen sends key 4 by itself, with blue 0.
		assertFrame(frame(), 0, 2, 4, 50, 255, 255, 0);
		ct.findViewById(R.id.kaiguan).performClick();
		assertFrame(frame(), 0, 2, 2, 50, 255, 255, 0);
		touch(ct.findViewById(R.id.color), MotionEvent.ACTION_DOWN, DISC_CENTRE, DISC_CENTRE);
		assertFrame(frame(), 0, 2, 5, 50, 0xC8, 0x78, 0);

		ct.findViewById(R.id.tg1).performClick();
		View red = ct.findViewById(R.id.homochromy_sbb);
		assertEquals(View.VISIBLE, ((View) red.getParent()).getVisibility());
		// Touching y 0 of the upright bar gives its maximum, so red goes to 255 while green stays.
		touch(red, MotionEvent.ACTION_DOWN, red.getWidth() / 2f, 0); // the top is the maximum
		assertFrame(frame(), 0, 2, 5, 50, 255, 0x78, 0);
	}

	@Test
	public void dimmerSendsItsDiscAndBrightnessWhenTheDragEnds() throws Exception {
		YBC_Dim dim = tap(tap(controlAllowed(), R.id.Single), R.id.menu_dim);
		assertFrame(frame(), 0, 3, 4, 50, 255, 255, 255);
		dim.findViewById(R.id.kaiguan).performClick();
		assertFrame(frame(), 0, 3, 2, 50, 255, 255, 255);
		touch(dim.findViewById(R.id.color), MotionEvent.ACTION_DOWN, DISC_CENTRE, DISC_CENTRE);
		assertFrame(frame(), 0, 3, 5, 50, 0xA0, 0xA0, 0xA0);

		View bar = dim.findViewById(R.id.seekbar);
		// Touching the right end sets brightness 100 and key 5 in the shared state, but no frame
		// is read until the release.
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f);
		assertEquals(100, StaticClass.bar_No);
		assertEquals(5, StaticClass.Key_Num);
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2f);
		// The release sends key 4 although the drag left key 5 in the shared state.
		assertFrame(frame(), 0, 3, 4, 100, 0xA0, 0xA0, 0xA0);
	}

	@Test
	public void controlScreensOpenWhileTheWf300IsChosen() throws Exception {
		// Set directly, without the splash, to show that each screen reads the device choice when
		// it is created.
		StaticClass.modechoose = 3;
		for (Class<?> screen : new Class<?>[] { YBC_CD.class, YBC_CT.class, YBC_Dim.class })
			assertEquals("WF300", ((TextView) open(new Intent(app(), screen)).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void swipingTheSlaveGalleryPicksTheSlaveThatIsSent() throws Exception {
		YBC_Setup setup = controlAllowed();
		// Slaves 3 and 12 are enabled and named before the multiple screen opens and reads them.
		setup.getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("WF200_BSlave3", true).putString("WF200_ESlave3", "Desk")
				.putBoolean("WF200_BSlave12", true).putString("WF200_ESlave12", "Hall").commit();
		YBC_CD cd = tap(setup, R.id.Multiple);
		TextView gallery = cd.findViewById(R.id.YBI_TGallery_textview);
		assertEquals("ALL", gallery.getText().toString());
		cd.findViewById(R.id.kaiguan).performClick();
		// In multiple mode with ALL chosen the device byte is 99.
		assertFrame(frame(), 99, 1, 2, 50, 255, 255, 255);

		// A right-to-left swipe of 150 px moves the gallery one slave on.
		touch(gallery, MotionEvent.ACTION_DOWN, 200, 5);
		touch(gallery, MotionEvent.ACTION_MOVE, 120, 5);
		touch(gallery, MotionEvent.ACTION_UP, 50, 5);
		assertEquals("2-Desk", gallery.getText().toString());
		assertEquals("ALL", ((TextView) cd.findViewById(R.id.s2222)).getText().toString());
		assertEquals("B-Hall", ((TextView) cd.findViewById(R.id.s3333)).getText().toString());
		cd.findViewById(R.id.model).performClick();
		// The device byte becomes the chosen slave's number, 3.
		assertFrame(frame(), 3, 1, 3, 50, 255, 255, 255);

		touch(gallery, MotionEvent.ACTION_DOWN, 50, 5);
		// Swiping back returns to ALL and restores device 99.
		touch(gallery, MotionEvent.ACTION_UP, 200, 5);
		assertEquals("ALL", gallery.getText().toString());
		assertEquals(99, StaticClass.send_device_num);
	}
}
