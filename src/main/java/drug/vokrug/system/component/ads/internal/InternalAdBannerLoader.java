/*
 * Shows an in-app ad banner. On view creation it inflates a fixed layout, takes the first item of
 * a weighted random ordering of the configured ads, and fills in that item's title, text and icon.
 * A click reports a statistics event with the placement id and opens the ad, asking for
 * confirmation first when the view is not in the main activity. Loading completes at once: the
 * prepared view is reported as loaded and emitted, with an update period of 1000 and the
 * main-thread scheduler.
 */
package drug.vokrug.system.component.ads.internal;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.ad.BannerZone;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.random.WeighRandomChoice;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

class InternalAdBannerLoader extends BannerLoader<View> {

    /**
     * Produces a fresh weighted random ordering of ad items each time a banner view is created.
     */
    private final WeighRandomChoice<InternalAdConfigItem> chooser;

    public InternalAdBannerLoader(BannerConfig bannerConfig, WeighRandomChoice<InternalAdConfigItem> adChooser) {
        super(bannerConfig);
        chooser = adChooser;
    }

    @Override
    public View createBannerView(FragmentActivity activity, FrameLayout bannerHolder, String placementUid) {
        View view = LayoutInflater.from(activity).inflate(R.layout.internal_ad_banner, null);

        List<InternalAdConfigItem> currentList = chooser.createRandomList();
        // When the list is empty, the inflated layout is returned as is, with no text, no icon and
        // no click handler.
        if (!currentList.isEmpty()) {
            TextView title = view.findViewById(com.facebook.R.id.title);
            TextView description = view.findViewById(R.id.description);
            ImageView icon = view.findViewById(com.facebook.R.id.icon);

            InternalAdConfigItem item = currentList.get(0);
            title.setText(item.title);
            description.setText(item.text);

            // Posting defers the image load to the icon's message queue, so it runs after this
            // method has returned the view.
            icon.post(() -> ImageHelperKt.showServerImage(icon, ImageType.LINK.getRef(item.iconId), ShapeProvider.ORIGINAL));

            view.setOnClickListener(v -> {
                Log.d("BANNER", "click on "+v+" "+v.getContext());
                Components.getStatUseCases().reportEvent("user_banner_click", placementUid);
                Context context = v.getContext();
                // Inside the main activity the ad opens directly. Any other FragmentActivity
                // context first shows a confirm dialog, and any other kind of context gets only
                // the statistics event.
                if (context instanceof IMainActivity) {
                    item.open(activity);
                } else if (context instanceof FragmentActivity) {
                    new ConfirmDialog()
                            .setCaption(L10n.localize("internal_ad_banner_warning"))
                            .setPositiveText(L10n.localize("ok"))
                            .setNegativeText(L10n.localize("cancel"))
                            .setPositiveAction(() -> item.open(context))
                            .show((FragmentActivity) context, true, "banner_warning");
                }
            });
        }
        return view;
    }

    @Override
    public Flowable<View> loadBanner(FragmentActivity activity, View banner, @BannerZone String placementUid) {
        // The banner is already filled in, so success is reported right away, with null as the
        // third argument, and the same view is emitted.
        onSuccessLoading(activity, banner, null);
        return Flowable.just(banner);
    }

    @Override
    protected long getUpdatePeriod() {
        return 1000;
    }

    @Override
    protected Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    protected String getProvider() {
        return "Internal";
    }
}
