// Stand-in for the game helper library com.google.extra (not served by any registry).
// A dialog with a WebView on the url under the title; d.a() runs when the page has loaded.
package com.google.extra;

import android.content.Context;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebDialog extends Dialog {
	private final String url;
	private final WebView webView;
	private d listener;

	public WebDialog(Context context, String title, String url) {
		super(context);
		this.url = url;
		setTitle(title);
		webView = new WebView(context);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String loaded) {
				if (listener != null) {
					listener.a();
				}
			}
		});
		setContentView(webView);
	}

	/** sets the loaded listener */
	public void a(d loadListener) {
		listener = loadListener;
	}

	/** loads the url */
	public void a() {
		webView.loadUrl(url);
	}

	@Override
	public void show() {
		if (webView.getUrl() == null) {
			a();
		}
		super.show();
	}

	public interface d {
		void a();
	}
}
