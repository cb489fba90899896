/*
 * Shows a four-row settings list and acts on taps by row position. Row 0 toggles a motion flag
 * held both in Utils.move and in the "ic_button" preference. Row 1 opens an about dialog with the
 * app name, version and current year. Row 2 closes this screen and opens a web page named by a
 * string resource. Row 3 opens a contact page whose query carries app id, version, device model
 * and language. onCreate reads the version and year once into fields the dialog reuses, and
 * onWindowFocusChanged restores the checkbox from the stored preference.
 */
package com.teldarel.livewall.plus.dunkshoot;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class setting extends Activity {
	ListView listView1;
	settingAdpter adapter1;
	/**
	 * Backing list shared with the adapter; its order fixes the positions that both the click
	 * handler and settingAdpter switch on.
	 */
	ArrayList<listItem> items2 = new ArrayList<listItem>();
	
	Context context = this;
	/**
	 * versionName stays null if the package lookup fails, and string concatenation then shows it
	 * as "null".
	 */
	String versionName, title;
	int gyear;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		listView1 = (ListView) findViewById(R.id.listview01);
		// The adapter wraps the same list object, so the rows added below still appear once
		// setAdapter runs.
		adapter1 = new settingAdpter(setting.this, R.layout.setting2, items2);

		PackageManager pm = getPackageManager();
		PackageInfo Info;
		try {
			Info = pm.getPackageInfo(getPackageName(), 0);
			versionName = Info.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
		}
		title = getResources().getString(R.string.app_name);
		gyear = Calendar.getInstance().get(Calendar.YEAR);
		
		// Positions 0 to 3 come from this add order; reordering these lines changes which action
		// each row triggers.
		items2.add(new listItem(getString(R.string.move_i),	getString(R.string.move_i_description)));
		items2.add(new listItem(getString(R.string.about),"Version." + versionName));
		items2.add(new listItem(getString(R.string.other),getString(R.string.other_description)));
		items2.add(new listItem(getString(R.string.ask),	getString(R.string.ask_description)));
		
		listView1.setAdapter(adapter1);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				if (position == 0) {
					View listDataView;
					// Uses the first child view of the list as the checkbox row.
					listDataView = listView1.getChildAt(0);
					
					CheckBox chk = (CheckBox)listDataView.findViewById(R.id.ckBox);
					
					// Flips the checkbox and saves the new value in one step; commit writes
					// synchronously so a later focus change reads the value just stored.
					if(!chk.isChecked()){
						Utils.move = true;
						chk.setChecked(true);	
						
						SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				    	SharedPreferences.Editor e = pref.edit();
				    	e.putBoolean("ic_button", true);
				    	e.commit();
					}else if(chk.isChecked()){
						Utils.move = false;
						chk.setChecked(false);
						
						SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				    	SharedPreferences.Editor e = pref.edit();
				    	e.putBoolean("ic_button", false);
				    	e.commit();
					}
					
				}
				if (position == 1) {
					//dialog layout
					LayoutInflater infle = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
					// Inflated with no parent because the view is handed to the dialog, which
					// attaches it.
					LinearLayout Iview = (LinearLayout)infle.inflate(R.layout.dialogtext, null);
					TextView text1 = (TextView) Iview.findViewById(R.id.text1);  
					text1.setText(title);
					TextView text2 = (TextView) Iview.findViewById(R.id.text2);  
					text2.setText("\n"+"Version:" + versionName + "\n");
					TextView text3 = (TextView) Iview.findViewById(R.id.text3);  
					text3.setText("Copyrights © " + gyear +" Examplesoft,inc.");
					
					android.app.AlertDialog.Builder dlg = new android.app.AlertDialog.Builder(setting.this);
					dlg.setTitle(getString(R.string.about));
					dlg.setView(Iview);
					// The listener is empty; the button only dismisses the dialog.
					dlg.setPositiveButton(getString(R.string.close),new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dlg.show();
				}
				if (position == 2) {
					try {
						// The activity is finished before launching; if no app can open the page,
						// startActivity throws and the catch shows a toast instead.
						finish();
						Uri uri = Uri.parse(getString(R.string.url));
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						// NEW_TASK lets the browser start in its own task while this activity is
						// finishing.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
					} catch (Exception e) {
						Toast.makeText(context, getString(R.string.not_web), Toast.LENGTH_LONG).show();
					}
				}
				if (position == 3) {
					StringBuilder uri_buff = new StringBuilder();
					// The query is built by plain appending with no URL encoding, so the model or
					// language text goes in as-is.
					uri_buff.append("http://contact.example/contact/?appid=" + getString(R.string.appid));
					PackageManager pm = getPackageManager();
					PackageInfo info;
					
					try {
						info = pm.getPackageInfo(getPackageName(), 0);
						// If the lookup fails, the ver parameter is left out and the other
						// parameters follow directly.
						uri_buff.append("&ver=" + info.versionName);
					} catch (PackageManager.NameNotFoundException e) {
					}
					
					uri_buff.append("&model=" + android.os.Build.MODEL);
					uri_buff.append("&lng=" + getString(R.string.language));
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(uri_buff.toString()));
					startActivity(intent);
				}
			}
		});

	}
	

	@Override
	public void onWindowFocusChanged(boolean hasfocus) {
		View listDataView;
		listDataView = listView1.getChildAt(0);
		
		SharedPreferences pref = getSharedPreferences("pref",
				MODE_PRIVATE);
		// Defaults to true, so with nothing saved the box shows checked.
		boolean ic_button = pref.getBoolean("ic_button", true);
		
		if(ic_button){
			CheckBox chk = (CheckBox)listDataView.findViewById(R.id.ckBox);
			chk.setChecked(true);
		}
		
		if(!ic_button){
			CheckBox chk = (CheckBox)listDataView.findViewById(R.id.ckBox);
			chk.setChecked(false);
		}
	}
}
