/*
 * Shows the paid rating list for one rating period type, with a header card for the signed-in user
 * and a bottom sheet of ways to raise that rating. The type is stored in the arguments by create
 * and read back both to build the presenter factory and to pick the statistics key. The presenter
 * pushes the user's standing through setCurrentUserRating, which refreshes the header and reveals
 * the place and score views hidden in onCreateView. Tapping the header opens the action sheet. The
 * chosen action either finishes the host activity with a page result code, opens VIP navigation,
 * or asks the user to confirm a rating purchase that the presenter carries out.
 */
package drug.vokrug.activity.rating;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.billing.PaidService;
import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.CommandCodes;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.widget.image.AvaImageViewExtensionsKt;
import drug.vokrug.uikit.widget.image.AvatarSize;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.views.PaidRatingScoreView;
import drug.vokrug.views.RatingView;
import drug.vokrug.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PaidRatingFragment extends ListMVPFragment<IPaidRatingView, PaidRatingPresenter, PaidRatingItem> implements IPaidRatingView {

    /**
     * Result codes handed to the host activity's setResult before it finishes, telling the caller
     * which page to open: SEARCH_PAGE after gift or vote, BROADCAST_PAGE after wall message.
     */
    public static final int BROADCAST_PAGE = 1000;
    public static final int SEARCH_PAGE = 1001;

    public static final int RATING_REQUEST = 2222;

    /**
     * Ids given to the bottom sheet items and switched on in handlePaidAction. BUY has no case of
     * its own and reaches the default branch, so any id other than 0 to 3 is treated as a rating
     * purchase.
     */
    static final int SEND_GIFT = 0;
    static final int WALL_MESSAGE = 1;
    static final int VOTE = 2;
    static final int VIP = 3;
    static final int BUY = 4;

    /**
     * Argument key under which create stores the rating type and getType reads it back.
     */
    private static final String TYPE = "type";

    private ImageView ava;
    private TextView nick;
    private TextView mainText;
    private RatingView place;
    private PaidRatingScoreView score;

    /**
     * Puts the type in the arguments bundle so the framework keeps it when it recreates the
     * fragment. type must not be null, because it is unboxed for putLong.
     */
    public static Fragment create(Long type){
        Bundle args = new Bundle();
        args.putLong(TYPE, type);
        Fragment fragment = new PaidRatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public mvp.PresenterFactory factory() {
        Long type = getType();
        return new PaidRatingPresenterFactory(type);
    }

    @Override
    public IPaidRatingView getPresentedView() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paid_rating, container, false);

        ava = view.findViewById(R.id.list_item_icon);
        nick = view.findViewById(R.id.list_item_nick_text);
        mainText = view.findViewById(R.id.list_item_main_text);
        place = view.findViewById(R.id.place);
        score = view.findViewById(R.id.score);

        // INVISIBLE rather than GONE keeps the layout space, so the header does not jump when
        // setCurrentUserRating later shows real values.
        place.setVisibility(View.INVISIBLE);
        score.setVisibility(View.INVISIBLE);

        // The whole current-user card acts as the button that opens the paid action sheet.
        view.findViewById(R.id.current_user_rating).setOnClickListener(v -> handleRatingClick(v));

        return view;
    }

    /**
     * Does nothing when there is no current user. Otherwise it loads the avatar through ava.post,
     * which defers the load to a later pass of the UI thread, and sets the nick visibility and
     * text.
     */
    private void fillUserInfo() {
        UserInfo userInfo = Components.getCurrentUser();
        if (userInfo == null) {
            return;
        }
        User user = UserUseCasesKt.toSharedUser(userInfo);
        ava.post(() -> showAvatar(user));

        BaseViewHolder.setNickViewsVisibility(userInfo.getId(), nick, nick.getContext());

        // The nick is built as spannable text with smiles converted, then set with the SPANNABLE
        // buffer type so the spans are kept.
        SpannableString nickRich = MessageBuilder.build(userInfo.getNick(), IRichTextInteractor.BuildType.SMILES);
        nick.setText(nickRich, TextView.BufferType.SPANNABLE);
    }

    private Long getType() {
        // Reads the rating type from the arguments; a bundle without the key yields 0.
        return getArguments().getLong(TYPE);
    }

    private String getTypeStatName() {
        // Looks up the statistics label for this type in the key map shared with the pager.
        return PaidRatingPagerFragment.Companion.getSTAT_KEYS().get(getType());
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return new PaidRatingAdapter(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refills the header each time the fragment starts, so it shows the current user even
        // before the presenter reports a rating.
        fillUserInfo();
    }

    @Override
    public void setCurrentUserRating(PaidRatingItem placeScore) {
        fillUserInfo();

        // The first-place check comes first, so it wins over the other texts. Users not in the
        // ranking get the start text, and everyone else gets the increase text.
        if (placeScore.hasFirstPlace()) {
            mainText.setText(L10n.localize("paid_rating_keep_rating_paid_action"));
        } else if (placeScore.notInRanked()) {
            mainText.setText(L10n.localize("paid_rating_start_action"));
        } else {
            mainText.setText(L10n.localize("paid_rating_increase_rating_paid_action"));
        }
        place.setVisibility(View.VISIBLE);
        score.setVisibility(View.VISIBLE);

        // Narrows both numbers to int; the local place shadows the field, hence this.place. For
        // example, place 3 and score 150 become setPlace(3) and setPlaceScore(3, 150).
        int place = (int) placeScore.getPlace();
        this.place.setPlace(place);
        score.setPlaceScore(place, (int) placeScore.getScore());
    }

    private void showAvatar(User user) {
        AvaImageViewExtensionsKt.showUserAvatar(ava, user, ShapeProvider.CIRCLE, AvatarSize.Small, true, false);
    }

    /**
     * Logs the tap under this type's statistics name, then builds five actions in a fixed order.
     * The VIP label is pluralised by the configured VIP score multiplier. Selecting an item routes
     * it to handlePaidAction.
     */
    public void showPaidActions() {
        UnifyStatistics.clientTapIncreasePaidRating(getTypeStatName());
        PaidRatingConfig config = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);

        List<ActionListBottomSheet.BottomSheetActionItem> actions = new ArrayList<>();
        actions.add(new ActionListBottomSheet.BottomSheetActionItem(SEND_GIFT, L10n.localize("paid_rating_send_gift_action"), getResources().getDrawable(R.drawable.rating_color_gift)));
        actions.add(new ActionListBottomSheet.BottomSheetActionItem(WALL_MESSAGE, L10n.localize("paid_rating_wall_message_action"), getResources().getDrawable(R.drawable.rating_color_feed)));
        actions.add(new ActionListBottomSheet.BottomSheetActionItem(VOTE, L10n.localize("paid_rating_vote_action"), getResources().getDrawable(R.drawable.rating_color_voice_up)));
        actions.add(new ActionListBottomSheet.BottomSheetActionItem(VIP, L10n.localizePlural("paid_rating_vip_action", config.getVipScoreMultiplier()), getResources().getDrawable(R.drawable.rating_color_vip)));
        actions.add(new ActionListBottomSheet.BottomSheetActionItem(BUY, L10n.localize("paid_rating_buy_rating_action"), getResources().getDrawable(R.drawable.rating_color_rating_score)));

        ActionListBottomSheet bottomSheet = ActionListBottomSheet.create(getContext(), L10n.localizeHtml("paid_rating_actions_title").toString(),
                actions.toArray(new ActionListBottomSheet.BottomSheetActionItem[actions.size()]), item -> handlePaidAction(item));
        bottomSheet.show();
    }

    private void handleRatingClick(View view) {
        showPaidActions();
    }

    /**
     * Returns Unit so it can serve as the bottom sheet's Kotlin callback.
     */
    private Unit handlePaidAction(ActionListBottomSheet.BottomSheetActionItem actionItem) {
        PaidRatingPresenter presenter = getPresenter();
        FragmentActivity activity = getActivity();
        String statName = "";

        int id = actionItem.getId();

        // Any paid action first makes sure rating privacy is on, treating a missing value as true.
        // The server command is sent only when the local value was false, and the local value is
        // then set to true.
        String RATING_PRIVACY = activity.getString(R.string.rating_privacy);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!sharedPreferences.getBoolean(RATING_PRIVACY, true)) {
            sharedPreferences.edit().putBoolean(RATING_PRIVACY, true).apply();
            new SendSettingToServerCommand(CommandCodes.SettingsCodes.RATING_PRIVACY, true).send();
        }

        switch (id) {
            case SEND_GIFT:
                statName = "gift";
                activity.setResult(SEARCH_PAGE);
                activity.finish();
                break;
            case WALL_MESSAGE:
                statName = "feed";
                activity.setResult(BROADCAST_PAGE);
                activity.finish();
                break;
            case VOTE:
                statName = "vote";
                activity.setResult(SEARCH_PAGE);
                activity.finish();
                break;
            // Tells the VIP screen whether the user is already VIP; a missing current user counts
            // as not VIP.
            case VIP:
                statName = "vip";
                UserInfo currentUser = Components.getCurrentUser();
                boolean isVip = currentUser != null && currentUser.isVip();
                Components.getVipNavigator().launchFromPaidRating(activity, isVip);
                break;
            // The purchased score is multiplied only for VIP users when the config is present. For
            // example, a purchase score of 100 with multiplier 2 is shown as 200 to a VIP and as
            // 100 otherwise. The price comes from the MEETINGS paid service, and without that
            // service no dialog appears.
            default:
                statName = "buy_rating";
                int ratingVipMultiplier = 1;
                UserInfo userInfo = Components.getCurrentUser();
                if (userInfo != null && userInfo.isVip()) {
                    PaidRatingConfig config = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);
                    if (config != null) {
                        ratingVipMultiplier = config.getVipScoreMultiplier();
                    }
                }
                PaidService service = Components.getBilling().getPaidService(PaidService.Type.MEETINGS);
                if (service != null) {
                    PaidRatingConfig config = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);
                    new ConfirmDialog()
                            .setCaption(L10n.localize("paid_rating_purchase"))
                            .setText(L10n.localizePlural("paid_rating_purchase_info", service.getCost(),
                                    config.getRatingPurchaseScore() * ratingVipMultiplier))
                            .setNegativeText(L10n.localize("cancel"))
                            .setPositiveText(L10n.localize("purchase"))
                            .setPositiveAction(() -> presenter.purchaseRating(activity, service))
                            .show(activity);
                }
                break;
        }

        // Logged for every action, including a purchase whose dialog was never shown.
        UnifyStatistics.clientTapPaidRatingBottomSheetAction(statName);
        return Unit.INSTANCE;
    }
}
