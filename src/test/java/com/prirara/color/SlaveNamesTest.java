/*
 * Checks that slave names typed on two naming screens are stored and shared. Reopening either
 * screen must show the box still ticked, the field enabled and the same text. The gallery must
 * then label slots by those names.
 */
package com.prirara.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.app.magiccolor.R;
import com.prirara.AppHost;

import org.junit.Test;

public class SlaveNamesTest extends AppHost {

	/**
	 * Clicks the box before typing, because assertNamed later expects the ticked box's field to be
	 * enabled.
	 */
	private static void name(Activity screen, int box, int field, String name) {
		screen.findViewById(box).performClick();
		((EditText) screen.findViewById(field)).setText(name);
	}

	private static void assertNamed(Activity screen, int box, int field, String name) {
		assertTrue(((CheckBox) screen.findViewById(box)).isChecked());
		EditText edit = screen.findViewById(field);
		assertTrue(edit.isEnabled());
		assertEquals(name, edit.getText().toString());
	}

	@Test
	public void namedSlavesSurviveReopeningAndTheGalleryListsThem() throws Exception {
		YBC_Setup setup = open(splash());
		YBC_MutipleSetup multiple = tap(setup, R.id.ple);
		name(multiple, R.id.checkbox1, R.id.textview_input1, "Desk");
		leave(multiple);
		assertNamed(tap(setup, R.id.ple), R.id.checkbox1, R.id.textview_input1, "Desk");

		// This screen is opened from another button, yet must already show slot 1 as Desk, the
		// name set on the first screen.
		YBC_MutiMorePoit more = tap(setup, R.id.wf200_salve);
		assertNamed(more, R.id.checkbox1, R.id.textview_input1, "Desk");
		name(more, R.id.checkbox16, R.id.textview_input16, "Hall");
		leave(more);
		assertNamed(tap(setup, R.id.wf200_salve), R.id.checkbox16, R.id.textview_input16, "Hall");

		YBC_CD gallery = tap(setup, R.id.Multiple);
		TextView current = gallery.findViewById(R.id.YBI_TGallery_textview);
		// A 150-pixel leftward swipe, from x 200 to x 50, on the gallery label.
		touch(current, MotionEvent.ACTION_DOWN, 200, 5);
		touch(current, MotionEvent.ACTION_UP, 50, 5);
		// Each label is the box number minus one in hex, then the name: box 1 gives 0-Desk and box
		// 16 gives F-Hall.
		assertEquals("0-Desk", current.getText().toString());
		assertEquals("F-Hall", ((TextView) gallery.findViewById(R.id.s3333)).getText().toString());
	}
}
