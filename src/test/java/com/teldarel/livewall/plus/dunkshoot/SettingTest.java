/*
 * Builds the setting activity and taps each of the four rows of listview01, checking what each
 * leaves behind: the checkbox, Utils.move and the "ic_button" preference for row 0, an about
 * dialog for row 1, a web intent or a toast for row 2, and a contact address built from the device
 * model and language for row 3.
 */
package com.teldarel.livewall.plus.dunkshoot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The wallpaper's settings screen, row by row, as the user taps it. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	setting activity;
	ListView list;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(setting.class).setup().get();
		list = activity.findViewById(R.id.listview01);
	}

	void tap(int row) {
		// The position doubles as the id; rows are addressed by index only.
		list.performItemClick(list.getChildAt(row), row, row);
	}

	/**
	 * A missing key reads as true, the same state the checkbox is expected to show on a fresh
	 * start.
	 */
	boolean savedCoin() {
		return activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("ic_button", true);
	}

	@Test
	public void rowZeroTurnsTheCoinOffAndOnAndFocusReadsThePreference() {
		CheckBox box = list.getChildAt(0).findViewById(R.id.ckBox);
		assertEquals(4, list.getChildCount());
		assertTrue(box.isChecked());
		tap(0);
		assertFalse(box.isChecked());
		assertFalse(Utils.move);
		assertFalse(savedCoin());
		tap(0);
		assertTrue(box.isChecked());
		assertTrue(Utils.move);
		assertTrue(savedCoin());

		// The preference changes behind the activity's back; regaining focus must re-read it, so
		// the checkbox follows the stored false.
		activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("ic_button", false).commit();
		activity.onWindowFocusChanged(true);
		assertFalse(box.isChecked());
	}

	@Test
	public void rowOneShowsNameVersionAndYear() {
		tap(1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Coin Live Wallpaper", ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
		assertEquals("\nVersion:1.0\n", ((TextView) dialog.findViewById(R.id.text2)).getText().toString());
		// The year comes from the clock when the test runs, so the check holds in any year.
		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		assertTrue(((TextView) dialog.findViewById(R.id.text3)).getText().toString().contains(year));
	}

	@Test
	public void rowTwoOpensTheWebPageOrSaysNoneCan() {
		tap(2);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(activity.getString(R.string.url), web.getDataString());
		assertTrue(activity.isFinishing());

		// With checkActivities on, startActivity throws ActivityNotFoundException when nothing
		// resolves the intent, so this tap takes the toast path.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(2);
		assertEquals(activity.getString(R.string.not_web), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowThreeOpensTheContactAddress() {
		tap(3);
		Intent contact = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, contact.getAction());
		// Build.MODEL as Robolectric reports it and the default English locale fill the last two
		// parameters.
		assertEquals("http://contact.example/contact/?appid=livewallcoin&ver=1.0&model=" + Build.MODEL
				+ "&lng=en", contact.getDataString());
	}
}
