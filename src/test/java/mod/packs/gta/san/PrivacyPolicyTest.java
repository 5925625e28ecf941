/*
 * Checks that the privacy-policy link in SecurityDialog's view starts WebActivity with type
 * "private", and that WebActivity then renders policy HTML containing the app_name string rather
 * than "Examplesoft".
 */
package mod.packs.gta.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mod.packs.gta.san.activities.WebActivity;
import mod.packs.gta.san.utils.SecurityDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void linkOpensThePolicyUnderTheAppName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View dialog = SecurityDialog.getView(activity);
        dialog.findViewById(R.id.privacy_policy_text).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("private", intent.getStringExtra("type"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is taken as the first child of the content frame, so WebActivity must set it
        // directly as its content view.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Only HTML passed to loadDataWithBaseURL is read here, so the page must be loaded as data
        // and not by URL.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        String appName = web.getString(R.string.app_name);
        assertTrue(html.contains("how " + appName + " Holdings"));
        assertFalse(html.contains("Examplesoft"));
    }
}
