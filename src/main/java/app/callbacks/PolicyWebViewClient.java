package app.callbacks;

import android.webkit.WebViewClient;

/**
 * Client of the privacy-policy WebView: with it set, pages the policy links to open inside the
 * same WebView instead of leaving the app.
 */
public class PolicyWebViewClient extends WebViewClient {
}
