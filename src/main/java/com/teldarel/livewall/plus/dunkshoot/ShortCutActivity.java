/*
 * Lists the installed activities that answer ACTION_CREATE_SHORTCUT, sorted by display name, and
 * starts the chosen one for a result. Asynk fills the list off the UI thread: it shows a progress
 * dialog, calls loadApplications into mApplications, and only then attaches MySimpleAdapter, so
 * the adapter reads a complete list. When the creator returns RESULT_OK for request 11, its
 * shortcut intent and name go to GetIcon with a "comefrom" extra, and the user picks the icon
 * there. Utils.han is reset to 0 on create and set to 3 once a creator starts, which steers
 * GetIcon's back key.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ShortCutActivity extends Activity {

	private ListView list = null;
	/**
	 * Written by loadApplications on the background thread and read on the UI thread by the
	 * adapter and the click listener. The adapter is attached only after the load finishes.
	 */
	private ArrayList<ApplicationInfo> mApplications = new ArrayList<ApplicationInfo>();
	Context context = this;
	boolean touch3 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		Calendar cal = Calendar.getInstance();
		int gyear = cal.get(Calendar.YEAR);
		TextView copyright = (TextView) findViewById(R.id.copyapp);
		copyright.setText("Copyrights \u00a9 " + gyear + " Boxyz,inc.");

		// With 0, none of GetIcon's back-key cases match until a creator has been started from
		// this list.
		Utils.han = 0;
		list = (ListView) findViewById(R.id.sc_list);
		// Stored in a field because onDestroy cancels it and dismisses its dialog.
		task = new Asynk();
		task.execute();
		// The listener is attached at once, but rows appear only after onPostExecute sets the
		// adapter.
		list.setOnItemClickListener(itme_click);

	}

	//Asynctask
	private Asynk task;
	class Asynk extends AsyncTask<Void, Void, Integer> {
		private ProgressDialog progressDialog = null;

		/**
		 * AsynTask 実行前処理 処理が始まる前に処理させたいことを記述
		 * 
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		protected void onPreExecute() {
			// ProgressDialog を生成
			progressDialog = new ProgressDialog(context);
			// Built with the activity context, since a dialog needs an activity window to show in.
			progressDialog.setMessage(getString(R.string.data));

			progressDialog.setIndeterminate(true);
			// 処理中Dialog表⽰示
			progressDialog.show();
		}

		/**
		 * AsynTask 実行処理
		 * 
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		protected Integer doInBackground(Void... params) {
			// ここに重い処理を記述
			loadApplications(false);
			// The value isn't used; onPostExecute receives null.
			return null;
		}

		/**
		 * AsynTask 実行後処理
		 * 
		 * @see android.os.AsyncTask#onPostExecute(Result)
		 */
		public void onPostExecute(Integer result) {
			// Dialog を消す
			progressDialog.dismiss();
			// Created on the UI thread after the load, so the list sees the full sorted contents.
			MySimpleAdapter hg = new MySimpleAdapter(context);
			list.setAdapter(hg);
		}
	}

	// ショートカット作成に対応するアプリの名前＊アイコン情報取得
	private void loadApplications(boolean isLaunching) {
		// Only ever called with false here, so this return is skipped and the list is rebuilt on
		// each call.
		if (isLaunching && mApplications != null) {
			return;
		}
		PackageManager manager = getPackageManager();
		// Matches activities that create shortcuts, not ordinary app launchers.
		Intent mainIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT, null);
		

		List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);
		// Orders entries by the label each one loads through the package manager.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));
		if (apps != null) {
			final int count = apps.size();

			// Cleared first so that a repeat load replaces the entries instead of appending to
			// them.
			mApplications.clear();
			for (int i = 0; i < count; i++) {
				ApplicationInfo application = new ApplicationInfo();
				ResolveInfo info = apps.get(i);
				application.title = info.loadLabel(manager);
				// The package and class are kept separately because the click listener uses them
				// to address the creator and to pass them on as extras.
				application.packagename = info.activityInfo.applicationInfo.packageName;
				application.classname = info.activityInfo.name;
				application.setActivity(
						new ComponentName(
								info.activityInfo.applicationInfo.packageName,
								info.activityInfo.name),
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				application.icon = info.activityInfo.loadIcon(manager);
				mApplications.add(application);
			}
		}
	}

	// app アダプター
	class MySimpleAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MySimpleAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		// データを取得する getCount()
		public int getCount() {
			return mApplications.size();
		}

		// インデックスに対応付けられたデータ取得する getItem()
		public Object getItem(int position) {
			return mApplications.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		// ViewHolder
		class ViewHolder {
			TextView text_title2;
			ImageView image_icon2;
			LinearLayout list_short;
		}

		// 画面要素の出力を⾏行う getView()
		public View getView(int position, View convertView, ViewGroup parent) {

			View v;
			ViewHolder holder;
			
			
			if (convertView == null) {
				v = mInflater.inflate(R.layout.list_short, null);
				holder = new ViewHolder();
				holder.text_title2 = (TextView) v.findViewById(R.id.text_title2);
				holder.image_icon2 = (ImageView) v.findViewById(R.id.image_icon2);
				// The holder is stored in the tag so that reused rows skip the findViewById
				// lookups.
				v.setTag(holder);
				
			} else {
				v = convertView;
				holder = (ViewHolder) v.getTag();
			}
				// Title and icon are set on every call, for new and reused rows alike, so a
				// recycled row always shows the entry for its current position.
				holder.text_title2.setText(mApplications.get(position).title);
			holder.image_icon2.setImageDrawable(mApplications.get(position).icon);

			return v;
		}
	}

	AdapterView.OnItemClickListener itme_click = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			try {
				// touch3 blocks repeat taps until a creator has been started. Tapping this app's
				// own entry does nothing and clears touch3, so later taps still work.
				if (!touch3) {
					touch3 = true;
					String pn = mApplications.get(position).getPackagename();
					String packagename = getPackageName();
					if (pn.equals(packagename))

					{
						touch3 = false;
					} else {
						Intent it = new Intent(
								Intent.ACTION_CREATE_SHORTCUT);
						it.addCategory(Intent.CATEGORY_DEFAULT);
						it.setComponent(new ComponentName(
								mApplications.get(position).getPackagename(),
								mApplications.get(position).getClassname()));
						it.putExtra(
								"title",
								mApplications.get(position).title);
						it.putExtra(
								"class",
								mApplications.get(position).getClassname());
						it.putExtra(
								"package",
								mApplications.get(position).getPackagename());
						// Request code 11 is the value onActivityResult checks to recognise this
						// result.
						startActivityForResult(it, 11);
						// With 3, GetIcon's back key reopens this list.
						Utils.han = 3;
						touch3 = false;
						 }
					
				}
			} catch (Exception e) {
				// A creator that can't be started leaves the list usable for another tap.
				touch3 = false;
			}
		}
	};

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results, and results for other requests, are ignored, and this screen stays
		// open.
		if (resultCode == RESULT_OK && requestCode == 11) {

			Parcelable da = data
					.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
			Intent activity = new Intent(this, GetIcon.class);
			activity.putExtra(Intent.EXTRA_SHORTCUT_INTENT, da);
			// A creator may leave out EXTRA_SHORTCUT_NAME; GetIcon then gets no name.
			CharSequence name = data.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME);
			activity.putExtra("name", name == null ? null : name.toString());
			activity.putExtra("comefrom", "shortcutactivity");
			// This screen then closes; GetIcon's back key opens it again as a new instance when
			// Utils.han is 3.
			activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(activity);
			finish();

		}
	}

	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// A load still running when the screen goes is dropped, and so is its dialog.
		task.cancel(true);
		task.progressDialog.dismiss();
		super.onDestroy();
	}

}
