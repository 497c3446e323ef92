/*
 * Shows a full-screen loading spinner and asks the ads component for the "fullscreen"
 * interstitial, loading it once. Whether a request was sent survives recreation through the saved
 * instance state, so a recreated activity does not request again. If no ad object was obtained,
 * the activity finishes as soon as it starts.
 */
package drug.vokrug.system.component.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;

public class FullScreenAdActivity extends UpdateableActivity {
    private static final String REQUEST_SENT = "sent";
    private AdsComponent adsComponent = Components.getAdsComponent();
    private InterstitialAd ad;
    private boolean requestSent;
    private ImageView progress;

    public static void start(Context context) {
        Intent adIntent = new Intent(context, FullScreenAdActivity.class);
        context.startActivity(adIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_loader_layout);
        progress = (ImageView) findViewById(R.id.loader);
        // True only when an earlier instance already sent the request. In that case ad stays null
        // here and no new load starts.
        requestSent = savedInstanceState != null && savedInstanceState.getBoolean(REQUEST_SENT, false);
        if (!requestSent) {
            ad = adsComponent.getInterstitialAd("fullscreen", this);
            if (ad != null) {
                ad.load();
                requestSent = true;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The spinner runs only while the activity is visible; onStart creates it again.
        MaterialProgressDrawable.cancelLoader(progress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MaterialProgressDrawable.createLoader(progress);

        // Finishes only on a fresh create where getInterstitialAd returned null. A restored
        // instance has requestSent true and stays open.
        if (!requestSent && ad == null) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(REQUEST_SENT, requestSent);
    }
}
