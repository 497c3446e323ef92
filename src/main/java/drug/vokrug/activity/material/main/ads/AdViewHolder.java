/*
 * Fills one ad row in a list: caption, an optional call-to-action label, a banner sized to the
 * screen width, then registers the row with the ad and reports the impression to the ads
 * component. The constructor inflates the row and caches its views, the Picasso instance and the
 * ads component. bind can run many times on the same holder, so onStopUsing cancels any pending
 * banner load and clears the image.
 */
package drug.vokrug.activity.material.main.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.system.component.ads.AdHolder;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.typeface.TypefaceCompat;

public class AdViewHolder extends AdsViewHolder {

    private final Picasso picasso;
    private final AdsComponent adsComponent;
    private final String zone;
    private TextView caption;
    private ImageView banner;
    private TextView cta;

    public AdViewHolder(ViewGroup parent, LayoutInflater inflater, @AdHolder.AdZone String zone) {
        super(inflater.inflate(R.layout.view_event_ad, parent, false));
        this.zone = zone;
        caption = (TextView) itemView.findViewById(R.id.caption);
        banner = (ImageView) itemView.findViewById(R.id.banner);
        cta = (TextView) itemView.findViewById(R.id.cta);
        Context ctx = parent.getContext();
        picasso = DVApplication.from(ctx).picasso;
        adsComponent = Components.getAdsComponent();
        TypefaceCompat.setRobotoMediumTypeface(cta);
    }

    /**
     * @param ad ad object
     */
    @Override
    public void bind(IAd ad) {
        super.bind(ad);
        caption.setText(ad.getAppName());
        CharSequence callToActionTitle = ad.getCallToActionTitle();
        // An empty or null call-to-action title hides the label, so a reused row never shows the
        // previous ad's text.
        if (TextUtils.isEmpty(callToActionTitle)) {
            cta.setVisibility(View.GONE);
        } else {
            cta.setVisibility(View.VISIBLE);
            cta.setText(callToActionTitle.toString().toUpperCase());
        }
        int[] bannerSize = ad.getBannerSize();
        Context ctx = caption.getContext();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The banner view height is scaled to fill the screen width at the banner's aspect ratio:
        // a 1200x600 banner on a 1080-wide screen gives ratio 1.111 and height 540.
        float ratio = (float) bannerSize[0] / screenWidth;
        int height = (int) (bannerSize[1] / ratio);
        banner.getLayoutParams().height = height;
        // The shorter screen side is used so the decoded bitmap fits in either orientation: a
        // 1080x1920 screen and a 1200x600 banner give ratio 2.0 and a 1080x540 target.
        int targetBitmapWidth = Math.min(dm.widthPixels, dm.heightPixels);
        float bitmapRatio = (float) bannerSize[0] / bannerSize[1];
        int targetBitmapHeight = (int) (targetBitmapWidth / bitmapRatio);

        if (ad.getBannerUrl() != null) {
            // A banner narrower than the target is loaded at its own size, so it is not upscaled;
            // a wider one is downsampled to the target size.
            if (targetBitmapWidth > bannerSize[0])
                picasso.load(ad.getBannerUrl()).into(banner);
            else
                picasso.load(ad.getBannerUrl()).resize(targetBitmapWidth, targetBitmapHeight).into(banner);
        }
        
        // The row is registered with the ad before the impression is reported.
        ad.registerView(ctx, (ViewGroup) itemView, banner, cta, zone);
        adsComponent.onAdShown(ad, zone);
    }

    @Override
    public void onStopUsing() {
        picasso.cancelRequest(banner);
        banner.setImageBitmap(null);
    }
}
