/*
 * Lists the device's launchable apps so the user can pick one and make a home-screen shortcut to
 * it. An Asynk task queries and sorts the apps on a worker thread behind a progress dialog, then
 * attaches MySimpleAdapter, which loads each icon the first time its row is drawn. A tap closes
 * this screen, copies the app's title, class and package into static fields and passes them to
 * GetIcon. onActivityResult later reads those statics and the image at tempFile to broadcast a
 * shortcut-install request.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ShortMain extends Activity {
	private ListView list = null;
	/**
	 * Filled on the worker thread by loadApplications and read by position in the adapter and the
	 * click listener; a tap empties it.
	 */
	private ArrayList<ApplicationInfo> mApplications = new ArrayList<ApplicationInfo>();
	private Context context = this;
	/**
	 * Set by the first item tap, after which further taps do nothing.
	 */
	boolean touch = false;

	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.short_main);

		adView = new AdView(this, AdSize.BANNER, getString(R.string.ID));
		adView.loadAd(new AdRequest());

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ABOVE,R.id.copyr);
		adView.setLayoutParams(param);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainLayout );
		layout.addView(adView);

		//表示するテキストの設定。
		// 現在の年を取得
		Calendar cal = Calendar.getInstance();  
		int gyear = cal.get(Calendar.YEAR);
		TextView copyright = (TextView) findViewById(R.id.copyr);
		copyright.setText("Copyrights \u00A9 "+gyear+" Example,inc.");


		// Utils.han is reset to 0 here and set to 1 once a tap has started GetIcon.
		Utils.han = 0;
		list = (ListView) findViewById(R.id.sm_list);
		// Kept in a field so onDestroy can cancel it; execute runs onPreExecute at once on this
		// thread, so the dialog exists before onCreate returns.
		task = new Asynk();
		task.execute();

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		int yok=display.getWidth();
		float de = displayMetrics.density;
		// Scale is the screen width over a 480-pixel reference width: a 720-pixel-wide screen
		// gives 1.5.
		float scale = yok / 480.0f;
		//Background
		ImageView image = (ImageView)findViewById(R.id.imageshort);

		image.setImageResource(R.drawable.bg_sc);
		image.setScaleType(ImageView.ScaleType.MATRIX); //required
		Matrix matrix = new Matrix();
		// The background matrix divides that scale by the density; with width 720 and density 2.0,
		// each axis is drawn at 0.75.
		matrix.postScale(scale/de, scale/de);
		image.setImageMatrix(matrix);

		android.graphics.BitmapFactory.Options op = new android.graphics.BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(),R.drawable.title_sc, op);
		// The title view gets the bitmap's bounds times the same scale, e.g. a 400 by 100 image at
		// scale 1.5 becomes 600 by 150.
		final int he = (int) (op.outHeight*scale);
		final int wi = (int) (op.outWidth*scale);
		//ScTitle
		ImageView ima = (ImageView)findViewById(R.id.imagetitle);
		ima.setImageResource(R.drawable.title_sc);
		RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) ima.getLayoutParams();
		pa.height = he;
		pa.width = wi;
		ima.setLayoutParams(pa);

		list.setOnItemClickListener(itme_click);

	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		// A load still running when the screen goes is dropped, and so is its dialog.
		task.cancel(true);
		// progressDialog is non-null here because onPreExecute created it inside execute() during
		// onCreate.
		task.progressDialog.dismiss();
		super.onDestroy();
	}

	AdapterView.OnItemClickListener itme_click = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try{
				// finish() only marks the activity to close; the rest of this method still runs
				// and starts GetIcon.
				finish();

				if(touch == false){
					touch = true;
					// 送り元からどのListViewが押されたか受け取る
					title_icon =  mApplications.get(position).title.toString();
					// The statics keep the chosen app after this activity finishes, so
					// onActivityResult can build the shortcut from them.
					classname_icon = mApplications.get(position).getClassname();
					packagename_icon  = mApplications.get(position).getPackagename();

					Intent it = new Intent(ShortMain.this, GetIcon.class);//ショートカットのアクティビティをスタートさせる
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					it.putExtra("title",mApplications.get(position).title);
					it.putExtra("class",mApplications.get(position).getClassname());
					it.putExtra("package",mApplications.get(position).getPackagename());
					// The adapter is detached before the list is emptied so the ListView does not
					// read positions that no longer exist.
					list.setAdapter(null);
					mApplications.clear();

					startActivity(it);
					overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
					Utils.han = 1;
				}
			}catch(Exception e){

			}
		}
	};
	
	/** 写真記憶用. */
	private static int SELECT_PICTURE;
	/** 画像の保存ファイル名. */
	private File tempFile;
	public static String title_icon,classname_icon,packagename_icon;
	private Asynk task;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == SELECT_PICTURE){
				// ショートカットの生成
				Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
				//名前
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,title_icon);
				// With duplicate set, the launcher may add this shortcut even when one with the
				// same name already exists.
				intent.putExtra("duplicate", true);
				//ランチインテントの設定
				Intent intent21 = new Intent(Intent.ACTION_MAIN);
				intent21.addCategory(Intent.CATEGORY_LAUNCHER);
				intent21.setComponent(new ComponentName(packagename_icon,classname_icon));
				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,intent21);
				//アイコンの設定
				intent.putExtra(Intent.EXTRA_SHORTCUT_ICON,getBitmap(Drawable.createFromPath(tempFile.getAbsolutePath()),72,72));
				
				//ショートカットの追加
				sendBroadcast(intent);
			}
		}
	}

	/**
	 * Draws the drawable stretched to fill a new width-by-height bitmap; ARGB_4444 uses 2 bytes a
	 * pixel, so the 72 by 72 shortcut icon takes 10,368 bytes.
	 */
	public Bitmap getBitmap(Drawable d, int width, int height) {
		
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas c = new Canvas(b);
		d.setBounds(0, 0, width, height);
		d.draw(c);
		return b;
	}

	/**
	 * Runs on Asynk's worker thread: asks the package manager for every activity matching MAIN
	 * with the LAUNCHER category, sorts them by displayed label and rebuilds mApplications in that
	 * order.
	 */
	private void loadApplications(boolean isLaunching) {

		PackageManager manager = getPackageManager();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));

		if (apps != null) {

			final int count = apps.size();
			mApplications.clear();

			for (int i = 0; i < count; i++) {

				ApplicationInfo application = new ApplicationInfo();
				ResolveInfo info = apps.get(i);

				application.title = info.loadLabel(manager);
				application.packagename=info.activityInfo.applicationInfo.packageName;
				application.classname=info.activityInfo.name;
				application.setActivity(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name), Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				mApplications.add(application);
			}
		}
	}

	class MySimpleAdapter extends BaseAdapter {

		class ViewHolder {

			LinearLayout list_it ;
			TextView text_title ;
			ImageView image_icon ;

		}

		private LayoutInflater mInflater;

		public MySimpleAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mApplications.size();
		}

		public Object getItem(int position) {
			return mApplications.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled: a new row keeps its views in a ViewHolder set as its tag, and a
		 * reused row takes them back from the tag instead of looking them up again.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.list_it, null);
				holder = new ViewHolder();
				holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
				holder.image_icon = (ImageView) convertView.findViewById(R.id.image_icon);


				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ApplicationInfo app = mApplications.get(position);

			holder.text_title.setText(mApplications.get(position).title);



			// The icon is the owning application's icon, looked up the first time the row is shown
			// and cached on the item; if the lookup throws, icon stays null and is tried again the
			// next time the row is drawn.
			if (app.icon == null) {

				PackageManager manager = getPackageManager();

				try {
					android.content.pm.ApplicationInfo info = manager.getApplicationInfo(app.packagename, 0);
					app.icon = info.loadIcon(manager);
				} catch (Exception e) { }
			}



			if (app.icon != null)
			{holder.image_icon.setImageDrawable(app.icon); }



			return convertView;
		}
	}
	/********************************************************
	 * Async
	 ********************************************************/
	class Asynk extends AsyncTask<Void, Void,Integer>{
		private ProgressDialog progressDialog = null;

		@Override
		protected void onPreExecute(){
			list.setAdapter(null);
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(getString(R.string.data));
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected Integer doInBackground(Void...result) {

			loadApplications(false);
			return null;
		}
		@Override
		public void onPostExecute(Integer result) {

			progressDialog.dismiss();
			if(!touch)
			{list.setAdapter(new MySimpleAdapter(getApplicationContext()));} //親コンテキストいれとく	
		}
	}
}
