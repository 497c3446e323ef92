/*
 * Shows a full-screen dialog that pages through the photos of one image collection provider (a
 * user, the current user, a chat or a content post event), with toolbar and bottom actions chosen
 * by the provider's type. setImageProvider supplies the provider and starting photo before the
 * dialog starts, and onStart then wires the pager listeners, selects the starting page and builds
 * the actions. Only the provider id and type, the current photo id and bar visibility are saved,
 * and onViewStateRestored uses them to look the provider up again from storage components. The
 * imagesId list is shared by the adapter, the subtitle counter and the click handlers, and
 * handlers that change it refresh the adapter or close the dialog. Dragging a photo fades the
 * background and shrinks the page until the pager reports cancel or close.
 */
package drug.vokrug.views;

import android.animation.Animator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.activity.moderation.ComplaintActivity;
import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.system.chat.IImagesCollectionProvider;
import drug.vokrug.utils.BidiMap;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.ViewServer;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.widget.UpdatableDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own page-change, toolbar-menu, click and drag listener, so every callback below
 * reads and writes the same instance fields.
 */
public class PhotoGalleryFragment extends UpdatableDialogFragment
        implements ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener, View.OnClickListener, BigPhotoViewPager.OnPhotoDragListener {

    public static final String TAG = "photo_gallery";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewStateRestored.
     */
    private static final String PROVIDER_ID = "id";
    private static final String PROVIDER_TYPE = "type";
    private static final String CURRENT_IMAGE_ID = "currentImageId";
    private static final String ACTIONS_VISIBLE = "actionsVisible";

    /**
     * Smallest page scale allowed while dragging; MAX_VALUE is the background alpha at zero drag
     * distance.
     */
    private final static float MIN_SCALE = 0.8f;
    private final static float MAX_VALUE = 1.0f;

    private BigPhotoViewPager viewPager;
    private View photoBackground;
    private FragmentStatePagerAdapter adapter;
    private View root;
    private Toolbar toolbar;
    private View bottomActions;
    private View vote;
    private View delete;
    private TextView setDefault;
    private View present;

    /**
     * Null until setImageProvider runs or a restore finds the provider again; onStart dismisses
     * the dialog if it is still null.
     */
    private IImagesCollectionProvider provider;
    /**
     * Ordered photo ids whose indexes are pager positions; for the current user, index 0 is
     * treated as the default photo.
     */
    private List<Long> imagesId;
    /**
     * Id of the photo on screen, updated on page selection. It is a Long, so indexOf and remove
     * match it by value.
     */
    private Long currentPhotoId;
    /**
     * Whether the toolbar and bottom bar are on screen; flipped by switchActionState and kept
     * across recreation.
     */
    private boolean actionsVisible = true;
    private final boolean developer = false;

    /**
     * Must be called before the dialog starts, since onStart reads provider and imagesId without
     * waiting for any other source.
     */
    public void setImageProvider(IImagesCollectionProvider provider, Long currentPhotoId) {
        this.provider = provider;
        this.currentPhotoId = currentPhotoId;
        imagesId = provider.getImagesId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoGallery);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        viewPager = (BigPhotoViewPager) root.findViewById(R.id.pager);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        bottomActions = root.findViewById(R.id.actions);
        vote = root.findViewById(R.id.vote);
        vote.setOnClickListener(this);
        present = root.findViewById(R.id.present);
        present.setOnClickListener(this);
        setDefault = (TextView)root.findViewById(R.id.set_default);
        setDefault.setOnClickListener(this);
        delete = root.findViewById(R.id.delete);
        delete.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDetached()) {
                    dismissAllowingStateLoss();
                }
            }
        });
        photoBackground = root.findViewById(R.id.photo_background);

        // Pages are built lazily from imagesId and cached in a two-way map, so getItemPosition can
        // look up the position a fragment was created for.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            private final BidiMap<Integer, Fragment> fragments = new BidiMap<>();

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                if (provider != null) {
                    // A new fragment is built only on the first request for a position or after
                    // notifyDataSetChanged emptied the cache.
                    if (!fragments.containsKey(position)) {
                        fragment = PhotoFragment.create(imagesId.get(position), provider.getPhotoType(), provider.getType());
                        fragments.put(position, fragment);
                    }
                    fragment = fragments.getValue(position);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return provider == null ? 0 : imagesId.size();
            }

            // A page stays only if its fragment still shows the photo at the same position
            @Override
            public int getItemPosition(Object object) {
                int pos = POSITION_NONE;
                if (object instanceof PhotoFragment) {
                    PhotoFragment fragment = (PhotoFragment) object;
                    // A fragment missing from the map, as happens to every page once the cache is
                    // cleared, reports POSITION_NONE and is rebuilt.
                    Integer key = fragments.getKey(fragment);
                    if (key == null) {
                        pos = POSITION_NONE;
                    } else {
                        // Example: after deleting a photo from a list of five, a fragment cached
                        // under key 4 is past the new size 4 and is dropped.
                        if (key >= imagesId.size()) {
                            pos = POSITION_NONE;
                        } else {
                            // Example: after set_default swaps positions 0 and 2, the fragment
                            // under key 0 holds the old id, so it is replaced.
                            if (imagesId.get(key).equals(fragment.getPhotoId())) {
                                pos = POSITION_UNCHANGED;
                            } else {
                                pos = POSITION_NONE;
                            }
                        }
                    }
                }

                return pos;
            }

            @Override
            public void notifyDataSetChanged() {
                // Clearing comes before the super call because the pager queries getItemPosition
                // while handling the change; with an empty map all existing pages are discarded
                // and rebuilt from the current imagesId.
                fragments.clear();
                super.notifyDataSetChanged();
            }
        };
        viewPager.setAdapter(adapter);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dismissal is posted to the pager's queue so it runs after onStart returns, and the
        // missing provider is logged.
        if (provider == null) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                    CrashCollector.logException(new NullPointerException("provider is null"));
                }
            });
        } else {
            viewPager.addOnPageChangeListener(this);
            viewPager.setMoveListener(this);

            // Position of the starting photo in imagesId, or -1 when the list does not contain it.
            int current = imagesId.indexOf(currentPhotoId);
            if (currentPhotoId >= 0) {
                viewPager.setCurrentItem(current, false);
            } else {
                if (imagesId.size() > 0) {
                    viewPager.setCurrentItem(0, false);
                }
            }

            // Clearing first keeps a second onStart from adding the menu items twice.
            toolbar.getMenu().clear();
            // USER gets vote, present and the complaint menu; CURRENT_USER gets set-default and
            // delete; EVENT fills the menu through PopupMenuHelper. Types without a case, such as
            // CHAT, add no actions.
            switch (provider.getType()) {
                case USER: {
                    present.setVisibility(View.VISIBLE);
                    vote.setVisibility(View.VISIBLE);
                    toolbar.inflateMenu(R.menu.gallery);
                    toolbar.setOnMenuItemClickListener(this);
                }
                break;
                case CURRENT_USER: {
                    setDefault.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                }
                break;
                case EVENT: {
                    // The author of a content post gets a delete item, others get notification
                    // toggling and hide; the delete and hide items close the gallery through the
                    // given action.
                    if (provider instanceof ContentPostEvent) {
                        Event event = (Event) provider;
                        UserInfo user;
                        Long uId = event.getUserId();
                        user = Components.getUserStorageComponent().getUser(uId);
                        PopupMenuHelper popup = new PopupMenuHelper(toolbar.getMenu(), uId, "event_adapter", getActivity(), "Events");
                        PopupMenuHelper.IAdditionalAction action = new PopupMenuHelper.IAdditionalAction() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();
                            }
                        };
                        if (Components.getUserStorageComponent().isCurrentUser(uId)) {
                            popup.createEventActionDelete(event, "Events", action);
                        } else {
                            popup.createEventActionToggleNotifications(user);
                            popup.createEventActionHide(event, "Events", action);
                        }
                    }
                }
                break;
            }

            // Applies the saved bar visibility without animation.
            updateActionsState();

            ViewServer.get(getActivity());

            setupTitle();
            setupSubtitle();
            // setCurrentItem does not report a page that was already selected, so the initial
            // page's set-default state is applied here directly.
            invalidateActions(viewPager.getCurrentItem());
        }
    }

    private void setupTitle() {
        toolbar.setTitle(provider.getTitle());
    }

    /**
     * The provider's own subtitle wins; otherwise a counter is built from the position of
     * currentPhotoId. Example: the id at index 2 of 5 photos passes "3" and "5" to the localized
     * text.
     */
    private void setupSubtitle() {
        String subtitle = provider.getSubtitle();
        if (subtitle == null || subtitle.isEmpty()) {
            int all = imagesId.size();
            int current = imagesId.indexOf(currentPhotoId);
            toolbar.setSubtitle(L10n.localize("photos_number", String.valueOf(current+1), String.valueOf(all)));
        } else {
            toolbar.setSubtitle(provider.getSubtitle());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with addOnPageChangeListener in onStart so a restarted dialog does not register
        // itself twice.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The provider object is not stored; its id and type are enough for onViewStateRestored to
        // fetch it again.
        outState.putLong(PROVIDER_ID, provider.getId());
        outState.putSerializable(PROVIDER_TYPE, provider.getType());
        outState.putLong(CURRENT_IMAGE_ID, currentPhotoId);
        outState.putBoolean(ACTIONS_VISIBLE, actionsVisible);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Each type is looked up in its matching storage; an EVENT is accepted only when the
        // stored event is a ContentPostEvent. If no provider results, the other saved values are
        // not applied and onStart dismisses the dialog.
        if (savedInstanceState != null) {
            Long providerId = savedInstanceState.getLong(PROVIDER_ID);
            IImagesCollectionProvider.ProviderType type = (IImagesCollectionProvider.ProviderType) savedInstanceState.get(PROVIDER_TYPE);
            switch (type) {
                case CHAT:
                    provider = Components.getMessageStorageComponent().getChat(providerId);
                    break;
                case USER:
                case CURRENT_USER:
                    provider = Components.getUserStorageComponent().getUser(providerId);
                    break;
                case EVENT:
                    Event event = Components.getEventsComponent().getEvent(providerId);
                    if (event instanceof ContentPostEvent) {
                        provider = (ContentPostEvent) event;
                    }
                    break;
                default:
            }

            if (provider != null) {
                imagesId = provider.getImagesId();
                currentPhotoId = savedInstanceState.getLong(CURRENT_IMAGE_ID);
                // onCreateView has already set the adapter by now, so it is refreshed to build
                // pages from the restored list.
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
                actionsVisible = savedInstanceState.getBoolean(ACTIONS_VISIBLE);
            }
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Guards the read from imagesId against positions outside the list.
        if (position >= 0 && position < imagesId.size()) {
            currentPhotoId = imagesId.get(position);
            setupSubtitle();
        }
        invalidateActions(position);
    }

    /**
     * For the current user, page 0 holds the default photo, so the button there is disabled and
     * relabelled as the default; any other page enables it.
     */
    private void invalidateActions(int position) {
        if (provider.getType() == IImagesCollectionProvider.ProviderType.CURRENT_USER) {
            if (position == 0) {
                setDefault.setEnabled(false);
                setDefault.setText(L10n.localize("photos_default"));
            } else {
                setDefault.setEnabled(true);
                setDefault.setText(L10n.localize("photos_self_options_set_default"));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The flag is flipped after the animation is started, so hideActions and showActions act on
     * the old state.
     */
    public void switchActionState() {
        if (actionsVisible) {
            hideActions();
        } else {
            showActions();
        }
        actionsVisible = !actionsVisible;
    }

    private void hideActions() {
        // Moves each bar off screen by its own height, the toolbar up and the bottom bar down;
        // translation 0 brings them back.
        toolbar.animate().translationY(-toolbar.getHeight());
        bottomActions.animate().translationY(bottomActions.getHeight());
    }

    private void showActions() {
        toolbar.animate().translationY(0);
        bottomActions.animate().translationY(0);
    }

    private void updateActionsState() {
        // Sets the bars without animation to match actionsVisible; the hidden offsets come from
        // getHeight, which is zero until the views are laid out.
        MyAnimationUtils.executeBeforeDraw(toolbar, new Runnable() {
            @Override
            public void run() {
                if (actionsVisible) {
                    toolbar.setTranslationY(0);
                    bottomActions.setTranslationY(0);
                } else {
                    toolbar.setTranslationY(-toolbar.getHeight());
                    bottomActions.setTranslationY(bottomActions.getHeight());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every button action needs a UserInfo provider; clicks for other providers do nothing.
        // set_default and delete cast to CurrentUserInfo, and onStart shows those buttons only for
        // CURRENT_USER.
        if (provider instanceof UserInfo) {
            UserInfo user = (UserInfo) provider;
            switch (v.getId()) {
                case R.id.vote: {
                    UserActions.sendVote(user.getUserId(), true, getActivity());
                }
                break;

                case R.id.present: {
                    UserActions.sendPresent(user.getUserId(), getActivity(), "gallery");
                }
                break;
                case R.id.set_default: {
                    // Works on a new list so the swap below does not alter the list object
                    // obtained from the provider.
                    imagesId = new ArrayList<>(imagesId);
                    final long oldDefault = imagesId.get(0);
                    final int currentPosition = imagesId.indexOf(currentPhotoId);

                    MyProfileDataFragment.PhotoActions.makeDefault(((CurrentUserInfo)user), currentPhotoId);

                    // Swaps the new default into slot 0. Example: [10, 20, 30] with current photo
                    // 30 at index 2 becomes [30, 20, 10], and the pager then shows page 0.
                    imagesId.set(0, currentPhotoId);
                    imagesId.set(currentPosition, oldDefault);
                    adapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(0);
                }
                break;

                case R.id.delete: {
                    MyProfileDataFragment.PhotoActions.delete(((CurrentUserInfo)user), currentPhotoId);
                    // Since currentPhotoId is a Long, this removes by value rather than by index.
                    imagesId.remove(currentPhotoId);
                    if (imagesId.size() == 0) {
                        // Deleting the last photo closes the gallery through the normal close
                        // animation, with no extra offset.
                        onClose(0,0);
                    } else {
                        adapter.notifyDataSetChanged();
                        // After the refresh, currentPhotoId is read from whatever page the pager
                        // now shows.
                        currentPhotoId = imagesId.get(viewPager.getCurrentItem());
                    }
                }
                break;

                default: {

                }
            }
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the complaint item is handled; it is consumed even when the provider is not a user,
        // while other items return false.
        switch (item.getItemId()) {
            case R.id.menu_complaint:
                if (provider instanceof UserInfo) {
                    UserInfo user = (UserInfo) provider;
                    ComplaintActivity.startPhotoComplaint(getContext(), user.getId(), currentPhotoId, false);
                }
                return true;
        }
        return false;
    }

    /**
     * Bus subscriber that reacts only when the event covers the shown USER or CURRENT_USER
     * provider. It reloads title and list and moves the pager so the same photo stays on screen
     * when its position changed.
     */
    @Subscribe
    public void handleUserInfoProfile(UserInfoEvent e) {
        if (provider != null &&
                (provider.getType() == IImagesCollectionProvider.ProviderType.USER || provider.getType() == IImagesCollectionProvider.ProviderType.CURRENT_USER) &&
                e.intersect(provider.getId())) {
            toolbar.setTitle(provider.getTitle());
            imagesId = provider.getImagesId();
            viewPager.getAdapter().notifyDataSetChanged();
            int current = imagesId.indexOf(currentPhotoId);
            if (current != viewPager.getCurrentItem()) {
                if (currentPhotoId >= 0) {
                    viewPager.setCurrentItem(current, false);
                } else {
                    if (imagesId.size() > 0) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
            }
            setupSubtitle();
        }
    }

    /**
     * Drag callback: the bars are hidden at the first move. Alpha falls linearly with distance.
     * Example: checkmove 400 and a 300 by 0 drag give distance 300, alpha 0.25 and scale
     * sqrt(0.25) = 0.5, raised to MIN_SCALE 0.8. At distances of checkmove or more, alpha is 0.
     */
    @Override
    public void onDragEvent(float moveX, float moveY, int checkmove) {
        if (actionsVisible) {
            switchActionState();
        }
        double distance = Math.sqrt(moveX * moveX + moveY * moveY);
        double alpha = Math.max(0, MAX_VALUE - (1.0f * distance / checkmove));
        photoBackground.setAlpha((float) alpha);

        float scale = Math.max(MIN_SCALE, (float) Math.sqrt(alpha));
        View view = getCurrentFragmentView();
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(moveX);
            view.setTranslationY(moveY);
        }
    }

    @Override
    public void onCancel() {
        // Toggles the bars, which brings back those hidden when the drag began, then animates the
        // background and page back to rest.
        switchActionState();
        photoBackground.animate().alpha(1.0f).start();
        View view = getCurrentFragmentView();

        if (view != null) {
            view.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).start();
        }
    }

    @Override
    public void onClose(int moveX, int moveY) {
        // Keeps moving the page by the given offset while it fades out. Dismissal runs on both end
        // and cancel, so the dialog closes either way; with no view it closes at once.
        View view = getCurrentFragmentView();
        if (view != null) {
            view.animate()
                .translationXBy(moveX)
                .translationYBy(moveY)
                .setInterpolator(new DecelerateInterpolator())
                .alpha(0)
                .setListener(new OptionalAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        dismissAllowingStateLoss();
                    }
                })
                .start();
        } else {
            dismissAllowingStateLoss();
        }

    }

    /**
     * Goes through adapter.getItem, which returns the cached fragment for the position; a fragment
     * created just now has no view yet, which is why callers check for null.
     */
    private View getCurrentFragmentView() {
        return adapter.getItem(viewPager.getCurrentItem()).getView();
    }

    public interface IMenuProvider {
        void create(Menu menu);
    }

}
