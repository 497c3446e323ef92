/*
 * Feeds a sticky-header RecyclerView with guest visits grouped by day. setData replaces a flat
 * list of GuestListItem rows, in which a header row opens each day group and each data row holds
 * one guest. getItemViewType picks header or data from item.header, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder sets SuperSLIM layout params (linear section,
 * first position of the group, sticky inline header) and then the holder's bind fills its views.
 * Guest rows report taps through ClickListener and, in material mode, open a popup menu of actions
 * for the row's user id.
 */
package drug.vokrug.activity.mian.friends;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;
import com.tonicartos.superslim.LinearSLM;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Rows come in only through setData, and the firstItemInGroup of each row must be the index of its
 * group's header within that same list.
 */
public class GuestListAdapter extends RecyclerView.Adapter<GuestListAdapter.BaseVH> {

    /**
     * These values are returned by getItemViewType and checked by onCreateViewHolder, which gives
     * a group header holder to any type other than VIEW_TYPE_DATA.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_DATA = 1;

    private final FragmentActivity context;
    private final ClickListener clicker;
    private final CurrentUserInfo currentUser;
    private final String todayTitle;
    private final String yesterdayTitle;
    /**
     * Pixel width from a dimension resource; it is forced onto the visit-time view of every guest
     * row when the row is created, so all rows get the same width.
     */
    private final int visitTimeViewWidth;
    private final LayoutInflater viewFactory;
    private final List<GuestListItem> data = new ArrayList<>();
    private final IGiftsNavigator giftNavigator;
    /**
     * Takes a user id and a source string; it is handed to PopupMenuHelper together with
     * giftNavigator when a row's popup menu is built.
     */
    private final Function2<Long, String, Unit> sendVote;
    /**
     * When true, guest rows show the popup menu button; when false, the button is hidden and no
     * menu can be opened.
     */
    private final boolean material;

    interface ClickListener {
        void itemClicked(Guest guest);

        void avatarClicked(Guest guest);
    }

    /**
     * Formats only the time of day in 24-hour form, for example 14:05; the date of a visit appears
     * only in the group header.
     */
    private static final DateFormat visitTimeFormat = new SimpleDateFormat("HH:mm");

    public GuestListAdapter(FragmentActivity context,
                            ClickListener clicker,
                            CurrentUserInfo currentUser,
                            IGiftsNavigator giftNavigator,
                            Function2<Long, String, Unit> sendVote,
                            boolean material) {
        this.context = context;
        this.clicker = clicker;
        this.currentUser = currentUser;
        this.giftNavigator = giftNavigator;
        this.sendVote = sendVote;
        this.material = material;
        this.todayTitle = Utils.upperCaseFirstLetter("today");
        this.yesterdayTitle = Utils.upperCaseFirstLetter("yesterday");
        this.visitTimeViewWidth = context.getResources().getDimensionPixelSize(R.dimen.guest_visit_time_width);
        this.viewFactory = LayoutInflater.from(context);
    }

    /**
     * The status text is built through MessageBuilder with the SMILES build type, so the result is
     * a CharSequence rather than the raw status string.
     */
    private CharSequence getStatus(UserInfo user) {
        return MessageBuilder.build(context, user.getStatus(), IRichTextInteractor.BuildType.SMILES);
    }

    /**
     * Supplies the header title for OTHER groups. It formats the visit time of the guest stored on
     * the header item, using the date format shared with GroupViewHolder in the activity.mian
     * package.
     */
    private static String formatDate(Guest guset) {
        return drug.vokrug.activity.mian.GroupViewHolder.groupDateFormat.format(guset.getLocalTimeOfVisit());
    }

    @Override
    public BaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATA) {
            // Guest VH
            View v = viewFactory.inflate(R.layout.list_item_with_rating, parent, false);
            GuestViewHolder guestViewHolder = new GuestViewHolder(v);
            // Because inflate was given the parent, the inflated view already carries layout
            // params. The assert guards this before the width is overwritten.
            ViewGroup.LayoutParams lp = guestViewHolder.visitTime.getLayoutParams();
            Assert.assertNotNull(lp);
            lp.width = visitTimeViewWidth;
            return guestViewHolder;
        } else {
            // Group VH
            View v = viewFactory.inflate(R.layout.view_list_group, parent, false);
            return new GroupViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        GuestListItem item = data.get(position);

        // SuperSLIM needs its own LayoutParams on every item, so the existing params are converted
        // and set again on each bind. For example, a header at position 3 with guests at 4 and 5
        // gives all three rows a firstPosition of 3.
        LayoutManager.LayoutParams params = LayoutManager.LayoutParams.from(holder.itemView.getLayoutParams());
        params.setSlm(LinearSLM.ID);
        params.setFirstPosition(item.firstItemInGroup);
        // HEADER_STICKY keeps the header pinned while its section scrolls, and HEADER_INLINE lays
        // the header out in line with the rows.
        params.headerDisplay = LayoutManager.LayoutParams.HEADER_STICKY |
                LayoutManager.LayoutParams.HEADER_INLINE;
        params.isHeader = item.header;

        holder.itemView.setLayoutParams(params);

        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        final GuestListItem item = data.get(position);
        return item.header ? VIEW_TYPE_HEADER : VIEW_TYPE_DATA;
    }

    /**
     * Replaces the whole list and redraws every row without diffing, so the caller must pass the
     * complete list each time.
     */
    public void setData(List<GuestListItem> result) {
        data.clear();
        data.addAll(result);
        notifyDataSetChanged();
    }

    private class GuestViewHolder extends BaseVH {
        final TextView visitTime;
        final ImageView icon;
        final TextView nick;
        final TextView afterNick;
        final ImageView vipSign;
        final TextView mainText;
        final ImageView badge;
        private final ImageView btn_popup_menu;
        private PopupMenu popupMenu;
        private long uid;

        public GuestViewHolder(View v) {
            super(v);
            visitTime = (TextView) v.findViewById(R.id.rank);
            icon = (ImageView) v.findViewById(R.id.list_item_icon);
            nick = (TextView) v.findViewById(R.id.list_item_nick_text);
            afterNick = (TextView) v.findViewById(R.id.list_item_after_nick_text);
            vipSign = (ImageView) v.findViewById(R.id.list_item_vip);
            mainText = (TextView) v.findViewById(R.id.list_item_main_text);
            badge = (ImageView) v.findViewById(R.id.list_item_badge);


            // The position is read when the click happens, not when the row is bound. The check
            // skips clicks on rows that are being removed or that lie past the end of data.
            v.setOnClickListener(v1 -> {
                int adapterPosition = getAdapterPosition();
                if (data.size() > adapterPosition && adapterPosition != RecyclerView.NO_POSITION) {
                    GuestListItem item = (GuestListItem) data.get(adapterPosition);
                    clicker.itemClicked(item.guest);
                }
            });

            // The avatar click uses the same position checks as the row click; -1 is the value of
            // NO_POSITION.
            icon.setOnClickListener(v12 -> {
                int adapterPosition = getAdapterPosition();
                if (data.size() > adapterPosition && adapterPosition > -1) {
                    GuestListItem item = (GuestListItem) data.get(adapterPosition);
                    clicker.avatarClicked(item.guest);
                }
            });
            btn_popup_menu = itemView.findViewById(R.id.btn_popup_menu);
            // In material mode the button gets the list menu icon; otherwise it is hidden, and
            // bindPopupMenu still sets a listener on it that cannot be reached.
            if (material) {
                btn_popup_menu.setImageResource(R.drawable.ic_list_menu);
            } else {
                btn_popup_menu.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(GuestListItem item) {
            Guest guest = item.guest;
            UserInfo user = guest.getUser();
            // A guest with no user gets an emptied row and no popup menu.
            if (user == null) {
                nick.setText("");
                afterNick.setText("");
                mainText.setText("");
                vipSign.setVisibility(View.GONE);
                icon.setImageDrawable(null);
                visitTime.setText(visitTimeFormat.format(guest.getLocalTimeOfVisit()));
                // An open menu from this holder's previous user is closed and the button listener
                // is removed, so nothing can act on the old user id.
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
                btn_popup_menu.setOnClickListener(null);
                return;
            }
            long visitTimeTmp = guest.getLocalTimeOfVisit();
            nick.setText(BaseViewHolder.getNick(user, context));
            // The avatar is drawn as a circle from the shared-user form of the UserInfo.
            ImageHelperKt.showSmallUserAva(icon, UserUseCasesKt.toSharedUser(user), ShapeProvider.CIRCLE);
            afterNick.setText(StringUtils.getSexAgePair(user));
            // Only getVip() equal to 1 shows the sign. Any other value hides it, which also resets
            // the sign on recycled rows.
            vipSign.setVisibility(user.getVip() == 1 ? View.VISIBLE : View.GONE);
            // For deleted users mainText is cleared, so it shows no status.
            if (!user.isDeleted()) {
                mainText.setText(getStatus(user));
            } else {
                mainText.setText("");
            }
            visitTime.setText(visitTimeFormat.format(visitTimeTmp));
            // With no current user, the text colours are left as they were from the layout or from
            // an earlier bind.
            if (currentUser != null) {
                nick.setTextColor(currentUser.getColorOfRelation(user.getId(), context));
                afterNick.setTextColor(ContextUtilsKt.getAttrColor(context, R.attr.themeOnSurfaceMedium));
            }
            bindPopupMenu(user.getId());
        }

        /**
         * First closes a menu that is still open for a different user. It then installs a click
         * handler that builds a new PopupMenu on every tap, and the lambda captures uid, so the
         * menu always acts on the id given here.
         */
        void bindPopupMenu(long uid) {
            if (this.uid != uid && popupMenu != null) {
                popupMenu.dismiss();
            }
            this.uid = uid;
            btn_popup_menu.setOnClickListener(view -> {
                popupMenu = new PopupMenu(view.getContext(), view);
                Menu menu = popupMenu.getMenu();
                PopupMenuHelper helper = new PopupMenuHelper(menu, uid, "guest_list", context, "Guests", giftNavigator, sendVote);
                IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
                helper.createProfileChatActions();
                // The add-friend entry appears only when the friends use cases exist and the user
                // is not yet a friend; when the use cases are null, the entry is left out.
                if (friendsUseCases != null && !friendsUseCases.isFriend(uid)) {
                    helper.createAddFriendAction("guests.context");
                }
                helper.createVotePresentActions("guests.context");
                helper.createProfileComplaint(context);
                // Clearing popupMenu on dismiss tells bind and bindPopupMenu that no menu is open,
                // so they skip dismiss.
                popupMenu.setOnDismissListener(menu1 -> popupMenu = null);
                popupMenu.show();
            });
        }
    }

    private class GroupViewHolder extends BaseVH {
        final View root;
        final LocalizedTextView title;
        final TextView count;

        public GroupViewHolder(View v) {
            super(v);
            root = v;
            title = (LocalizedTextView) v.findViewById(com.facebook.R.id.title);
            count = (TextView) v.findViewById(R.id.count);
            TypefaceCompat.setRobotoMediumTypeface(title);
            TypefaceCompat.setRobotoMediumTypeface(count);
        }

        @Override
        void bind(GuestListItem item) {
            GuestListItem.Type type = item.type;
            int groupCount = item.groupSize;
            // The count is the group's size as a decimal string; for example, a day with 3 guests
            // shows "3".
            String count = String.format("%d", groupCount);
            // TODAY and YESTERDAY groups use the fixed titles. Other groups show the date of
            // item.guest, which is the first guest of the group on header rows.
            String title = type == GuestListItem.Type.TODAY ? todayTitle : (type == GuestListItem.Type.YESTERDAY ? yesterdayTitle : formatDate(item.guest));
            this.count.setText(count);
            this.title.setText(title);
        }
    }

    /**
     * Common base class, so onBindViewHolder can bind either kind of row through bind(item)
     * without casting.
     */
    public abstract class BaseVH extends RecyclerView.ViewHolder {
        public BaseVH(View itemView) {
            super(itemView);
        }

        abstract void bind(GuestListItem info);
    }
}
