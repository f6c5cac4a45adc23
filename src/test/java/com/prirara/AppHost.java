package com.prirara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.app.magiccolor.R;
import com.prirara.color.Firstprocess;
import com.prirara.color.YBC_Setup;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the host phone's Wi-Fi, the start through the launcher, a test's own LED
 * controller on 127.0.0.1 that reads the app's frames, and the reset of the app's statics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHost {
	/**
	 * Only public non-final statics of StaticClass are snapshotted, once at class load. After each
	 * test they are put back so no test sees another's state.
	 */
	private static final Map<Field, Object> DEFAULTS = new HashMap<>();
	private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

	static {
		try {
			for (Field f : StaticClass.class.getFields())
				if (!Modifier.isFinal(f.getModifiers()))
					DEFAULTS.put(f, f.get(null));
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	protected ServerSocket led;
	protected Socket link;

	@Before
	public void openController() throws IOException {
		// Port 0 lets the system choose a free port. Bound to loopback with a backlog of 5.
		led = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		// accept() gives up after 5 s, so a missing connect fails the test instead of hanging it.
		led.setSoTimeout(5000);
		StaticClass.IP = "127.0.0.1";
		StaticClass.PORT = led.getLocalPort();
	}

	@After
	public void resetApp() throws Exception {
		if (StaticClass.isAllowSend())
			Thread.sleep(150); // the send timer writes out what a test left in its cache
		Handler thread = SendMSGThread.mThreadHandle;
		// Quitting the looper ends the send thread, so the next test starts a new one.
		if (thread != null)
			thread.getLooper().quit();
		SendMSGThread.mThreadHandle = null;
		YBC_Setup.mSetupHandle = null;
		SCREENS.clear();
		for (Map.Entry<Field, Object> e : DEFAULTS.entrySet())
			e.getKey().set(null, e.getValue());
		// Set after the restore, so the address stays on loopback whatever it was at class load.
		StaticClass.IP = "127.0.0.1";
		led.close();
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Puts the host phone on Wi-Fi, or takes it off. */
	protected static void wifi(boolean up) {
		NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		shadowOf(app().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, state));
	}

	/** Starts the launcher activity, lets the splash pass and returns the intent it opened. */
	protected static Intent splash() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Firstprocess first = Robolectric.buildActivity(Firstprocess.class, launch).setup().get();
		// The splash's delayed start must fall within these 2 s, or the next assertion fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(first.isFinishing());
		// Null when the splash started nothing.
		return shadowOf(first).getNextStartedActivity();
	}

	/** Starts the screen that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component. An intent without one fails here.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		SCREENS.put(controller.get(), controller);
		return controller.get();
	}

	/** Leaves a screen that open() started: it pauses, stops and is destroyed. */
	protected static void leave(Activity screen) {
		// Only screens started by open() are in SCREENS.
		SCREENS.remove(screen).pause().stop().destroy();
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s. The main looper is idled each round so posted UI
		// work runs.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Starts the app with Wi-Fi up, lets it connect and ticks "simulation": control is allowed. */
	protected YBC_Setup controlAllowed() throws Exception {
		wifi(true);
		YBC_Setup setup = open(splash());
		waitFor(() -> StaticClass.isSocet_Connect && SendMSGThread.mThreadHandle != null);
		setup.findViewById(R.id.simulation).performClick();
		assertTrue(StaticClass.isAllowSend());
		return setup;
	}

	/** Clicks a view and starts the screen that the click opened. */
	protected static <T extends Activity> T tap(Activity screen, int id) throws ClassNotFoundException {
		screen.findViewById(id).performClick();
		return open(shadowOf(screen).getNextStartedActivity());
	}

	protected static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Checks an undone getAll or mutile_getAll frame, its check byte included. */
	protected static void assertFrame(byte[] f, int device, int mode, int key, int bar, int r, int g, int b) {
		int[] fields = { 0xAA, 0x55, device, mode, key, bar, r, g, b };
		for (int i = 0; i < fields.length; i++)
			assertEquals("byte " + i, fields[i], f[i] & 0xFF);
		int check = (0xFF + device + mode + key + bar + r + g + b) % 0xFF;
		// The check is the byte sum mod 255, shown as 0xFF when zero. Example: 1+5+50+199 = 255,
		// so 510 % 255 = 0, giving 0xFF.
		assertEquals("check byte", check == 0 ? 0xFF : check, f[9] & 0xFF);
	}

	/** The next frame that reaches the controller, with the nibble exchange undone. */
	protected byte[] frame() throws IOException {
		if (link == null) {
			// The first call accepts the app's connection. Later calls reuse it.
			link = led.accept();
			link.setSoTimeout(5000);
		}
		byte[] f = new byte[10];
		// Blocks until 10 bytes arrive or the 5 s timeout passes.
		new DataInputStream(link.getInputStream()).readFully(f);
		for (int i = 0; i < 5; i++) {
			// The bytes sign-extend into int. The masks drop those bits, so 0xAF, 0xAF become 0xAA
			// and 0xFF.
			int x = f[i], y = f[9 - i];
			// Bytes i and 9-i trade nibbles: high halves go to i, low halves go to 9-i.
			f[i] = (byte) ((x & 0xF0) | (y >> 4 & 0x0F));
			f[9 - i] = (byte) ((x & 0x0F) << 4 | (y & 0x0F));
		}
		return f;
	}
}
