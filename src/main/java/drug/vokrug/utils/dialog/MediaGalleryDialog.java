/*
 * Full-screen dialog that pages through photo and video items taken from an
 * IMediaCollectionProvider, with toolbar and bottom actions chosen by the provider's type.
 * setImageProvider or setMedias must be called before the dialog is shown; onStart dismisses it
 * when no provider is set. The dialog keeps its own copy of the item list, and the pager adapter
 * builds one fragment per item from it; set-default, delete and profile updates change that list
 * and then refresh the adapter. On save, only the provider type plus a parcel or an id is stored,
 * and the provider is looked up again on restore. Drag events from the pager fade the background
 * and shrink the current page, then either cancel or close the dialog with an animation.
 */
package drug.vokrug.utils.dialog;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.activity.moderation.ComplaintActions;
import drug.vokrug.activity.profile.PhotoActions;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.system.chat.IMediaCollectionProvider;
import drug.vokrug.system.chat.IMediaCollectionProvider.Media;
import drug.vokrug.system.chat.IMediaCollectionProvider.ProviderType;
import drug.vokrug.utils.BidiMap;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.views.MediaGalleryViewPager;
import drug.vokrug.views.PhotoFragment;
import drug.vokrug.widget.UpdatableDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryDialog extends UpdatableDialogFragment implements
        ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener,
        View.OnClickListener, MediaGalleryViewPager.OnDragListener {

    public static final String TAG = "photo_gallery";
    /**
     * Also serves as the Bundle key under which the confirmation flag is saved.
     */
    public static final String CONFIRMATION = "confirmation";

    /**
     * Bundle keys used by onSaveInstanceState and onViewStateRestored; they must match between the
     * two.
     */
    private static final String PROVIDER = "provider";
    private static final String PROVIDER_TYPE = "type";
    private static final String PROVIDER_ID = "id";
    private static final String CURRENT_POSITION = "currentItem";
    private static final String ACTIONS_VISIBLE = "actionsVisible";
    /**
     * Lower bound for the page scale while dragging, so a long drag never shrinks the page below
     * 80%.
     */
    private static final float MIN_SCALE = 0.8F;
    private static final float MAX_VALUE = 1;

    private View root;
    private MediaGalleryViewPager viewPager;
    private Toolbar toolbar;
    private FragmentStatePagerAdapter adapter;
    private View vote;
    private TextView setDefault;
    private View delete;
    private View present;
    private View bottomActions;

    private IMediaCollectionProvider provider;
    private List<IMediaCollectionProvider.Media> media = new ArrayList<>();
    /**
     * Index into media of the page being shown, kept in step with the pager by onPageSelected and
     * by the click and update handlers.
     */
    private int currentPosition;
    private View mediaBackground;
    private boolean actionsVisible = true;
    /**
     * Passed to each VideoDialog the adapter creates, and saved and restored with the instance
     * state.
     */
    private boolean confirmation;
    private final boolean developer;

    public MediaGalleryDialog() {
        developer = false;
    }

    /**
     * Set the provider before showing dialog
     *
     * @param provider  provider implementation
     * @param mediaId   - id of the media to open first
     */
    public void setImageProvider(IMediaCollectionProvider provider, Long mediaId) {
        this.provider = provider;
        readMedia(provider);
        currentPosition = 0;
        // When several items share mediaId, the last match wins; with no match the gallery opens
        // at index 0, as with the -1 that setMedias passes.
        for (int i = 0; i < media.size(); i++) {
            if (media.get(i).id == mediaId) {
                currentPosition = i;
            }
        }
    }

    /**
     * Wraps a plain list in a PARCEL-type provider, so the whole list can be saved as a Parcelable
     * rather than looked up by id.
     */
    public void setMedias(List<IMediaCollectionProvider.Media> medias, String title, String subtitle) {
        setImageProvider(new SimpleMediaCollectionProvider(medias, title, subtitle), -1L);
    }

    public void setConfirmation(boolean confirmation) {
        this.confirmation = confirmation;
    }

    /**
     * Refills the same list object instead of replacing it, so the adapter and callers of
     * getMedias keep seeing the current contents.
     */
    public void readMedia(IMediaCollectionProvider provider) {
        media.clear();
        media.addAll(provider.getMedia());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the gallery theme is in place before the dialog and its view are
        // built.
        setStyle(STYLE_NORMAL, R.style.Theme_MediaGallery);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_media_gallery, container, false);
        viewPager = (MediaGalleryViewPager) root.findViewById(R.id.pager);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);

        bottomActions = root.findViewById(R.id.actions);

        vote = root.findViewById(R.id.vote);
        vote.setOnClickListener(this);
        present = root.findViewById(R.id.present);
        present.setOnClickListener(this);
        setDefault = (TextView) root.findViewById(R.id.set_default);
        setDefault.setOnClickListener(this);
        delete = root.findViewById(R.id.delete);
        delete.setOnClickListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses while allowing state loss, so tapping after state has been saved does
                // not throw.
                if (!isDetached()) {
                    dismissAllowingStateLoss();
                }
            }
        });

        mediaBackground = root.findViewById(R.id.media_background);

        // Fragments are cached by position in a two-way map, so getItem returns the same instance
        // on repeated calls, which getCurrentFragmentView and isCurrentFragment rely on to reach
        // the live page, and getItemPosition can map a fragment back to its index.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            private final BidiMap<Integer, Fragment> fragments = new BidiMap<>();

            @Override
            public Fragment getItem(int position) {
                // With no provider, getCount is 0, so the pager does not ask for items.
                if (provider == null) {
                    return null;
                }

                if (!fragments.containsKey(position)) {
                    Fragment fragment = createFragment(media.get(position));
                    fragments.put(position, fragment);
                }
                return fragments.getValue(position);
            }

            private Fragment createFragment(IMediaCollectionProvider.Media media) {
                // Type 1 becomes a photo page and type 2 a video page; any other type yields a
                // null fragment.
                switch (media.type) {
                    case 1:
                        return PhotoFragment.Companion.create(media.id, media.resourceType);
                    case 2:
                        return VideoDialog.create(media, confirmation);
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                if (provider == null) {
                    return 0;
                } else {
                    return media.size();
                }
            }

            // A page keeps its slot only when it is still cached and the item at its cached index
            // has the same id; any other page is dropped and rebuilt by the pager.
            @Override
            public int getItemPosition(Object object) {
                if (!(object instanceof Fragment)) {
                    return PagerAdapter.POSITION_NONE;
                }
                Fragment fragment = (Fragment) object;
                Integer key = fragments.getKey(fragment);
                if (key == null) {
                    return PagerAdapter.POSITION_NONE;
                }
                // Items may have been removed since the fragment was cached, so an index past the
                // end marks the page as gone.
                if (key >= media.size()) {
                    return PagerAdapter.POSITION_NONE;
                }
                IMediaCollectionProvider.Media item = media.get(key);
                boolean same = false;

                long id = item.id;
                if (object instanceof PhotoFragment) {
                    same = ((PhotoFragment) object).getPhotoId() == id;
                } else if (object instanceof VideoDialog) {
                    same = ((VideoDialog) object).getMediaId() == id;
                }
                return same ? PagerAdapter.POSITION_UNCHANGED : PagerAdapter.POSITION_NONE;
            }

            // The cache is cleared before the pager re-queries positions, so every live fragment
            // then has no key, gets POSITION_NONE and is created again from the current list.
            @Override
            public void notifyDataSetChanged() {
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
        // Posting the dismiss and the log defers them until onStart has returned, and skips all
        // action setup, which would need the provider.
        if (provider == null) {
            viewPager.post(() -> {
                dismissAllowingStateLoss();
                CrashCollector.logException(new NullPointerException("provider is null"));
            });
            return;
        }
        viewPager.addOnPageChangeListener(this);
        viewPager.addMoveListener(this);

        if (currentPosition >= 0) {
            viewPager.setCurrentItem(currentPosition, false);
        }

        // Clearing first stops menu items from being added twice when onStart runs again after
        // onStop.
        toolbar.getMenu().clear();

        // CURRENT_USER gets set-default and delete, USER gets present, vote and the complaint
        // menu, and EVENT gets popup actions only for ContentPostEvent providers. Other types add
        // nothing here, and invalidateActions then hides the bottom bar when none of its four
        // buttons is visible.
        switch (provider.getType()) {
            case CURRENT_USER:
                setDefault.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                break;
            case USER:
                present.setVisibility(View.VISIBLE);
                vote.setVisibility(View.VISIBLE);
                toolbar.inflateMenu(R.menu.gallery);
                toolbar.setOnMenuItemClickListener(this);
                break;
            case EVENT:
                if (provider instanceof ContentPostEvent) {
                    ContentPostEvent event = (ContentPostEvent) provider;
                    Long userId = event.getUserId();
                    UserInfo author = Components.getUserStorageComponent().getUser(userId);
                    PopupMenuHelper helper = new PopupMenuHelper(toolbar.getMenu(), userId, "event_adapter", getActivity(), "Events", null, null, null);
                    // Each event action that gets this handler dismisses the gallery afterwards,
                    // since the shown event was deleted or hidden.
                    PopupMenuHelper.IAdditionalAction handler = () -> dismissAllowingStateLoss();
                    // The author sees only delete; other users can toggle notifications for the
                    // author or hide the event.
                    if (Components.getUserStorageComponent().isCurrentUser(userId)) {
                        helper.createEventActionDelete(event, "Events", handler);
                    } else {
                        helper.createEventActionToggleNotifications(author);
                        helper.createEventActionHide(event, "Events", handler);
                    }
                }
                break;
        }

        // Restores the saved bar positions first, then the titles, then the button state for the
        // page the pager ended up on.
        updateActionsState();
        setupTitle();
        setupSubtitle();
        invalidateActions(viewPager.getCurrentItem());
    }

    public MediaGalleryViewPager getViewPager() {
        return viewPager;
    }

    private void setupTitle() {
        toolbar.setTitle(provider.getTitle());
    }

    /**
     * A non-empty provider subtitle wins; otherwise a position counter is shown, e.g. page index 2
     * of 5 items passes "3" and "5" to the photos_number string, and with one or no items the
     * subtitle is cleared.
     */
    private void setupSubtitle() {
        String subtitle = provider.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            toolbar.setSubtitle(subtitle);
        } else {
            int size = media.size();
            if (size > 1) {
                int currentItem = viewPager.getCurrentItem() + 1;
                toolbar.setSubtitle(L10n.localize("photos_number", String.valueOf(currentItem), String.valueOf(size)));
            } else {
                toolbar.setSubtitle(null);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the addOnPageChangeListener call in onStart, so a stopped dialog does not
        // react to page changes.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PROVIDER_TYPE, provider.getType());
        // Only PARCEL providers are written whole; every other type is saved by id and fetched
        // again from its storage component on restore.
        if (provider.getType() == ProviderType.PARCEL) {
            outState.putParcelable(PROVIDER, (Parcelable) provider);
        } else {
            outState.putLong(PROVIDER_ID, provider.getId());

        }

        outState.putInt(CURRENT_POSITION, viewPager.getCurrentItem());
        outState.putBoolean(ACTIONS_VISIBLE, actionsVisible);
        outState.putBoolean(CONFIRMATION, confirmation);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getLong yields 0 when no id was saved, as for PARCEL providers, which ignore
            // the id.
            Long id = savedInstanceState.getLong(PROVIDER_ID);
            IMediaCollectionProvider.ProviderType type = (IMediaCollectionProvider.ProviderType) savedInstanceState.get(PROVIDER_TYPE);
            // For USER and CURRENT_USER, the stored user is used only if it implements the
            // provider interface; if no provider is found, the field keeps its old value, and when
            // that is null onStart dismisses the dialog.
            switch (type) {
                case USER:
                case CURRENT_USER:
                    Object user = Components.getUserStorageComponent().getUser(id);
                    if (user instanceof IMediaCollectionProvider) provider = (IMediaCollectionProvider) user;
                    break;
                case CHAT:
                    provider = Components.getMessageStorageComponent().getChat(id);
                    break;
                case EVENT:
                    Event event = Components.getEventsComponent().getEvent(id);
                    if (event instanceof IMediaCollectionProvider) {
                        provider = (IMediaCollectionProvider) event;
                    }
                    break;
                case PARCEL:
                    provider = (IMediaCollectionProvider) savedInstanceState.getParcelable(PROVIDER);
                    break;
            }
            if (provider != null) {
                readMedia(provider);
                currentPosition = savedInstanceState.getInt(CURRENT_POSITION);
                // The view already exists at this point, so the adapter is refreshed with the
                // restored list and the saved page is selected again.
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                    viewPager.setCurrentItem(currentPosition);
                }
                actionsVisible = savedInstanceState.getBoolean(ACTIONS_VISIBLE);
            }
            // Restored even when no provider was found.
            confirmation = savedInstanceState.getBoolean(CONFIRMATION);
        }
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the index back from the pager, so currentPosition matches what is shown before the
        // subtitle and buttons are updated.
        currentPosition = viewPager.getCurrentItem();
        setupSubtitle();
        invalidateActions(position);
    }

    private void invalidateActions(int position) {
        // Index 0 holds the default photo, because set-default moves the chosen item there, so the
        // button is disabled on that page and enabled on every other page.
        if (provider.getType() == ProviderType.CURRENT_USER) {
            if (position == 0) {
                setDefault.setEnabled(false);
                setDefault.setText("photos_default");
            } else {
                setDefault.setEnabled(true);
                setDefault.setText("photos_self_options_set_default");
            }
        }

        // Once none of the four buttons is visible, the bar is collapsed; nothing in this method
        // makes it visible again.
        if (present.getVisibility() != View.VISIBLE && vote.getVisibility() != View.VISIBLE
                && setDefault.getVisibility() != View.VISIBLE && delete.getVisibility() != View.VISIBLE) {
            bottomActions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Toggles both bars with a slide animation and flips actionsVisible to match.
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
        // Slides the toolbar up and the bottom bar down by exactly their own heights, moving them
        // just off their edges.
        toolbar.animate().translationY(-toolbar.getHeight());
        bottomActions.animate().translationY(bottomActions.getHeight());

    }

    private void showActions() {
        toolbar.animate().translationY(0);
        bottomActions.animate().translationY(0);
    }

    /**
     * Sets the bar positions without animation through MyAnimationUtils.executeBeforeDraw, because
     * the hidden case needs the measured heights of the bars, e.g. after the view is recreated
     * with actionsVisible false.
     */
    private void updateActionsState() {
        MyAnimationUtils.executeBeforeDraw(toolbar, () -> {
            if (actionsVisible) {
                toolbar.setTranslationY(0);
                bottomActions.setTranslationY(0);
            } else {
                toolbar.setTranslationY(-toolbar.getHeight());
                bottomActions.setTranslationY(bottomActions.getHeight());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buttons act only for UserInfo providers; set-default and delete cast to CurrentUserInfo,
        // since those two buttons are shown only for CURRENT_USER providers.
        if (provider instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) provider;
            switch (v.getId()) {
                case R.id.vote:
                    UserActions.sendVote(userInfo.getUserId(), true, getActivity(), "gallery");
                    break;
                case R.id.present:
                    UserActions.sendPresent(getActivity(), userInfo.getUserId(), "gallery", "gallery");
                    break;
                case R.id.set_default:
                    // Swaps the current item with index 0 after asking PhotoActions to make it the
                    // default; e.g. viewing index 3, items 0 and 3 trade places and the pager
                    // stays on index 3, which now shows the former first photo.
                    Media fragmentMedia = media.get(currentPosition);
                    Media oldFirsMedia = media.get(0);

                    PhotoActions.makeDefault((CurrentUserInfo) userInfo, fragmentMedia.id);

                    media.set(0, fragmentMedia);
                    media.set(currentPosition, oldFirsMedia);
                    adapter.notifyDataSetChanged();

                    viewPager.setCurrentItem(currentPosition);
                    break;
                case R.id.delete:
                    // After the removal, an empty list closes the gallery with the fade-out from
                    // onClose. Otherwise the position is read back from the pager, which may move
                    // back, e.g. from index 3 to 2 when the last of four items is deleted.
                    if (currentPosition < media.size()) {
                        Media mediaItem = media.get(currentPosition);
                        PhotoActions.delete((CurrentUserInfo) userInfo, mediaItem.id);

                        media.remove(mediaItem);
                        if (media.size() == 0) {
                            onClose(0, 0);
                        } else {
                            adapter.notifyDataSetChanged();
                            currentPosition = viewPager.getCurrentItem();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Files a complaint about the item now shown; the complaint item counts as handled even
        // when the provider is not a UserInfo.
        if (item.getItemId() == R.id.menu_complaint) {
            if (provider instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) provider;
                ComplaintActions.complaintOnPhoto(getContext(), userInfo.getId(), media.get(currentPosition).id);
            }
            return true;
        }
        return false;
    }

    /**
     * Bus subscriber that reloads the list when the event concerns this provider's id and the
     * provider is a USER or CURRENT_USER type.
     */
    @Subscribe
    public void handleUserInfoProfile(UserInfoEvent event) {
        if (provider == null) {
            return;
        }
        if (!event.intersect(provider.getId())) {
            return;
        }
        if (provider.getType() != ProviderType.USER && provider.getType() != ProviderType.CURRENT_USER) {
            return;
        }
        if (media.size() > currentPosition) {
            toolbar.setTitle(provider.getTitle());
            // Remembers the item being shown so the pager can stay on it after the reload; if
            // indexOf no longer finds it, the gallery falls back to index 0.
            Media oldCurrent = media.get(currentPosition);
            readMedia(provider);
            viewPager.getAdapter().notifyDataSetChanged();
            currentPosition = media.indexOf(oldCurrent);
            if (currentPosition < 0) {
                currentPosition = 0;
            }
            viewPager.setCurrentItem(currentPosition, false);
            setupSubtitle();
        }
    }

    @Override
    public void onDragEvent(float x, float y, int screenSize) {
        if (actionsVisible) {
            switchActionState();
        }
        double length = Math.sqrt(x * x + y * y);
        double relation = 1 - length / screenSize;
        // Clamps at 0, so a drag longer than screenSize cannot make alpha negative.
        relation = Math.max(0, relation);

        mediaBackground.setAlpha((float) relation);

        float sqrtAlpha = (float) Math.sqrt(relation);
        float scale = Math.max(MIN_SCALE, sqrtAlpha);

        View view = getCurrentFragmentView();
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(x);
            view.setTranslationY(y);
        }
    }

    @Override
    public void onCancel() {
        // Toggles the bars back, undoing the hide done by the first drag event, and animates the
        // background and page back to full opacity, full size and their origin.
        switchActionState();
        mediaBackground.animate().alpha(1.0f).start();

        View view = getCurrentFragmentView();
        if (view != null) {
            view.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).start();
        }
    }

    @Override
    public void onClose(int newX, int newY) {
        View view = getCurrentFragmentView();
        if (view != null) {
            // Moves the page further by the fling offset while fading it out, and dismisses when
            // the animation ends or is cancelled; with no page view the dialog dismisses at once.
            view.animate().translationXBy(newX).translationYBy(newY).setInterpolator(new DecelerateInterpolator()).alpha(0.0f).setListener(new OptionalAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    safeDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    safeDismiss();
                }
            }).start();
        } else {
            safeDismiss();
        }
    }

    private void safeDismiss() {
        // Any exception from dismissing is logged through CrashCollector and not rethrown.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    private View getCurrentFragmentView() {
        // Works only because the adapter caches fragments, so getItem returns the live page
        // instead of a new instance; the result is null when that fragment has no view yet.
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        return fragment.getView();
    }

    public boolean isCurrentFragment(Fragment fragment) {
        // Compares by identity against the cached fragment for the current page.
        Fragment item = adapter.getItem(viewPager.getCurrentItem());
        return item == fragment;
    }

    /**
     * Returns the live list the dialog mutates, not a copy.
     */
    public List<Media> getMedias() {
        return media;
    }

    /**
     * In-memory provider of type PARCEL, so onSaveInstanceState writes it whole and never needs
     * its null id.
     */
    public static class SimpleMediaCollectionProvider implements Parcelable, IMediaCollectionProvider {

        private List<Media> medias;
        private String title;
        private String subtitle;


        SimpleMediaCollectionProvider(List<Media> medias, String title, String subtitle) {
            this.medias = medias;
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public ProviderType getType() {
            return ProviderType.PARCEL;
        }

        @Override
        public List<Media> getMedia() {
            return medias;
        }

        @Override
        public Long getId() {
            return null;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubtitle() {
            return subtitle;
        }

        protected SimpleMediaCollectionProvider(Parcel in) {
            // Reads fields in the order writeToParcel writes them: list, title, subtitle; the two
            // methods must change together.
            medias = in.createTypedArrayList(Media.CREATOR);
            title = in.readString();
            subtitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(medias);
            dest.writeString(title);
            dest.writeString(subtitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SimpleMediaCollectionProvider> CREATOR = new Creator<SimpleMediaCollectionProvider>() {
            @Override
            public SimpleMediaCollectionProvider createFromParcel(Parcel in) {
                return new SimpleMediaCollectionProvider(in);
            }

            @Override
            public SimpleMediaCollectionProvider[] newArray(int size) {
                return new SimpleMediaCollectionProvider[size];
            }
        };
    }
}
