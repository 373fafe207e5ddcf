/*
 * Robolectric tests of MainActivity, plus helpers the other tests share. start builds and resumes
 * the activity and takes its WebView from the content frame. submit mimics the home page's GET
 * form by handing the encoded URL to the WebViewClient, and shown returns the HTML last passed to
 * loadDataWithBaseURL. The tests check that the home URL loads first, that a name yields its
 * numbered reading and a view_item log, and that a number without a page shows the not-found text.
 */
package com.hlofficial.boitenthansoaicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.melronex.molwebview.util.BaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Starts the app and returns its WebView. */
	static WebView start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setContentView made the WebView the only child of android.R.id.content, so child 0 is
		// it.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Submits the name the way the home page's GET form does, and returns the submitted URL. */
	static String submit(WebView webView, String name) throws Exception {
		// Form encoding turns spaces into + and Vietnamese letters into UTF-8 percent escapes, as
		// a browser submitting the form would.
		String url = BaseConfig.URL_HOME_HEAD + "?nameguest=" + URLEncoder.encode(name, "UTF-8");
		// The client's hook is called directly; when it declines, loadUrl records the URL as an
		// ordinary load.
		if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url)) {
			webView.loadUrl(url);
		}
		return url;
	}

	static String shown(WebView webView, String name) throws Exception {
		submit(webView, name);
		// Reads what the intercepting branch loaded; a URL the client declines loads nothing
		// through loadDataWithBaseURL.
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void startShowsHomePageAndLetsOtherUrlsLoad() {
		WebView webView = start();
		assertEquals(BaseConfig.URL_HOME_HEAD, shadowOf(webView).getLastLoadedUrl());
		// A URL without nameguest is left to the WebView, so the hook returns false.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
	}

	@Test
	public void nameShowsReadingOfItsNumberAndLogsIt() throws Exception {
		String page = shown(start(), "Nguyễn Văn An");
		assertTrue(page, page.startsWith("<!DOCTYPE html>"));
		assertTrue(page, page.contains("KẾT QUẢ</h1></center><h2>Số 12</h2>"));
		// The stub logs the event name, a space, then the Bundle's text, so matching
		// item_name=hl12 by substring ties the event to number 12.
		assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(
				log -> log.msg.startsWith("view_item") && log.msg.contains("item_name=hl12")));
	}

	@Test
	public void numberWithoutPageShowsNotFound() throws Exception {
		// 33 × i (9) + b (2) = 299, folded once to 20
		assertTrue(shown(start(), "i".repeat(33) + "b").contains("Dữ liệu không tồn tại!"));
	}
}
