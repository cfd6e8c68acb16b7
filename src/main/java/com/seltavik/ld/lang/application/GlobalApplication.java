/*
 * Sets up process-wide state when the app starts: it installs multidex in attachBaseContext, then
 * onCreate registers a connectivity receiver, gives WebView a per-process data directory and
 * creates the Firestore and storage statics once. It also applies the saved theme choice. Static
 * fields such as instance, firestore, storage and sharedPreferences are shared by all callers for
 * the life of the process.
 */
package com.seltavik.ld.lang.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.webkit.WebView;

import com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle;
import com.google.firebase.firestore.FirebaseFirestore;

import config.FirestoreSettings;
import config.FirestoreSettingsBuilder;

import lifecycle.AppLifecycleCallbacks;

import app.listeners.NetworkChangeReceiver;

import loader.MultiDexInstaller;

import app.bridge.ThemeHelper;

public class GlobalApplication extends Application implements AppLifecycleCallbacks {

	public static boolean isFirstLaunch = true;
	public boolean isDarkModeEnabled = false;
	public static GlobalApplication instance;
	public static FirebaseFirestore firestore;
	public static com.google.firebase.storage.b_2 storage;
	public static SharedPreferences sharedPreferences;
	public static boolean isStorageReady, isFirestoreReady, isBillingReady;
	public Activity currentActivity = null;

	/**
	 * This returns the object assigned in onCreate; if it is called earlier, it builds a plain
	 * instance that the system did not create.
	 */
	public static GlobalApplication getInstance(){
		if (instance == null) {
			instance = new GlobalApplication();
		}
		return instance;
	}

	/**
	 * The preferences from the first context passed in are cached, and if that lookup throws, null
	 * is returned until a later call succeeds.
	 */
	public static SharedPreferences getPreferences(Context context){
		if (sharedPreferences == null){
			try {
				sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		return sharedPreferences;
	}

	/**
	 * Double-checked locking on the class makes sure only one billing lifecycle is created, built
	 * with this application.
	 */
	public final NewBillingClientLifecycle getBillingLifecycle(){
		if (NewBillingClientLifecycle.instance == null) {
			synchronized (NewBillingClientLifecycle.class) {
				if (NewBillingClientLifecycle.instance == null) {
					NewBillingClientLifecycle.instance = new NewBillingClientLifecycle(this);
				}
			}
		}
		return NewBillingClientLifecycle.instance;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		instance = this;

		try {
			// On API 26 and above, the connectivity receiver is registered at runtime for the
			// process lifetime; any failure is silently ignored.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				registerReceiver(new NetworkChangeReceiver(), filter);
			}
		} catch (Exception e) {}

		// From API 28, WebView refuses to share one data directory across processes, so non-main
		// processes get their process name as a suffix.
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = Application.getProcessName();
			System.out.println("process name :- "+ processName + " -- package name :- "+getPackageName());
			if (!getPackageName().equals(processName)) {
				WebView.setDataDirectorySuffix(processName);
			}
		}

		// Night mode passed to ThemeHelper: 1 for light, 2 for dark
		int nightMode = 1;

		//Initialize firestore
		try {
			// The static check makes setup run once per process, and the settings are applied
			// right after getting the instance.
			if (firestore == null) {
				firestore = FirebaseFirestore.d();
				FirestoreSettingsBuilder settingsBuilder = new FirestoreSettingsBuilder();
				settingsBuilder.enabled = true;
				FirestoreSettings settings = settingsBuilder.build();
				firestore.f(settings);
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		//Initialize firebase storage
		try {
			if (storage == null) {
				storage = com.google.firebase.storage.b_2.a();
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		String sharedPrefDBName = "com.seltavik.ld.lang.german.myPref";
		SharedPreferences preferences = getSharedPreferences(sharedPrefDBName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		isDarkModeEnabled = preferences.getBoolean("is_dark_mode_enabled", false);
		boolean isDefaultThemeMode = preferences.getBoolean("is_theme_system_default", true);
		// An explicit choice stores DARKMODE or LIGHTMODE and passes 2 or 1 to setNightMode; the
		// system-default choice only stores SYSTEMDEFAULT. getInstance() here is this object,
		// since instance was set at the top of onCreate.
		if (!isDefaultThemeMode){
			if (getInstance().isDarkModeEnabled) {
				editor.putString("SYSTEMDEFAULT", "DARKMODE");
				editor.apply();
				nightMode = 2;
			}
			else {
				editor.putString("SYSTEMDEFAULT", "LIGHTMODE");
				editor.apply();
			}
			ThemeHelper.setNightMode(nightMode);
		}else {
			editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
			editor.apply();
		}


		// The migration flag is reset to false on every process start.
		getPreferences(this).edit().putBoolean("migrate_in_main", false).apply();

	}

	@Override
	public final void attachBaseContext(Context base) {
		// Multidex is installed after the base context is attached and before onCreate; a
		// RuntimeException is printed and startup continues.
		super.attachBaseContext(base);
		try {
			MultiDexInstaller.install(this);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

}
