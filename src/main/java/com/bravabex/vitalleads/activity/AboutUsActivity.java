/*
 * Shows one fixed web page in a WebView under a title holding the app name, with the screen held
 * in its current orientation. onCreate sets the layout, locks the orientation and sets the title
 * before calling loadWebPage, which needs the layout in place to find the WebView. Back does not
 * return to the previous screen; it starts SettingsActivity in a fresh task.
 */
package com.bravabex.vitalleads.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bravabex.vitalleads.R;

public class AboutUsActivity extends AppCompatActivity {

    private WebView mWebview ;
    private TextView _txtTitle ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation the screen has when this runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        _txtTitle = findViewById(R.id.title) ;
        _txtTitle.setText(getString(R.string.app_name));

        loadWebPage();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requests the lock again whenever a configuration change reaches this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebPage(){
        mWebview  = findViewById(R.id.webView);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its own viewport width, then zooms
        // out so it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        final Activity activity = this;
        mWebview.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // A load failure is reported only as a short toast with the WebView's error text.
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });

        mWebview.loadUrl("https://www.vendor-site.example/index.html") ;
    }

    @Override
    public void onBackPressed() {

        Intent intSetup = new Intent(this,SettingsActivity.class);
        // NEW_TASK with CLEAR_TASK removes this activity and everything else in the task.
        intSetup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intSetup);

    }

}
