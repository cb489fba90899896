/*
 * Shows a grid of four bundled icons and turns a tap on one into a launcher INSTALL_SHORTCUT
 * broadcast that uses that icon, then closes. The shortcut's name and target come from the
 * starting intent. When the intent carries a "comefrom" extra, the name and the ready-made target
 * intent are passed through as given. Otherwise a launcher intent is built from the "title",
 * "package" and "class" extras. A width-based scale against a 480-pixel reference sizes the
 * background image, the web button and the grid cells, and the back key reopens a screen chosen by
 * Utils.han, a value ShortCutActivity also writes.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class GetIcon extends Activity {

	// Liste des constantes contenant l'ID des ressources image
	public static Integer[] mImageIds = { 
			R.drawable.icon_sc1, 
			R.drawable.icon_sc2,
			R.drawable.icon_sc3, 
			R.drawable.icon_sc4, };
	/**
	 * Kept as a field so the anonymous button listener can hand the activity to Toast.makeText.
	 */
	Context context = this;
	int from;
	String title;
	String classname;
	ActivityManager am;
	/**
	 * Set by the first grid tap and not cleared in this class, so one instance sends at most one
	 * shortcut broadcast even if more taps arrive before finish() takes effect.
	 */
	boolean touch4 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gridview);
		GridView gridview = (GridView) findViewById(R.id.gridview);

		// The year is read at run time, so the notice always shows the current year.
		Calendar cal = Calendar.getInstance();
		int gyear = cal.get(Calendar.YEAR);
		TextView copyright = (TextView) findViewById(R.id.copy);
		copyright.setText("Copyrights \u00a9 " + gyear + " Boxyz,inc.");

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		// The reference width is 480 px: a screen 720 px wide gives a scale of 1.5, and one 1080
		// px wide gives 2.25. Unlike the grid cells, narrower screens get a scale below 1.
		int yok = display.getWidth();
		final float de = displayMetrics.density;
		final float scale = yok / 480.f;

		ImageView image = (ImageView) findViewById(R.id.imageic);
		image.setImageResource(R.drawable.bg_icon);
		image.setScaleType(ImageView.ScaleType.MATRIX);
		Matrix matrix = new Matrix();
		// At 720 px and density 2 the factor is 1.5 / 2 = 0.75 on both axes; the MATRIX scale type
		// set above is what makes the view apply this matrix.
		matrix.postScale(scale / de, scale / de);
		image.setImageMatrix(matrix);

		final Button BT = (Button) findViewById(R.id.etcetra);
		BT.setBackgroundResource(R.drawable.button_appli);
		FrameLayout.LayoutParams Fpa = (FrameLayout.LayoutParams) BT
				.getLayoutParams();
		// Adding 0.5 before the int cast rounds to the nearest pixel. At scale 1.5 the height is
		// 108 * 1.5 + 0.5 = 162.5, giving 162, and the width is 442 * 1.5 + 0.5 = 663.5, giving
		// 663.
		Fpa.height = (int) (108 * scale + 0.5f);
		Fpa.width = (int) (442 * scale + 0.5f);
		BT.setLayoutParams(Fpa);
		BT.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					BT.setTextColor(Color.WHITE);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					BT.setTextColor(Color.BLACK);
				}
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs and the click listener below still fires.
				return false;
			}
		});
		BT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If no activity can open the URI, startActivity throws and the toast below is
				// shown instead.
				try {
					Uri uri = Uri.parse(getString(R.string.url));
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				} catch (Exception ec) {
					Toast toas = Toast.makeText(context,
							getString(R.string.not_web), Toast.LENGTH_LONG);
					toas.show();
				}
			}
		});
		gridview.setAdapter(new ImageAdapter(this));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				try {
					// The flag is set before any broadcast is built, so a second tap queued behind
					// this one falls through and does nothing.
					if (!touch4) {
						touch4 = true;
						Toast toas = Toast.makeText(GetIcon.this,
								getString(R.string.set),
								Toast.LENGTH_SHORT);
						toas.show();

						String comef;
						// Only whether the extra is present is checked, not its value, so any
						// non-null string takes the pass-through branch.
						if (getIntent().getStringExtra("comefrom") != null) {
							comef = "shortcutactivity";
						} else {
							comef = "";
						}

						if (comef.equals("shortcutactivity")) {
							Intent results = new Intent(
									"com.android.launcher.action.INSTALL_SHORTCUT");
							results.putExtra(
									Intent.EXTRA_SHORTCUT_NAME,
									GetIcon.this.getIntent()
											.getStringExtra("name"));
							// Asks the launcher to add the shortcut even when an identical one
							// already exists.
							results.putExtra("duplicate", true);

							// The target intent the shortcut creator produced is forwarded
							// unchanged; only the icon is replaced by the chosen one.
							Parcelable datas = GetIcon.this.getIntent()
									.getParcelableExtra(
											Intent.EXTRA_SHORTCUT_INTENT);
							results.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
									datas);

							// The position indexes mImageIds directly; it stays in range because
							// the adapter's count is the array's length.
							results.putExtra(
									Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
									Intent.ShortcutIconResource
											.fromContext(GetIcon.this,
													mImageIds[position]));
							sendBroadcast(results);
						} else {
							Intent results = new Intent(
									"com.android.launcher.action.INSTALL_SHORTCUT");
							// Je donne le nom du raccourie, là je prend le
							// nom de l'appli
							results.putExtra(Intent.EXTRA_SHORTCUT_NAME,
									GetIcon.this.getIntent().getExtras()
											.getString("title"));
							results.putExtra("duplicate", true);
							// Builds a MAIN/LAUNCHER intent aimed at the named component, the same
							// form a home-screen app icon uses to open that app.
							Intent shortcutIntent = new Intent(
									Intent.ACTION_MAIN);
							shortcutIntent
									.addCategory(Intent.CATEGORY_LAUNCHER);
							shortcutIntent
									.setComponent(new ComponentName(
											GetIcon.this.getIntent()
													.getExtras()
													.getString("package"),
											GetIcon.this.getIntent()
													.getExtras()
													.getString("class")));

							results.putExtra(
									Intent.EXTRA_SHORTCUT_INTENT,
									shortcutIntent);
							results.putExtra(
									Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
									Intent.ShortcutIconResource
											.fromContext(GetIcon.this,
													mImageIds[position]));
							sendBroadcast(results);
						}

						// Closes after either broadcast, so one visit produces one shortcut.
						finish();
					}
				} catch (Exception e) {
				}

			}
		});

	}

	/**
	 * Handles only ACTION_DOWN of the back key. It starts the screen chosen by Utils.han (1, 2 or
	 * 3) with CLEAR_TOP and finishes. For any other value the press is still consumed and this
	 * screen stays open. The matching ACTION_UP, and every other key, go to the default dispatch.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {

		Intent go_intent;
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:

				if (Utils.han == 1) {
					go_intent = new Intent(GetIcon.this, ShortMain.class);

					// If that screen is already in the task, the activities above it are cleared
					// rather than a new copy being stacked.
					go_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go_intent);
					finish();
				}
				if (Utils.han == 2) {
					go_intent = new Intent(GetIcon.this, GetAllApp.class);

					go_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go_intent);
					finish();
				}
				if (Utils.han == 3) {
					go_intent = new Intent(GetIcon.this,
							ShortCutActivity.class);

					go_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(go_intent);
					finish();
				}

				return true;

			default:
				return super.dispatchKeyEvent(event);
			}
		default:
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Feeds mImageIds to the grid. getItem and getItemId both return the position itself, and the
	 * click handler needs nothing more.
	 */
	public class ImageAdapter extends BaseAdapter {

		// Constructeur
		public ImageAdapter(Context c) {
			mContext = c;
		}

		// retourne le nombre d'éléments
		public int getCount() {
			return mImageIds.length;
		}

		// retourne l'item de la position
		public Object getItem(int position) {
			return position;
		}

		// retourne l'id de la position
		public long getItemId(int position) {
			return position;
		}

		// retourne la vue à afficher
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			// Only newly created cells are sized; a recycled view keeps the size it got when it
			// was first built.
			if (convertView == null) {

				WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				DisplayMetrics displayMetrics = new DisplayMetrics();
				display.getMetrics(displayMetrics);
				int tw = display.getWidth();
				float tm = displayMetrics.density;
				// The same 480-based scale as the layout: a width of 720 gives 1.5 and 1080 gives
				// 2.25. Widths under 480 use 1, so the cells never shrink to nothing.
				float hiritsu = Math.max(1, tw / 480.f);

				// si la vue n'existe pas, la crée
				imageView = new ImageView(mContext.getApplicationContext());

				// Each cell is square, 72 * hiritsu * density pixels; 1080 px wide at density 3
				// gives 72 * 2.25 * 3 = 486.
				imageView.setLayoutParams(new GridView.LayoutParams(
						(int) (72.f * hiritsu * tm), (int) (72.f * hiritsu * tm)));
				// Puis paramètre le type de redimensionnement à appliquer
				imageView.setScaleType(ImageView.ScaleType.CENTER);
			} else {
				// sinon utilise la vue existante
				imageView = (ImageView) convertView;
			}

			// et applique l'image en fonction de la position.
			imageView.setImageResource(mImageIds[position]);
			return imageView;
		}

		// le contexte courant
		private Context mContext;
	}
}
