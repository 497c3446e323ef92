/*
 * Event-list row that shows an ad: caption, optional call-to-action, sponsor marker, close control
 * and a banner loaded with Picasso. The constructor decides once whether the close control may
 * appear, which is only when billing subscriptions are available. onBind hides the marker and
 * close control for internal ads and reapplies the stored visibility for external ones. It then
 * sizes and loads the banner, registers the views with the ad, and notifies the event. onStopUsing
 * cancels the load and clears the bitmap, so a recycled row shows no stale banner.
 */
package drug.vokrug.activity.mian.events.holder;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.squareup.picasso.Picasso;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.ads.AdsCloseListener;
import drug.vokrug.activity.vip.VipLauncher;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.utils.payments.impl.Billing;

public class AdEventViewHolder extends EventViewHolder {

    @InjectView(R.id.caption)
    TextView caption;

    @InjectView(R.id.close_ad)
    View closeAd;
    @InjectView(R.id.banner)
    ImageView banner;

    @InjectView(R.id.cta)
    TextView cta;

    @InjectView(R.id.ad_marker)
    TextView sponsered;

    private final Picasso picasso;
    /**
     * Remembered so onBind can restore the close control after an internal ad has hidden it in a
     * reused holder.
     */
    private int closeAdVisibility;

    public AdEventViewHolder(View view) {
        super(view);
        Views.inject(this, view);
        Context ctx = view.getContext();
        TypefaceCompat.setRobotoMediumTypeface(cta);
        picasso = DVApplication.from(ctx).picasso;

        if (Billing.getInstance().isSubscriptionsAvailable()) {
            closeAdVisibility = View.VISIBLE;
            // The cast requires the row's context to be a FragmentActivity.
            closeAd.setOnTouchListener(new AdsCloseListener((FragmentActivity) view.getContext(), VipLauncher.AdSource.EVENT));
        } else {
            closeAdVisibility = View.GONE;
        }

        closeAd.setVisibility(closeAdVisibility);
    }

    @Override
    protected void onBind() {
        AdEvent event = (AdEvent) this.event;
        IAd ad = event.getAd();

        if (ad.isInternal()) {
            sponsered.setVisibility(View.GONE);
            closeAd.setVisibility(View.GONE);
        } else {
            sponsered.setVisibility(View.VISIBLE);
            closeAd.setVisibility(closeAdVisibility);
        }

        caption.setText(ad.getAppName());
        CharSequence callToActionTitle = ad.getCallToActionTitle();
        if (TextUtils.isEmpty(callToActionTitle)) {
            cta.setVisibility(View.GONE);
        } else {
            cta.setVisibility(View.VISIBLE);
            // Converted to upper case with the default locale.
            cta.setText(callToActionTitle.toString().toUpperCase());
        }

        int[] bannerSize = ad.getBannerSize();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Scales the banner height to full screen width. For example, a 600x300 banner on a 1080
        // px screen gives ratio 0.556 and a height of 540.
        float ratio = bannerSize[0] / (float) screenWidth;

        int height = (int) (bannerSize[1] / ratio);
        banner.getLayoutParams().height = height;

        // Uses the smaller screen side so the bitmap fits in either orientation. For example, on
        // 1080x1920 with a 2:1 banner the target is 1080x540.
        int targetBitmapWidth = Math.min(dm.widthPixels, dm.heightPixels);
        float bitmapRatio = bannerSize[0] / (float) bannerSize[1];
        int targetBitmapHeight = (int) (targetBitmapWidth / bitmapRatio);

        if (ad.getBannerUrl() != null) {
            // When the source is narrower than the target it is loaded as is, so only larger
            // images get resized down.
            if (targetBitmapWidth > bannerSize[0]) {
                picasso.load(ad.getBannerUrl()).into(banner);
            } else {
                picasso.load(ad.getBannerUrl()).resize(targetBitmapWidth, targetBitmapHeight).into(banner);
            }
        }
        // Registration happens after all views are filled; "events" names the placement.
        ad.registerView(getActivity(), (ViewGroup) itemView, banner, cta, "events");
        event.onViewCreated();
    }

    @Override
    public boolean isImagery() {
        return true;
    }

    @Override
    public void onStopUsing() {
        super.onStopUsing();
        picasso.cancelRequest(banner);
        banner.setImageBitmap(null);
    }
}
