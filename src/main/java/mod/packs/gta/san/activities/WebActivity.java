package mod.packs.gta.san.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import mod.packs.gta.san.utils.htmls.PrivatePolicy;

/**
 * Shows a page in a WebView; the extra "type" = "private" shows the privacy policy.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if ("private".equals(getIntent().getStringExtra("type"))) {
            webView.loadDataWithBaseURL(null, PrivatePolicy.getText(this), "text/html", "UTF-8", null);
        }
    }
}
