package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;

public class HelpActivity extends ActionBarHomeActivity {

	public WebView helpWebView;
	public String helpFilePath = "";
	public String extractionPath = "";
	public WebSettings webSettings;
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {		
		// A window feature must be requested before content is set, so this runs ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_help);
		
	Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
 		
		Intent fromPreviousIntent = getIntent();
		String helpPageName = fromPreviousIntent.getStringExtra("helpPageName");

 		setupToolbar(helpPageName, toolbar);
		
		// Unlike GameActivity, a tracking failure here is only printed and the page still loads.
		try {
			AppUtils.getInstance(this).trackScreen("Help Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		helpWebView = (WebView) findViewById(R.id.webview_help);
		helpWebView.setBackgroundColor(Color.TRANSPARENT);
		webSettings = helpWebView.getSettings();
		// No cache, so a help file changed on disk is read fresh each time.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		
		SharedPreferences prefs = this.getSharedPreferences(
				"com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		extractionPath = prefs.getString("extractionPath", "");

		System.out.println("disclaimer path :- "+extractionPath + getIntent().getStringExtra("helpFileName"));
		
		helpFilePath =  extractionPath + getIntent().getStringExtra("helpFileName");
		
		helpWebView.loadUrl("file://"+helpFilePath);

	}

	
	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}
	
	@Override
	public final void onStop() {
		super.onStop();
	}

}
