/*
 * Opens the YouTube watch page for the video id passed as the "id" extra in a full-screen WebView.
 * JavaScript is enabled, and setting a plain WebViewClient makes links that the page follows load
 * inside this WebView rather than in an external browser.
 */
package com.quarovel.superbheem.player;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarovel.superbheem.data.Constant;

// plays the video of its "id" extra on YouTube's page
public class YoutubePlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(Constant.YOUTUBE_URL + getIntent().getStringExtra("id"));
    }
}
