/*
 * Runs as a JUnit test so the app can start under Robolectric. It sends log output to stdout and
 * submits the nameguest system property, which is empty when unset. It then prints the submitted
 * URL and the HTML the WebView was given.
 */
package com.hlofficial.boitenthansoaicap;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start command's host: starts the app, submits -Dnameguest and prints what the WebView shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		WebView webView = MainActivityTest.start();
		System.out.println("URL: " + MainActivityTest.submit(webView, System.getProperty("nameguest", "")));
		System.out.println(shadowOf(webView).getLastLoadDataWithBaseURL().data);
	}
}
