/*
 * Lists the device's launcher apps so the user can pick one. onCreate starts an Asynk task that
 * shows a progress dialog, fills mApplications off the UI thread through loadApplications, and
 * then sets a MySimpleAdapter over that list. A tap passes the chosen app's title, class and
 * package name to GetIcon and closes this screen. touch2 makes that happen only once and stops a
 * late load from refilling the list afterwards. Utils.han is set to 0 on entry and to 2 once an
 * app is chosen.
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

public class GetAllApp extends Activity  {

	private ListView list = null;
	Context context = this;
	private Asynk task;
	boolean touch2 = false;
	private ArrayList<ApplicationInfo> mApplications = new ArrayList<ApplicationInfo>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before setContentView. The keep-screen-on flag stops
		// the display from dimming while the list loads.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		
		 
		setContentView(R.layout.main2);
		
		Utils.han = 0;
		
	    // The notice shows the current calendar year, read each time the screen is created.
	    Calendar cal = Calendar.getInstance();
		int gyear = cal.get(Calendar.YEAR);
	 
		TextView copyright = (TextView) findViewById(R.id.copyapp);
		copyright.setText("Copyrights © "+gyear+" Example Studio.");
		
		
		 list =(ListView) findViewById(R.id.sc_list);

		 task = new Asynk();
		 task.execute();
		 
		 list.setOnItemClickListener(itme_click);
		
	} 
	
	
	@Override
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

	


	 AdapterView.OnItemClickListener itme_click = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

try{	
// finish only marks the activity to close, so the rest of this handler still runs.
finish();
				// touch2 blocks a second tap, and it also stops the pending load's onPostExecute
				// from setting an adapter after a choice is made.
				if(touch2 == false){
				touch2 = true;
				
				Intent it = new Intent(GetAllApp.this,GetIcon.class );
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				it.putExtra("title",mApplications.get(position).title );
				it.putExtra("class",mApplications.get(position).getClassname() );
				it.putExtra("package",mApplications.get(position).getPackagename() );
				
				// The adapter is removed before the list is cleared, so the view never reads from
				// the emptied list.
				list.setAdapter(null);
				mApplications.clear();
				
				
				startActivity(it);
				overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);  
				Utils.han = 2;
				}
}catch(Exception e){}
		}
	   
};
			
	private void loadApplications(boolean isLaunching) {
		 
		PackageManager manager = getPackageManager();
		// A MAIN intent with the LAUNCHER category matches each activity shown in the app drawer,
		// so an app with several launcher entries appears once per entry.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		final List<ResolveInfo> apps = manager
				.queryIntentActivities(mainIntent, 0);
		// Sorted by each entry's visible label, which the comparator loads through PackageManager.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));

		if (apps != null) {
			final int count = apps.size();
			// Cleared first so a repeated load does not add duplicates.
			mApplications.clear();
			for (int i = 0; i < count; i++) {
				ApplicationInfo application = new ApplicationInfo();
				ResolveInfo info = apps.get(i);

				application.title = info.loadLabel(manager);
				application.packagename = info.activityInfo.applicationInfo.packageName;
				application.classname = info.activityInfo.name;
				// Stores the component together with the flags a launcher uses to start the entry
				// in its own task.
				application.setActivity(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name), Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				mApplications.add(application);
			}

		}
	}
	
	
	 class Asynk extends AsyncTask<Void, Void, Integer>{
			private ProgressDialog progressDialog = null;
			@Override
			protected void onPreExecute() {
				 
				list.setAdapter(null);
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage(getString(R.string.data));
				progressDialog.setIndeterminate(true);
				progressDialog.show();
			}
				@Override
				protected Integer doInBackground(Void... params) {

					   loadApplications(false);
					// The result is not used; onPostExecute only needs the load to have finished.
					return null;
				}
				@Override
				public void onPostExecute(Integer result) {
					 progressDialog.dismiss();
		 
					if (touch2 == false) {
					list.setAdapter(new MySimpleAdapter(getApplicationContext()));
					}
					
				}
	}
	
	
	class MySimpleAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
		
		public MySimpleAdapter(Context context){
			mInflater = LayoutInflater.from(context);
		}
		 
		public int getCount(){
			return mApplications.size();
		}
		public Object getItem(int position){
			return mApplications.get(position);
		}
		
		public long getItemId(int position){
			return position;
		}
		public View getView(int position,View convertView,ViewGroup parent){			
			ViewHolder viewhold;
			// A new row is inflated with its views cached in a ViewHolder tag. A recycled row gets
			// its holder back from the tag without looking its views up again.
			if(convertView == null){
			convertView = mInflater.inflate(R.layout.list_short, null);
		 	
			viewhold = new ViewHolder();
			
			viewhold.text_title2 = (TextView)convertView.findViewById(R.id.text_title2);
			viewhold.image_icon2 = (ImageView)convertView.findViewById(R.id.image_icon2);
			
			convertView.setTag(viewhold);
			
			}else{
				viewhold = (ViewHolder)convertView.getTag();
			}
			
			ApplicationInfo app = mApplications.get(position);
			viewhold.text_title2.setText(mApplications.get(position).title);
			
			 
			
			// Icons are loaded only when a row is first shown and then kept on the entry, so
			// scrolling back does not query PackageManager again. A failed lookup leaves icon
			// null, and the image view is not set.
			if (app.icon == null) {
				 PackageManager manager = getPackageManager();
	                try {
	                    app.icon = manager.getApplicationInfo(app.packagename, 0).loadIcon(manager);
	                } catch (Exception e) {
	                }
	         }
			
			if (app.icon != null)  {
			    viewhold.image_icon2.setImageDrawable(app.icon);
				
	        }
			return convertView;
		}
		
		class ViewHolder{  	
			LinearLayout list_short;
			ImageView image_icon2;
			TextView text_title2;
			}
	}

}
