/*
 * Shows the about screen, which has three parts: a button that opens the app's store page, a
 * localized description that includes the app name, and a link that opens the site URL with
 * whatever app handles ACTION_VIEW. All three texts pass through MessageBuilder with BuildType.ALL
 * before they are shown. Each click records a user action in Statistics before it leaves the
 * screen.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UpdaterUtility;

public class AboutActivity extends Activity {

    /**
     * Starts the screen from the given activity without extras, because onCreate reads none.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, AboutActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.about_activity);

        Button marketButton = (Button) findViewById(R.id.mark_us_tv);
        marketButton.setText(MessageBuilder.build(this, L10n.localize("mark_us"),
                MessageBuilder.BuildType.ALL));
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Statistics.trackAction("user.action", "about.market");
                UpdaterUtility.gotoMarket(AboutActivity.this);
            }
        });

        ((TextView)findViewById(R.id.app_description)).setText(MessageBuilder.build(this,
            L10n.localize("app_description",getString(R.string.app_name)),
            MessageBuilder.BuildType.ALL));

        TextView timberSaw = (TextView) findViewById(R.id.link);
        // The visible text comes from site_url_descr while the click opens site_url, so the two
        // strings can differ.
        timberSaw.setText(MessageBuilder.build(this, getString(R.string.site_url_descr), MessageBuilder.BuildType.ALL));;
        timberSaw.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Statistics.trackAction("user.action", "about.site");

                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.site_url)));
                startActivity(intent);
            }
        });
    }
}
