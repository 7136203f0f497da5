/*
 * Shows the page named by the "url" extra under the text of the "title" extra, both put in by
 * getCallingIntent.
 */
package com.cm.hunshijie.business.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity;

/**
 * Shows a web page under a title bar.
 */
public class WebActivity extends SecondActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webview)
    WebView webView;

    /**
     * Opening the screen through this keeps the extra keys the same as the ones onCreate reads.
     */
    public static Intent getCallingIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // setContentView has to run first, since it binds title and webView.
        title.setText(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
