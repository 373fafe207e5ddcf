/*
 * Shows the app in a single WebView that opens BaseConfig.URL_HOME_HEAD. A navigation whose URL
 * carries a nameguest query parameter is not fetched: Config.loadDataFromUrl builds the result
 * page in-process and it is loaded with the asset folder as base URL.
 */
package com.hlofficial.boitenthansoaicap;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melronex.molwebview.util.BaseConfig;
import com.melronex.molwebview.util.Config;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {
			// The home page's form submits its own URL with ?nameguest=...; that shows the reading.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// isHierarchical is checked first because opaque URLs such as mailto: throw on
				// getQueryParameter. An empty nameguest still counts, since it gives "" and not
				// null.
				if (!uri.isHierarchical() || uri.getQueryParameter("nameguest") == null) return false;
				view.loadDataWithBaseURL("file:///android_asset/",
						new Config().loadDataFromUrl(url, MainActivity.this), "text/html", "UTF-8", null);
				return true;
			}
		});
		setContentView(webView);
		webView.loadUrl(BaseConfig.URL_HOME_HEAD);
	}
}
