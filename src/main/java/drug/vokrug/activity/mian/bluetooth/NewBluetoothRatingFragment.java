/*
 * Shows the Bluetooth meetings rating: the ranked places, the winner with a cup present, and the
 * current user's own count and place. updateRating reads everything from the RatingStorage
 * singleton and fills views that already exist in the layout. It runs on every start and again on
 * each RatingEvent delivered through the event bus. Tapping a place or the winner opens that
 * user's profile, while the increase button and the user's own row open a payment dialog whose
 * executor asks the storage to refresh after purchase.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.RatingEvent;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.command.BuyMeetingsCommand;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.PaidActionConfirmBottomSheet;
import drug.vokrug.views.PresentView;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.UpdatableFragment;

import java.util.Map;

/**
 * Отображает BT рейтинг.
 */
public class NewBluetoothRatingFragment extends UpdatableFragment implements IScrollable {
    /**
     * Cache lifetime passed with every avatar reference loaded on this screen.
     */
    private static final long IMAGES_TTL = DateUtils.WEEK_IN_MILLIS;

    /**
     * Used both as the present shown beside the winner and as the image in the payment dialog.
     */
    private static final Long CUP_ID = 77L;


    /**
     * Set in onCreateView and needed by getPlaceViewId to look up ids by name, so updateRating can
     * only run after the view is created.
     */
    private String packageName;
    private View rootView;

    /**
     * Shared by the increase button and the user's own row, so both open the same dialog.
     */
    private View.OnClickListener increaseRatingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showBuyMeetingsDialog(getActivity());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bt_new_rating, container, false);
        packageName = getActivity().getPackageName();
        rootView.findViewById(R.id.btn_increase_rating).setOnClickListener(increaseRatingListener);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on each start, so the screen matches the storage after the user returns.
        updateRating();
    }

    private void showBuyMeetingsDialog(FragmentActivity activity) {
        BillingUtils.showNeedPaymentDialog(activity, null, "4",
                L10n.localize("meetings_service_dialog_text"), Statistics.PaymentActions.buyMeetings, new PurchaseRatingExecutor(),
                null, "yes",
                new PaidActionConfirmBottomSheet.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        PresentsProvider.getInstance().loadBigPresent(CUP_ID, imageView);
                    }
                }, "meetings_service_dialog_caption_text");
    }

    @Subscribe
    public void handleRating(RatingEvent re) {
        updateRating();
    }

    /**
     * Заполняет рейтинг.
     *
     * <ul>
     * <li>Отображает пользователей на местах рейтинга.</li>
     * <li>Отображает победителя.</li>
     * <li>Отображает текущее значение рейтинга и место текущего пользователя.</li>
     * </ul>
     */
    private void updateRating() {
        final RatingStorage ratingStorage = RatingStorage.getInstance();
        Map<Integer, Pair<Long, Integer>> rating = ratingStorage.getRating();
        // Each place is shown in the layout view whose id is named after it, so place 3 fills the
        // view with id place_3. Only place 1 loads the big avatar.
        for(final Integer place: rating.keySet()) {
            Pair<Long, Integer> placeRating = rating.get(place);
            final Long userId = placeRating.first;
            final int meetingsCount = placeRating.second;

            View placeView = rootView.findViewById(getPlaceViewId(place));
            fillPlaceView(userId, meetingsCount, placeView, place == 1);

            TextView placeText = (TextView) placeView.findViewById(R.id.place);
            placeText.setText(String.format("%d", place));
            placeText.setVisibility(View.VISIBLE);
            placeView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ProfileActivity.startProfile(getActivity(), userId, "BluetoothRating");
                }
            });
        }

        final Long winnerUserId = ratingStorage.getWinnerUserId();
        final int winnerMeetingsCount = ratingStorage.getWinnerMeetingsCount();
        View winnerPlace = rootView.findViewById(R.id.winner);
        // The winner's avatar and text are filled only when storage has a winner; the cup and the
        // click handler are set either way.
        if(winnerUserId != null) {
            fillPlaceView(winnerUserId, winnerMeetingsCount, winnerPlace, true);
        }

        PresentView presentView = (PresentView) winnerPlace.findViewById(R.id.present);
        presentView.setPresentSize(PresentView.PresentSize.small);
        presentView.setPresentId(CUP_ID);
        presentView.setVisibility(View.VISIBLE);

        winnerPlace.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ProfileActivity.startProfile(getActivity(), winnerUserId, "BluetoothRating");
            }
        });

        View self = rootView.findViewById(R.id.self);
        int selfMeetings = ratingStorage.getCurrentUserMeetings();
        fillPlaceView(Components.getUserStorageComponent().getCurrentUser(), selfMeetings, self, true);
        self.setOnClickListener(increaseRatingListener);
        TextView selfPlace = (TextView) rootView.findViewById(R.id.self_place);
        Long currentUserRank = ratingStorage.getCurrentUserRank();
        // A null or zero rank shows the localized unknown-place text, and any other rank is shown
        // as its number; for example, rank 5 becomes "5".
        String place = (currentUserRank == null || currentUserRank == 0) ? L10n.localize("unknown_place_in_rating") : String.format("%d", currentUserRank);
        selfPlace.setText(L10n.localize("information_list_item_last_my_place", place));
    }

    /**
     * Looks the user up by id in the user storage and fills the view through the UserInfo
     * overload.
     */
    private void fillPlaceView(long userId, int meetingCount, View placeView, boolean loadBig) {
        UserInfo user = Components.getUserStorageComponent().getUser(userId);
        fillPlaceView(user, meetingCount, placeView, loadBig);
    }

    private void fillPlaceView(UserInfo userInfo, int meetingCount, View placeView, boolean loadBig) {
        TextView description = (TextView) placeView.findViewById(R.id.description);
        description.setText(L10n.localizePlural("rating_meetings_count", meetingCount));

        TextView nick = (TextView) placeView.findViewById(R.id.nick);
        nick.setText(BaseViewHolder.getNick(userInfo, getContext()));

        ImageView avatar = (ImageView) placeView.findViewById(R.id.photo);
        ImageLoader imageLoader = ImageCacheComponent.get().getAvatarStorage().getImageLoader();
        // A photo id of 0 means the user has no photo, so a stub chosen by sex is shown. Otherwise
        // loadBig selects the big photo type instead of the search type.
        if (userInfo.getPhotoId() == 0) {
            avatar.setImageResource(AvatarStorage.gridSexStub(userInfo.isMale()));
        } else {
            imageLoader.load(loadBig ? AvatarDescription.bigPhotoType.getRef(userInfo.getPhotoId(), IMAGES_TTL) :
                    AvatarDescription.searchPhotoType.getRef(userInfo.getPhotoId(), IMAGES_TTL), avatar, 0);
        }
    }

    private int getPlaceViewId(Integer place) {
        // Resolves the id named "place_" plus the number at runtime; for example, 2 resolves to
        // the id named place_2.
        return getResources().getIdentifier("place_" + place, "id", packageName);
    }

    @Override
    public void scrollToBegin() {
        ScrollView rootScroll = (ScrollView) rootView.findViewById(R.id.scroll);
        rootScroll.scrollTo(0,0);
    }

    /**
     * A wallet purchase also sends BuyMeetingsCommand before the refresh, while other purchases
     * only refresh. The class is static, so it holds no reference to the fragment.
     */
    private static class PurchaseRatingExecutor extends IPurchaseExecutor {

        @Override
        public void purchasedFromWallet(int itemPrice) {
            new BuyMeetingsCommand().send();
            RatingStorage.getInstance().updateRating();
        }

        @Override
        public void purchased() {
            RatingStorage.getInstance().updateRating();
        }
    }
}
