/*
 * Shows the contact section of a fixed web page in a WebView titled with the app name, with the
 * orientation locked when the screen opens. onCreate must set the layout before loadWebPage looks
 * up the WebView. Back starts SettingsActivity in a new task that replaces this one.
 */
package com.bravabex.vitalleads.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravabex.vitalleads.R;

public class FeedbackActivity extends AppCompatActivity {

    private WebView mWebview ;
    private TextView _txtTitle ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        _txtTitle = findViewById(R.id.title) ;
        _txtTitle.setText(getString(R.string.app_name));

        loadWebPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebPage(){
        mWebview  = findViewById(R.id.webView);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Wide viewport with overview mode lays the page out at its own width, then zooms out to
        // fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        final Activity activity = this;
        mWebview.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // Load errors only show the WebView's description as a short toast.
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });

        // The #contact fragment makes the WebView scroll to that anchor once the page loads.
        mWebview.loadUrl("https://www.vendor-site.example/index.html#contact") ;
    }

    @Override
    public void onBackPressed() {

        Intent intSetup = new Intent(this,SettingsActivity.class);
        // NEW_TASK with CLEAR_TASK drops this screen and any below it from the task.
        intSetup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intSetup);

    }
}
