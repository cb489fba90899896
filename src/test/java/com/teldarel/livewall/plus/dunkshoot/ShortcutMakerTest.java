/*
 * Follows the path from a list to a launcher shortcut. Device.install puts two launcher apps and
 * one shortcut creator in the package manager. ShortMain and GetAllApp must list only the launcher
 * apps, in label order, and pass the tapped app's title, class and package to GetIcon;
 * ShortCutActivity lists only creators, starts the tapped one for a result and forwards its
 * answer. GetIcon broadcasts an INSTALL_SHORTCUT intent carrying the picked icon's resource, and
 * its back key returns to the list that Utils.han names.
 */
package com.teldarel.livewall.plus.dunkshoot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The app lists, the shortcut list and the icon picker, joined as the user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutMakerTest {
	/**
	 * Kept so the shortcut test can match the component the list starts.
	 */
	ComponentName dial;

	@Before
	public void setUp() {
		Device.install("org.example.zoo/.Zoo", "Zoo", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		Device.install("org.example.abc/.Abc", "Abc", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		// No category: a creator answers ACTION_CREATE_SHORTCUT only, so it must stay out of both
		// launcher app lists.
		dial = Device.install("org.example.contacts/.Dial", "Direct dial", Intent.ACTION_CREATE_SHORTCUT, null);
	}

	ListView open(Class<? extends Activity> type, int list) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(type).setup().get();
		// The lists load in the background; settle gives the load time and runs what it posts
		// before the ListView is read.
		Device.settle();
		return activity.findViewById(list);
	}

	static String row(ListView list, int position) {
		return ((ApplicationInfo) list.getAdapter().getItem(position)).title.toString();
	}

	/**
	 * han is the value the list must leave in Utils.han; the back test shows that 2 leads back to
	 * GetAllApp.
	 */
	void assertAppListOpensGetIcon(Class<? extends Activity> type, int listId, int han) throws Exception {
		ListView list = open(type, listId);
		int last = list.getAdapter().getCount() - 1;
		assertEquals("Abc", row(list, 0));
		assertEquals("Zoo", row(list, last));
		// Zoo was installed before Abc, so Abc first and Zoo last shows label order, and row 1
		// must not be the creator.
		assertFalse(row(list, 1).equals("Direct dial"));

		// A null view is enough: the row is found by position.
		list.performItemClick(null, last, last);
		Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(GetIcon.class.getName(), next.getComponent().getClassName());
		assertEquals("Zoo", next.getExtras().getString("title"));
		// The class extra is the full name that the short .Zoo form unflattens to.
		assertEquals("org.example.zoo.Zoo", next.getStringExtra("class"));
		assertEquals("org.example.zoo", next.getStringExtra("package"));
		assertEquals(han, Utils.han);
	}

	@Test
	public void shortMainListsLauncherAppsAndOpensGetIcon() throws Exception {
		assertAppListOpensGetIcon(ShortMain.class, R.id.sm_list, 1);
	}

	@Test
	public void closingShortMainWhileItLoadsDropsTheLoadAndItsDialog() {
		// A paused executor holds the background load, so the screen can be closed while its
		// loading dialog still shows.
		PausedExecutorService loader = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(loader);
		ActivityController<ShortMain> screen = Robolectric.buildActivity(ShortMain.class).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		screen.pause().stop().destroy();
		assertFalse(loading.isShowing());
		// Running the held load after destroy, then the main looper, must not attach an adapter to
		// the closed screen.
		loader.runAll();
		ShadowLooper.idleMainLooper();
		assertNull(((ListView) screen.get().findViewById(R.id.sm_list)).getAdapter());
	}

	@Test
	public void getAllAppListsLauncherAppsAndOpensGetIcon() throws Exception {
		assertAppListOpensGetIcon(GetAllApp.class, R.id.sc_list, 2);
	}

	@Test
	public void shortcutListStartsTheCreatorAndHandsItsAnswerToGetIcon() throws Exception {
		ListView list = open(ShortCutActivity.class, R.id.sc_list);
		// Only the ACTION_CREATE_SHORTCUT activity is listed; neither launcher app appears.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Direct dial", row(list, 0));
		list.performItemClick(null, 0, 0);
		ShadowActivity screen = shadowOf((Activity) list.getContext());
		ShadowActivity.IntentForResult creator = screen.getNextStartedActivityForResult();
		assertEquals(11, creator.requestCode);
		assertEquals(dial, creator.intent.getComponent());
		assertEquals(3, Utils.han);

		// The same intent is also recorded as a plain start; taking it here means a null below
		// shows nothing else started.
		assertEquals(creator.intent, screen.getNextStartedActivity());
		// A cancelled creator leaves the user on the list: nothing starts and the screen does not
		// finish.
		screen.receiveResult(creator.intent, Activity.RESULT_CANCELED, null);
		assertNull(screen.getNextStartedActivity());
		assertFalse(((Activity) list.getContext()).isFinishing());

		Intent call = new Intent(Intent.ACTION_CALL);
		Intent answer = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call Ann")
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, call);
		screen.receiveResult(creator.intent, Activity.RESULT_OK, answer);
		Intent next = screen.getNextStartedActivity();
		assertEquals(GetIcon.class.getName(), next.getComponent().getClassName());
		assertEquals("shortcutactivity", next.getStringExtra("comefrom"));
		assertEquals("Call Ann", next.getStringExtra("name"));
		assertEquals(Intent.ACTION_CALL, ((Intent) next.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getAction());

		// An answer with only the shortcut intent still goes on to GetIcon.
		screen.receiveResult(creator.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, call));
		next = screen.getNextStartedActivity(); // a creator that gives no name
		assertEquals(GetIcon.class.getName(), next.getComponent().getClassName());
		assertNull(next.getStringExtra("name"));
	}

	/**
	 * position picks the grid cell and cell is its expected height in pixels; after the click
	 * GetIcon must finish, toast, and broadcast an install naming mImageIds[position] as its icon.
	 */
	Intent pickIcon(Intent start, int position, int cell) {
		GetIcon activity = Robolectric.buildActivity(GetIcon.class, start).setup().get();
		GridView grid = activity.findViewById(R.id.gridview);
		assertEquals(cell, grid.getChildAt(position).getHeight());
		grid.performItemClick(null, position, position);
		assertTrue(activity.isFinishing());
		assertEquals(activity.getString(R.string.set), ShadowToast.getTextOfLatestToast());
		// The last broadcast is the install; any earlier ones are ignored.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		Intent.ShortcutIconResource icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(activity.getResources().getResourceName(GetIcon.mImageIds[position]), icon.resourceName);
		return install;
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi") // 720 px wide: cells of 72 dp * 1.5
	public void pickedIconInstallsTheAppShortcut() {
		// 216 px is 72 dp times 1.5 at xhdpi's density of 2.
		Intent install = pickIcon(new Intent().putExtra("title", "Zoo").putExtra("class", "org.example.zoo.Zoo")
				.putExtra("package", "org.example.zoo"), 1, 216);
		assertEquals("Zoo", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent launch = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(new ComponentName("org.example.zoo", "org.example.zoo.Zoo"), launch.getComponent());
		assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
	}

	@Test
	public void pickedIconInstallsTheCreatorsShortcut() {
		Intent call = new Intent(Intent.ACTION_CALL);
		Intent install = pickIcon(new Intent().putExtra("comefrom", "shortcutactivity").putExtra("name", "Call Ann")
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, call), 3, 72); // 320 px wide: 72 dp at least
		assertEquals("Call Ann", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(Intent.ACTION_CALL, ((Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getAction());
	}

	@Test
	public void backReturnsToTheOpeningListAndTheButtonOpensTheWebPage() {
		GetIcon activity = Robolectric.buildActivity(GetIcon.class).setup().get();
		activity.findViewById(R.id.etcetra).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.getString(R.string.url), web.getDataString());

		// Utils.han is static, so the back key's target is set directly.
		Utils.han = 2;
		// Only key down is sent, so the back handling must act on it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(GetAllApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
