/*
 * Full-screen page that shows a dictionary web page for the word passed in the "WORD" extra, with
 * a banner and the window's progress bar. onCreate sets the window flags and asks for the progress
 * feature before the layout is set, then reads the extra. initWebView loads the page for the
 * encoded word and hooks progress, title, error and link handling.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.adbridge.adsdk.AdStart;
import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;

public class WebviewScreen extends Activity {
	ProgressDialog pd;
	WebView web_view;

	public void onBackPressed() {
		finish();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must come before setContentView, since Android refuses window features requested after
		// the content is set.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		setContentView(R.layout.webviewscreen);

		// @Adbridge: Banner - Start
	    BridgeBannerView baner = AdStart.getBanner(this);
	    RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.webadLayoutExit);
	    adsLayout.addView(baner);
	    // @Adbridge: End
	    
	    String str = "";
		Bundle bu = this.getIntent().getExtras();
		if (bu != null) {
			str = bu.getString("WORD");
		}
		initWebView(this, str);
	}

	private void initWebView(final Activity activity, final String word) {
		final WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// Uri.encode escapes spaces and reserved characters so the word stays one path segment,
		// e.g. "ice cream" becomes "ice%20cream".
		webView.loadUrl("https://www.wordnik.com/words/" + Uri.encode(word));
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				activity.setTitle("Loading...");
				// WebView progress runs 0 to 100 and the window bar runs 0 to 10000, so 45 becomes
				// 4500; the title keeps saying loading until 100.
				activity.setProgress(progress * 100);
				if (progress == 100)
					activity.setTitle("Meaning of word: " + word);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// On a load error the view turns white and loads an empty URL in place of the
				// failing page.
				if (webView != null) {
					webView.setBackgroundColor(Color.WHITE);
					webView.loadUrl("");
				}
			}

			// Returning false lets this WebView open links tapped inside the page itself rather
			// than passing them to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
	}

}
