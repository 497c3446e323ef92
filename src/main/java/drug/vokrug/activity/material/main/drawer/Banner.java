/*
 * Drives a rotating promo banner in the navigation drawer, made of an icon, a title and a
 * subtitle. The constructor builds a fixed list of banner items (an invite item, a VIP offer, and
 * a sale promo), each added only when its precondition holds. It then registers a drawer listener
 * and shows the first item. Each call to updateBanner advances to the next item in a cycle and
 * rebinds the texts, icon and click handler. Static helpers turn the sales menu configuration and
 * invite app data into captions, icons and titles for the items.
 */
package drug.vokrug.activity.material.main.drawer;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lannetia.billing.sales.Sale;
import com.lannetia.billing.sales.domain.SaleStyleConfig;
import com.lannetia.billing.sales.domain.SaleTextConfig;
import com.lannetia.billing.sales.domain.SalesUseCases;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.invites.InviteApp;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.typeface.TypefaceCompat;

import fn.ActionButtonParts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Banner {
    /**
     * Navigation callbacks the banner passes to its items so that a tap can open the matching
     * screen.
     */
    public interface Router {

        void openDeeplink(String deeplink);

        void openSearch();

        void openMarket();

        void openInvites();

        void openWalletCoins();

        void openVipSubscription();
    }

    final AppCompatImageView icon;
    final TextView title;
    final TextView subtitle;
    final DrawerLayout drawer;
    final boolean userIsMale;
    final Router router;

    /**
     * Starts at 0, but updateBanner advances the index before reading it. With three items the
     * first display shows index 1, then 2, then 0. With a single item, (0 + 1) % 1 keeps index 0.
     */
    int currentItem = 0;
    final List<BannerItem> items;

    public Banner(
            AppCompatImageView icon,
            TextView title,
            TextView subtitle,
            DrawerLayout drawer,
            Router router,
            boolean userIsMale) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.drawer = drawer;
        this.userIsMale = userIsMale;
        this.router = router;
        // The items must be built before updateBanner runs, because it reads this list.
        this.items = createItems(router);
        TypefaceCompat.setRobotoMediumTypeface(title);
        // The listener is given this banner, so it can reach its state after construction.
        drawer.addDrawerListener(new BannerDrawerListener(this));
        updateBanner();
    }

    private List<BannerItem> createItems(Router router) {
        InvitesComponent invites = Components.getInvitesComponent();
        // If there is no invites component, no icon view, or no context, the result is an empty
        // list and updateBanner leaves the views untouched.
        if (invites != null && icon != null && icon.getContext() != null) {
            InvitesUIFactory invitesUI = invites.createUIHelper(icon.getContext(), 3);
            List<BannerItem> results = new ArrayList<>();
            if (invitesUI != null) {
                results.add(new InviteBannerItem(this, router, invitesUI));
            }
            UserInfo user = Components.getCurrentUser();
            // The VIP offer is added only for a known user who is not VIP. A null user skips it.
            if (user != null && !user.isVip()) {
                final String vipTitleKey = "vip_drawer_banner_title";
                final String vipSubtitleKey = "vip_drawer_banner_title_sub";
                results.add(new VipBannerItem(vipTitleKey, vipSubtitleKey, router));
            }
            SalesUseCases sales = Components.getSalesUseCases();
            // The sale item is added only when sales use cases exist and the menu promo flag is
            // on.
            if (sales != null && sales.isMenuPromoEnabled()) {
                results.add(new SaleBannerItem(router, sales));
            }

            // Wrapped as unmodifiable, so the set and order of items (invite, VIP, sale) stay
            // fixed for this banner's lifetime and the rotation index stays valid.
            return Collections.unmodifiableList(results);
        } else {
            return Collections.emptyList();
        }
    }

    static CharSequence getSaleCaption(SalesUseCases sales) {
        ActionButtonParts menuAppearanceConfig = sales.getMenuAppearanceConfig();
        // The config fields are cast to concrete types. A configuration holding any other type
        // throws ClassCastException here. The same applies to getSaleIconId and getSaleText.
        SaleTextConfig textConfig = (SaleTextConfig) menuAppearanceConfig.textConfig;
        return L10n.localizeHtml(textConfig.getCaption());
    }

    static Integer getSaleIconId(SalesUseCases sales) {
        // An image value of -1 selects ic_coins_medium. Any other value selects
        // ic_medium_coins_pile.
        return ((SaleStyleConfig) sales.getMenuAppearanceConfig().style).getImage() == -1
                ? R.drawable.ic_coins_medium : R.drawable.ic_medium_coins_pile;
    }

    static CharSequence getSaleText(SalesUseCases sales) {
        ActionButtonParts menuAppearanceConfig = sales.getMenuAppearanceConfig();
        SaleTextConfig textConfig = (SaleTextConfig) menuAppearanceConfig.textConfig;
        Sale sale = (Sale) menuAppearanceConfig.sale;
        SaleStyleConfig style = (SaleStyleConfig) menuAppearanceConfig.style;
        String textShort = textConfig.getTextShort();
        // The multiplier is narrowed to int before being used as the plural count for the
        // localized short text, which also receives the highlight color.
        int multiplier = (int) sale.getMultiplier();
        String highlighTextColor = style.getHighlightTextColor();
        return Html.fromHtml(L10n.localizePlural(textShort, multiplier, highlighTextColor));
    }

    /**
     * Marked final because the constructor calls it. A subclass override could otherwise run
     * before the subclass fields are set.
     */
    final void updateBanner() {
        if (items.size() > 0) {
            currentItem = ((currentItem + 1) % items.size());
            BannerItem item = items.get(currentItem);
            title.setText(item.title);
            subtitle.setText(item.subtitle);
            // The item's click action is looked up at tap time rather than when the banner is
            // bound. The handler is then set on the title's parent view, so the whole banner area
            // reacts to taps.
            View.OnClickListener onClick = view -> item.getOnClick().run();
            item.bindIcon(icon);
            ((View) title.getParent()).setOnClickListener(onClick);
        }
    }

    /**
     * With an app, the title is the localized invite title, a space, and the app's launcher icon
     * name. With null, a separate contacts invite title is used instead.
     */
    static String getTitle(InviteApp app) {
        if (app != null) {
            String appLabel = app.launcherIconName;
            return L10n.localize("material_drawer_banner_invite_title") + " " + appLabel;
        } else {
            return L10n.localize("material_drawer_banner_invite_title_contacts");
        }
    }
}
