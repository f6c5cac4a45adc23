/*
 * Tests the send thread's recovery from a dropped connection, from a first connect that failed and
 * from a closed socket, and the rule that a frame's check byte is never zero.
 */
package com.prirara.color;

import static org.junit.Assert.assertEquals;

import com.app.magiccolor.R;
import com.prirara.AppHost;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;

import org.junit.Test;

import java.net.Socket;
import java.net.SocketTimeoutException;

public class SendingTest extends AppHost {

	@Test
	public void aFailedWriteReconnectsAndSendingGoesOn() throws Exception {
		YBC_CD cd = tap(controlAllowed(), R.id.Single);
		cd.findViewById(R.id.kaiguan).performClick();
		assertFrame(frame(), 0, 1, 2, 50, 255, 255, 255);
		// Linger 0 makes close reset the connection, so the app's next write fails instead of
		// being buffered.
		link.setSoLinger(true, 0);
		link.close(); // the controller drops the connection
		link = null;

		led.setSoTimeout(100);
		Socket again = null;
		// Each click gives the app a write that can fail and start a reconnect; up to 50 tries of
		// 100 ms wait for the new connection.
		for (int i = 0; i < 50 && again == null; i++) {
			cd.findViewById(R.id.model).performClick();
			try {
				again = led.accept();
			} catch (SocketTimeoutException notYet) {
			}
		}
		link = again;
		link.setSoTimeout(5000);
		// Sending is allowed again only once the reconnect has completed.
		waitFor(StaticClass::isAllowSend);
		cd.findViewById(R.id.model).performClick();
		assertFrame(frame(), 0, 1, 3, 50, 255, 255, 255);
	}

	@Test
	public void againConnectsWhenTheFirstConnectFailedAndAfterAClose() throws Exception {
		wifi(false);
		splash();
		waitFor(() -> SendMSGThread.mThreadHandle != null);
		// Wi-Fi was off at start, so no connect took place, and MSG_AGAIN starts one by hand.
		SendMSGThread.mThreadHandle.sendEmptyMessage(StaticClass.MSG_AGAIN);
		led.accept().close();
		waitFor(() -> StaticClass.isSocet_Connect);

		SendMSGThread.mThreadHandle.sendEmptyMessage(StaticClass.MSG_SOCKET_CLOSE);
		waitFor(() -> !StaticClass.isSocet_Connect);
		SendMSGThread.mThreadHandle.sendEmptyMessage(StaticClass.MSG_AGAIN); // a new socket, not the closed one
		led.accept().close();
		waitFor(() -> StaticClass.isSocet_Connect);
	}

	@Test
	public void theCheckByteIsNeverZero() {
		StaticClass.mode = 1;
		StaticClass.Key_Num = 5;
		StaticClass.bar_No = 50;
		StaticClass.red = 199; // 0xFF + 1 + 5 + 50 + 199 = 510, a multiple of 255
		StaticClass.green = 0;
		StaticClass.blue = 0;
		Protocol pt = new Protocol();
		pt.InitData(199, 0, 0);
		byte[] f = pt.getAll();
		// Only the nibble exchange of bytes 0 and 9 is undone, enough to read the check byte,
		// which must be 0xFF when the sum is a multiple of 255.
		assertEquals(0xFF, (f[0] & 0x0F) << 4 | (f[9] & 0x0F)); // byte 9 undone
	}
}
