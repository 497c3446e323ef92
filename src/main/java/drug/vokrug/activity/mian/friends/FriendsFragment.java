/*
 * Shows the current user's friends in a sticky-group expandable list, with an empty-state sticker,
 * an optional invites promo header and an optional footer that opens contact search. Dagger fills
 * the injected fields in onAttach. onViewCreated then builds the adapter chain, a
 * FriendsListAdapter wrapped by a WrapperExpandableListAdapter, and wires click handling. Taps go
 * to the default clicker, or to a ChooserItemClickListener that selects users when a mode argument
 * is present. Friend data reaches the adapter from CurrentUserInfo on resume and through the Otto
 * handler handleFriendListChange. onDestroyView drops every view and adapter reference.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.mian.ChooserFragment;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.activity.share.ChooserItemClickListener;
import drug.vokrug.activity.share.ISelector;
import drug.vokrug.app.Flurry;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.Config;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.widget.icontextbuttonview.IconTextButtonView;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.sticky.expandable.FloatingGroupExpandableListView;
import drug.vokrug.views.sticky.expandable.WrapperExpandableListAdapter;
import drug.vokrug.widget.BaseClicker;
import drug.vokrug.widget.NoMenuItemClickListener;

import javax.inject.Inject;

import kotlin.Unit;

public class FriendsFragment extends PageFragment implements IScrollable {
    public static final String TAG = "friends";

    /**
     * Server sticker shown by the empty view, turned into an image reference through
     * ImageType.STICKER.getMessageRef.
     */
    public static final Long EMPTY_STICKER_ID = 644L;

    @Inject
    CurrentUserInfo currentUserInfo;
    @Inject
    IAccountUseCases accountUseCases;
    @Inject
    InvitesComponent invitesComponent;
    @Inject
    IFriendsUseCases friendsUseCases;
    @Inject
    IUserUseCases userUseCases;
    @Inject
    IBillingNavigator billingNavigator;
    @Inject
    IGiftsNavigator giftNavigator;

    /**
     * Set in onViewCreated and nulled in onDestroyView, so methods such as scrollToBegin need the
     * view to exist.
     */
    FloatingGroupExpandableListView list;
    IconTextButtonView empty;
    View footer;

    private FriendsListAdapter rawAdapter;
    private WrapperExpandableListAdapter wrapAdapter;
    private BaseClicker defaultClicker;

    protected BaseClicker getDefaultClicker() {
        return defaultClicker;
    }

    /**
     * Unlike defaultClicker, this is not cleared in onDestroyView, so a recreated view reuses the
     * same chooser listener and its selection.
     */
    private ChooserItemClickListener chooserClicker;
    private ChooserActivity.Filter filter;

    /**
     * Set by ChooserActivity on its friends tab. The friends list holds users only, so no filter
     * of chats or of the system user removes anything from it.
     */
    public void setFilter(ChooserActivity.Filter filter) {
        this.filter = filter;
    }

    /**
     * On a chooser tab (a "mode" argument) the clicker that picks users, an ISelector; else the
     * default one.
     */
    public View.OnClickListener getClicker() {
        return chooserClicker != null ? chooserClicker : getDefaultClicker();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View root = inflater.inflate(R.layout.fragment_friends_list, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(android.R.id.list);
        empty = view.findViewById(R.id.empty);
        empty.setTextInfo(L10n.localize("friends_list_empty"));

        ImageReference ref = ImageType.STICKER.getMessageRef(EMPTY_STICKER_ID);
        ImageHelperKt.showServerImage(empty.getImageView(), ref, ShapeProvider.ORIGINAL);

        // setNestedScrollingEnabled exists on View only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            list.setNestedScrollingEnabled(true);
        }

        // sendVote is handed over as the adapter's callback for a user id and photo; it returns
        // Unit so it fits a Kotlin function type.
        rawAdapter = new FriendsListAdapter(getActivity(), accountUseCases, userUseCases, friendsUseCases, giftNavigator, this::sendVote);
        wrapAdapter = new WrapperExpandableListAdapter(rawAdapter);
        this.defaultClicker = new NoMenuItemClickListener("Friends");

        // Inflated against the list without attaching, so it gets list layout params but is shown
        // only if added as a footer below.
        footer = LayoutInflater.from(getActivity()).inflate(R.layout.view_search_friends_footer, list, false);

        // The header is added here, before setAdapter at the end; older ListView versions require
        // headers and footers to be added before the adapter is set.
        createInvitesHeader();

        // The footer is added only when bit 0x2 of the config value is set and the account may
        // send friend requests. A config value of 3 gives 3 & 2 = 2 and shows it; a value of 1
        // gives 0 and hides it.
        if ((Config.CONTACTS_SHOW_LEGACY_BTNS.getInt() & 0x2) != 0 &&
                (accountUseCases != null && !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST))) {
            list.addFooterView(footer, null, true);
        }

        // This local shadows the field but holds the same listener; it also becomes the selector
        // only if it implements ISelector.
        BaseClicker defaultClicker = getDefaultClicker();
        list.setOnChildClickListener(defaultClicker);
        rawAdapter.setOnAvatarClickListener(defaultClicker);
        if (defaultClicker instanceof ISelector) {
            rawAdapter.setSelector((ISelector) defaultClicker);
        }
        // Shown as a chooser tab (ChooserActivity passes a "mode" argument): taps pick users.
        Bundle args = getArguments();
        // Chooser mode replaces the child-click and avatar listeners set just above. PRE_SELECTED
        // gives the ids that start selected, or null when the key is absent.
        if (args != null && args.containsKey(ChooserFragment.EXTRA_MODE)) {
            if (chooserClicker == null) {
                chooserClicker = new ChooserItemClickListener(args.getInt(ChooserFragment.EXTRA_MODE), null, getActivity(), args.getLongArray(ChooserFragment.PRE_SELECTED));
            }
            list.setOnChildClickListener(chooserClicker);
            rawAdapter.setOnAvatarClickListener(chooserClicker);
            rawAdapter.setSelector(chooserClicker);
        }

        list.setEmptyView(empty);

        // The same handler serves both the whole footer and its button.
        final View.OnClickListener searchFriendsListener = v -> {
            Statistics.trackAction("user.action", "search contacts.friends list");
            Flurry.logEvent("FriendList: search contacts");
            AnalysisContactsResultActivity.start(getActivity(), false);
        };

        footer.setOnClickListener(searchFriendsListener);
        Button btn = footer.findViewById(R.id.btn_search_friends);
        btn.setText(L10n.localize("search").toUpperCase());
        TypefaceCompat.setRobotoMediumTypeface(btn);
        btn.setOnClickListener(searchFriendsListener);

        list.setAdapter(wrapAdapter);
        rawAdapter.setList(list);

        // Subscribes to vote results for the "friends" source; the subscription is kept in
        // onCreateSubscription, like the ones started by sendVote.
        onCreateSubscription.add(billingNavigator.getSendVoteResult(requireActivity(), "friends")
                .subscribe());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        list = null;
        empty = null;
        footer = null;
        rawAdapter = null;
        wrapAdapter = null;
        defaultClicker = null;

        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    private void createInvitesHeader() {
        InvitesUIFactory factory = this.invitesComponent.createUIHelper(requireActivity(), 0);
        // With no factory there is simply no promo header.
        if (factory == null) return;
        factory.setupPromoHeader(list, friendsUseCases, "promo.friends");
    }


    @Override
    public void onResume() {
        super.onResume();

        // Pushes cached data only when present; otherwise the adapter keeps what it had until the
        // next bus event.
        SortedFriendsList list = currentUserInfo.getSortedFriendList();
        if (list != null && list.data != null) {
            handleFriendListChange(list);
        }

        // The first resume turns the menu on; later resumes invalidate it so onPrepareOptionsMenu
        // re-checks the capability.
        if (!hasOptionsMenu()) {
            setHasOptionsMenu(true);
        } else {
            getActivity().invalidateOptionsMenu();
        }

        UnifyStatistics.clientFriendsScreen("Friends");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void handleFriendListChange(SortedFriendsList list) {
        // Null data only redraws the current rows. rawAdapter is null after onDestroyView, so
        // events arriving then are ignored.
        if (list.data == null) {
            if (rawAdapter != null) rawAdapter.notifyDataSetChanged();
        } else {
            if (rawAdapter != null) rawAdapter.setData(list.data, list.types);
        }
    }

    @Override
    public void scrollToBegin() {
        list.setSelection(0);
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateLocalizedOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_material_friends, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The contacts item is hidden for accounts with CANNOT_SEND_FRIENDSHIP_REQUEST; when
        // accountUseCases is null its visibility is left as inflated.
        MenuItem item = menu.findItem(R.id.menu_contacts);
        if (item != null) {
            if (accountUseCases != null) {
                setMenuItemVisibility(item, !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST));
            }
        }
    }

    private void setMenuItemVisibility(MenuItem item, boolean visible) {
        if (item != null) {
            item.setVisible(visible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same action as the footer, but tracked under the "friends menu" label.
        if (item.getItemId() == R.id.menu_contacts) {
            Statistics.trackAction("user.action", "search contacts.friends menu");
            Flurry.logEvent("FriendList: search contacts");
            AnalysisContactsResultActivity.start(getContext(), false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Unit sendVote(Long uid, String photo) {
        onCreateSubscription.add(billingNavigator.sendVote(
                requireActivity(),
                "friends",
                uid,
                true,
                photo)
                .subscribe());
        return Unit.INSTANCE;
    }

    @dagger.Module
    public abstract class FriendsFragmentModule {
        abstract FriendsFragment getFriendFragment();
    }
}
