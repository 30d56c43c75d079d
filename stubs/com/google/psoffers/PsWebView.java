// Stand-in for com.google.psoffers (not served by any registry): an activity showing the url of
// the Defender in its "info" extra.
package com.google.psoffers;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.dmservice.Defender;

public class PsWebView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(((Defender) getIntent().getSerializableExtra("info")).j);
	}
}
