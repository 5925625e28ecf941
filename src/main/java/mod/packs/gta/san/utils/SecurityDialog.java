/*
 * Inflates the security dialog layout and returns the view for the caller to place in a dialog.
 * The privacy-policy label is underlined over its whole length, and tapping it starts WebActivity
 * with the extra "type" set to "private". The activity is started from the given context, so that
 * context should be an Activity.
 */
package mod.packs.gta.san.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import mod.packs.gta.san.R;
import mod.packs.gta.san.activities.WebActivity;

public class SecurityDialog {
    public static View getView(final Context context) {
        View view = View.inflate(context, R.layout.security_dialog, null);

        TextView tvPrivacyPolicy = view.findViewById(R.id.privacy_policy_text);
        SpannableString contentPrivacyPolicy = new SpannableString(view.getResources().getString(R.string.settings_privacy_policy_name));
        // The span runs from 0 to the string length with flags 0, so the whole label is
        // underlined.
        contentPrivacyPolicy.setSpan(new UnderlineSpan(), 0, contentPrivacyPolicy.length(), 0);
        tvPrivacyPolicy.setText(contentPrivacyPolicy);

        tvPrivacyPolicy.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent = new Intent(context, WebActivity.class);
                        browserIntent.putExtra("type", "private");
                        context.startActivity(browserIntent);
                    }
                }
        );

        return view;
    }

}
