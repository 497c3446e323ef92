/*
 * Binds live chat wall items into rows of a list adapter, choosing one of three row kinds per
 * item: text, sticker or ad. getView sends ads to getAdView, which has its own layout and holder.
 * Text and sticker rows share WallViewHolder, kept in the view tag and reused when a recycled view
 * comes back. After the message content is set, the row background is picked from the moderator
 * flag, the item's blocked state and whether the current user wrote the item. Ad rows get their
 * description, title, call-to-action and icon, and the row is then registered with the ad.
 */
package drug.vokrug.activity.mian.wall;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.system.AdLiveChatItem;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.ad.IAd;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class WallAdapter extends BaseAdapter<LiveChatItem> {

    /**
     * getViewTypeCount returns 3 to match these three values, and getItemViewType returns only
     * these values.
     */
    public static final int VIEW_TYPE_TEXT = 0;
    public static final int VIEW_TYPE_STICKER = 1;
    public static final int VIEW_TYPE_AD = 2;

    /**
     * Read once in the constructor, so a later change to the user's moderator status does not
     * reach an existing adapter.
     */
    private final boolean moderator;
    private final Picasso picasso;
    private final FragmentActivity context;
    private final AdsComponent adsComponent;
    private final StickersProvider Stickers;

    public WallAdapter(FragmentActivity context, ArrayList<LiveChatItem> items) {
        super(context, "LiveChat");
        this.context = context;
        moderator = Components.getCurrentUser().isModerator();
        setData(items);
        adsComponent = Components.getAdsComponent();
        Stickers = ImageCacheComponent.get().getStickersProvider();
        picasso = DVApplication.from(context).picasso;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        LiveChatItem item = getItem(position);
        // type 1 marks an ad item
        if(item.getType() == 1) {
            return VIEW_TYPE_AD;
        }
        // A non-ad item must carry a LiveTemplate.Param, and a param that is neither Text nor
        // Sticker ends in the RuntimeException below.
        LiveTemplate.Param p = (LiveTemplate.Param) item.getParam();
        if(p instanceof LiveTemplate.Text) {
            return VIEW_TYPE_TEXT;
        }
        if(p instanceof LiveTemplate.Sticker) {
            return VIEW_TYPE_STICKER;
        }
        throw new RuntimeException("unknown view type");
    }

    @NonNull
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WallViewHolder holder;
        int viewType = getItemViewType(position);
        LiveChatItem liveChatItem = getItem(position);
        LiveTemplate.Param param = (LiveTemplate.Param) liveChatItem.getParam();
        // Ads return before the holder logic below, so ad rows never touch WallViewHolder.
        if (viewType == VIEW_TYPE_AD) {
            return getAdView((AdLiveChatItem) liveChatItem, view, parent);
        }
        // A non-null view is a recycled row, and its tag is assumed to hold a WallViewHolder.
        if (view == null) {
            if (viewType == VIEW_TYPE_TEXT) {
                view = getViewFactory().inflate(R.layout.list_item_wall, parent, false);
                // The votes and context menu views are hidden only at inflation, and a recycled
                // view keeps them hidden because nothing here shows them again.
                view.findViewById(R.id.wall_votes).setVisibility(View.GONE);
                view.findViewById(R.id.context_menu).setVisibility(View.GONE);
                holder = new WallViewHolder(view);
            } else {
                view = getViewFactory().inflate(R.layout.list_item_wall_sticker, parent, false);
                view.findViewById(R.id.wall_votes).setVisibility(View.GONE);
                view.findViewById(R.id.context_menu).setVisibility(View.GONE);
                holder = new StickerViewHolder(view);
            }
            view.setTag(holder);
        } else {
            holder = (WallViewHolder) view.getTag();
        }

        // setId runs first to hand the item to the holder, before the setters that take no
        // argument.
        holder.setId(liveChatItem);
        holder.setNickAndAvatar();
        holder.setAfterNick();

        if (param instanceof LiveTemplate.Text) {
            LiveTemplate.Text text = (LiveTemplate.Text) param;
            CharSequence message = LiveTemplate.getTextWithSmiles(text, context);
            holder.mainText.setText(message);
        } else {
            LiveTemplate.Sticker sticker = (LiveTemplate.Sticker) param;
            // If a sticker item gets a holder that is not a StickerViewHolder, the mismatch is
            // logged and no sticker image is loaded, so the row is not crashed.
            if(holder instanceof WallAdapter.StickerViewHolder) {
                StickerViewHolder stickerViewHolder = (StickerViewHolder)holder;
                Stickers.loadMessageImage(sticker.stickerId, stickerViewHolder.imgSticker);
            } else {
                CrashCollector.logException(new ClassCastException("Expected StickerViewHolder but got " + holder));
            }
        }

        // The blocked check comes first, so a moderator sees level 2 even on their own blocked
        // message. Otherwise the user's own items get level 1 and all other items get the default
        // color.
        if (moderator && liveChatItem.isBlocked()) {
            holder.root.setColorLevel(2);
        } else {
            if (isCurrentUserItem(liveChatItem)) {
                holder.root.setColorLevel(1);
            } else {
                holder.root.setDefaultColor();
            }
        }

        return super.getView(position, view, parent);
    }

    private boolean isCurrentUserItem(LiveChatItem item) {
        return Components.getUserStorageComponent().isCurrentUser(item.getUserId());
    }

    /**
     * Inflates list_item_text_ad only when no view is recycled, then fills the AdViewHolder from
     * item.ad on every call.
     */
    private View getAdView(AdLiveChatItem item, View view, ViewGroup parent) {
        if (view == null) {
            view = getViewFactory().inflate(R.layout.list_item_text_ad, parent, false);
            view.setTag(new AdViewHolder(view));
        }
        AdViewHolder holder = (AdViewHolder) view.getTag();
        holder.setItem(item);

        final IAd ad = item.ad;

        CharSequence description = ad.getAppDescription();
        // An empty app description is replaced with the configured replacement text, built with
        // smiles. If there is no ads config, null is passed to MessageBuilder instead.
        if (TextUtils.isEmpty(description)) {
            description = MessageBuilder.build(getContext(), adsComponent.getAdsConfig() == null ? null : adsComponent.getAdsConfig().getEmptyDescriptionReplacement(), IRichTextInteractor.BuildType.SMILES_AND_SYS_SMILES);
        }
        holder.appDescription.setText(description);
        holder.appTitle.setText(ad.getAppName());

        CharSequence actionTitle = ad.getCallToActionTitle();
        // An empty call-to-action title hides the button. Otherwise the button is shown again,
        // because a recycled row may have hidden it.
        if (TextUtils.isEmpty(actionTitle)) {
            holder.cta.setVisibility(View.GONE);
        } else {
            holder.cta.setVisibility(View.VISIBLE);
            // toUpperCase here uses the default locale.
            holder.cta.setText(actionTitle.toString().toUpperCase());
        }
        holder.appTitle.setTextColor(0xffdd8a00);
        picasso.load(ad.getIconUrl()).into(holder.icon);
        // Runs after every field is bound. It hands over the whole row along with the icon and CTA
        // views and the placement name "wall". item.onViewCreated is then called on each bind, not
        // only on inflation.
        ad.registerView(getContext(), (ViewGroup) view, holder.icon, holder.cta, "wall");
        item.onViewCreated();

        return view;
    }

    /**
     * Holder for text rows, built with the user use cases from the dagger Components.
     */
    class WallViewHolder extends BaseViewHolder {

        WallViewHolder(View root) {
            super(root, drug.vokrug.dagger.Components.getIUserUseCases());
        }
    }

    private class StickerViewHolder extends WallViewHolder {
        final ImageView imgSticker;

        StickerViewHolder(View root) {
            super(root);
            this.imgSticker = (ImageView) root.findViewById(R.id.img_sticker);
        }
    }

    /**
     * Holder for ad rows. As an OrangeMenu.Identifiable it reports only the ad item's id, and
     * returns null for the id object and the user id.
     */
    private class AdViewHolder implements OrangeMenu.Identifiable {
        private final ImageView icon;
        private final TextView appTitle;
        private final TextView appDescription;
        private final TextView cta;
        private AdLiveChatItem item;

        AdViewHolder(View root) {
            icon = (ImageView) root.findViewById(R.id.icon);
            appTitle = (TextView) root.findViewById(R.id.title);
            appDescription = (TextView) root.findViewById(R.id.description);
            cta = (TextView) root.findViewById(R.id.cta);
            TypefaceCompat.setRobotoMediumTypeface(cta);
        }

        public void setItem(AdLiveChatItem item) {
            this.item = item;
        }

        @Override
        @Nullable
        public Long getId() {
            // Depends on setItem having run; getAdView always calls it before it returns the view.
            return item.getId();
        }

        @Override
        public OrangeMenu.Identifiable getIdObject() {
            return null;
        }

        @Override
        @Nullable
        public Long getUserId() {
            return null;
        }
    }
}
