/*
 * Shows a provider's media as a full-screen, swipeable dialog gallery, one child fragment per item
 * (photo or video), with a toolbar and a bottom action bar whose buttons depend on the provider
 * type. The caller sets the provider with setImageProvider or setMedias before showing. That
 * copies the items into the local media list and picks the start index. onCreateView builds the
 * pager adapter over that list, and onStart wires listeners, menu and buttons. State is saved as
 * the provider type plus an id or the parcelled provider, and rebuilt in onViewStateRestored.
 * Button clicks and user-info events change media and then call notifyDataSetChanged, while drag
 * callbacks from the pager fade, shrink and finally close the gallery.
 */
package drug.vokrug.views;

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
import drug.vokrug.activity.chat.video.VideoFragment;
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
import drug.vokrug.system.chat.IMediaCollectionProvider;
import drug.vokrug.utils.BidiMap;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.widget.UpdatableDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryFragment extends UpdatableDialogFragment implements ViewPager.OnPageChangeListener,
		Toolbar.OnMenuItemClickListener, View.OnClickListener, MediaGalleryViewPager.OnDragListener {
	public static final String TAG = "photo_gallery";
	/**
	 * Also the saved-state key for the confirmation flag, which is passed to every video page
	 * created by the adapter.
	 */
	public static final String CONFIRMATION = "confirmation";

	private static final String CURRENT_POSITION = "currentItem";
	private static final String PROVIDER_TYPE = "type";
	private static final String PROVIDER_ID = "id";
	private static final String PROVIDER = "provider";
	private static final String ACTIONS_VISIBLE = "actionsVisible";
	/**
	 * Lower bound for the page scale while dragging, so the page never shrinks below 80% even when
	 * the drag fraction reaches 0.
	 */
	private static final float MIN_SCALE = 0.8f;
	/**
	 * Full alpha and full scale, restored when a drag is cancelled.
	 */
	private static final float MAX_VALUE = 1.f;

	private final boolean developer = false;

	private MediaGalleryViewPager viewPager;
	private View bottomActions;
	private View present;
	private TextView setDefault;
	private View delete;
	private View vote;
	private View mediaBackground;
	private View root;
	private Toolbar toolbar;

	/**
	 * Index in media of the page on screen; set-default, delete, the complaint menu and the
	 * user-info handler all read it.
	 */
	private int currentPosition;
	private IMediaCollectionProvider provider;
	private FragmentStatePagerAdapter adapter;
	private boolean confirmation;
	/**
	 * Local copy of the provider's items, and the list the adapter reads; reordering or removing
	 * here changes the pages without changing the provider's own list.
	 */
	private List<IMediaCollectionProvider.Media> media = new ArrayList<>();

	private boolean actionsVisible = true;

	public MediaGalleryFragment() {
	}

	/**
	 * Scans every item, so if several share the id the last match wins; with no match the gallery
	 * starts at 0. Example: ids [5, 9, 12] and currentMediaId 9 give currentPosition 1.
	 */
	public void setImageProvider(IMediaCollectionProvider provider, Long currentMediaId) {
		this.provider = provider;
		readMedia(provider);
		currentPosition = 0;
		for(int i = 0; i < media.size(); i++) {
			if(media.get(i).id == currentMediaId) {
				currentPosition = i;
			}
		}
	}

	/**
	 * -1 as the start id leaves the gallery at the first item unless an item's id is -1.
	 */
	public void setMedias(List<IMediaCollectionProvider.Media> medias, String title, String subtitle) {
		setImageProvider(new SimpleMediaCollectionProvider(medias, title, subtitle), -1L);
	}

	public void setConfirmation(boolean confirmation) {
		this.confirmation = confirmation;
	}

	/**
	 * Clears before copying, so repeated calls replace the list rather than append to it.
	 */
	public void readMedia(IMediaCollectionProvider provider) {
		media.clear();
		for(IMediaCollectionProvider.Media m : provider.getMedia()) {
			media.add(m);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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

		// The back arrow closes the gallery unless the fragment is already detached.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isDetached()) {
					dismissAllowingStateLoss();
				}
			}
		});
		mediaBackground = root.findViewById(R.id.media_background);
		// Created fragments are cached per position in a two-way map: getItem returns the same
		// instance for repeated lookups, and getKey lets getItemPosition map a fragment back to
		// its index.
		adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
			private final BidiMap<Integer, Fragment> fragments = new BidiMap<>();

			@Override
			public Fragment getItem(int position) {
				Fragment fragment = null;
				// With no provider no fragment is built; getCount is then 0, so the pager should
				// not ask for pages.
				if (provider != null) {
					if (!fragments.containsKey(position)) {
						final IMediaCollectionProvider.Media media = MediaGalleryFragment.this.media.get(position);
						fragment = createFragment(media);
						fragments.put(position, fragment);
					}
					fragment = fragments.getValue(position);
				}
				return fragment;
			}

			// Type 1 builds a photo page, type 2 a video page; any other type yields null.
			private Fragment createFragment(IMediaCollectionProvider.Media media) {
				Fragment fragment = null;
				switch (media.type) {
					case 1: // photo
						fragment = PhotoFragment.create(media.id, media.resourceType, provider.getType());
						break;
					case 2: // video
						fragment = VideoFragment.create(media, confirmation);
						break;
				}
				return fragment;
			}

			@Override
			public int getCount() {
				return provider == null ? 0 : media.size();
			}

			// A page is kept only when its cached index is still in range and the id of the media
			// at that index matches the fragment's own id; anything else returns POSITION_NONE so
			// the pager drops it.
			@Override
			public int getItemPosition(Object object) {
				if (!(object instanceof Fragment)) {
					return PagerAdapter.POSITION_NONE;
				}

				Integer index = fragments.getKey((Fragment) object);
				if (index == null) {
					return PagerAdapter.POSITION_NONE;
				}

				if (index >= media.size()) {
					return PagerAdapter.POSITION_NONE;
				}

				long mediaId = media.get(index).id;

				if (object instanceof PhotoFragment) {
					if (((PhotoFragment) object).getPhotoId() == mediaId) {
						return PagerAdapter.POSITION_UNCHANGED;
					}
				} else if (object instanceof VideoFragment) {
					if (((VideoFragment) object).getMediaId() == mediaId) {
						return PagerAdapter.POSITION_UNCHANGED;
					}
				}

				return PagerAdapter.POSITION_NONE;
			}

			// The cache is emptied before the pager re-queries positions, so pages are rebuilt
			// from the reordered or shortened media list instead of reusing fragments bound to old
			// indexes.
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
		// The provider may still be null here after a restore that found nothing. Dismissing is
		// posted to the pager's queue rather than run inside onStart.
		if(provider == null) {
			// Без провайдера показывать нечего - закрываем фрагмент и логируем ошибку
			viewPager.post(new Runnable() {
				@Override
				public void run() {
					dismissAllowingStateLoss();
                    CrashCollector.logException(new NullPointerException("provider is null"));
				}
			});
		} else {
			viewPager.addOnPageChangeListener(this);
			viewPager.addMoveListener(this);
			// The pager starts at the saved or requested index.
			if (currentPosition >= 0) {
				viewPager.setCurrentItem(currentPosition, false);
			}
			// The menu is cleared first because onStart can run many times and would otherwise add
			// the gallery menu again.
			toolbar.getMenu().clear();
			// USER shows present and vote plus the complaint menu. CURRENT_USER shows set-default
			// and delete. EVENT builds a menu for a content post: delete for the user's own post,
			// otherwise notification toggle and hide, each closing the gallery afterwards. Other
			// types add nothing.
			switch (provider.getType()) {
				case USER:
					present.setVisibility(View.VISIBLE);
					vote.setVisibility(View.VISIBLE);
					toolbar.inflateMenu(R.menu.gallery);
					toolbar.setOnMenuItemClickListener(this);
					break;
				case CURRENT_USER:
					setDefault.setVisibility(View.VISIBLE);
					delete.setVisibility(View.VISIBLE);
					break;
				case EVENT:
					if (provider instanceof ContentPostEvent) {
						Event event = (Event) provider;
						Long uid = event.getUserId();
						UserInfo user = Components.getUserStorageComponent().getUser(uid);
						PopupMenuHelper menuHelper = new PopupMenuHelper(toolbar.getMenu(), uid, "event_adapter", getActivity(), "Events");
						PopupMenuHelper.IAdditionalAction additionalAction = new PopupMenuHelper.IAdditionalAction() {
							@Override
							public void run() {
								dismissAllowingStateLoss();
							}
						};
						if (Components.getUserStorageComponent().isCurrentUser(uid)) {
							menuHelper.createEventActionDelete(event, "Events", additionalAction);
						} else {
							menuHelper.createEventActionToggleNotifications(user);
							menuHelper.createEventActionHide(event, "Events", additionalAction);
						}
					}
					break;
			}
			// Subtitle and action state read the pager's current item, so they run after
			// setCurrentItem above.
			updateActionsState();
			setupTitle();
			setupSubtitle();
			invalidateActions(viewPager.getCurrentItem());
		}
	}

	public MediaGalleryViewPager getViewPager() {
		return viewPager;
	}

	private void setupTitle() {
		toolbar.setTitle(provider.getTitle());
	}

	/**
	 * A provider subtitle always wins. Otherwise a counter is shown only for more than one item,
	 * for example current item 1 of 5 gives the arguments "2" and "5"; a single item clears the
	 * subtitle.
	 */
	private void setupSubtitle() {
		final CharSequence subtitle = provider.getSubtitle();
		if(!TextUtils.isEmpty(subtitle)) {
			toolbar.setSubtitle(subtitle);
		} else {
			int total = this.media.size();
			if (total > 1) {
				int currentIndex = viewPager.getCurrentItem() + 1;
				toolbar.setSubtitle(L10n.localize("photos_number", String.valueOf(currentIndex), String.valueOf(total)));
			} else {
				toolbar.setSubtitle(null);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		viewPager.removeOnPageChangeListener(this);
	}

	/**
	 * PARCEL providers are stored whole, other types only by id and fetched again from the storage
	 * components on restore. A provider must be set before this runs.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(PROVIDER_TYPE, provider.getType());
		if(provider.getType() == IMediaCollectionProvider.ProviderType.PARCEL) {
			outState.putParcelable(PROVIDER, (Parcelable) provider);
		} else {
			outState.putLong(PROVIDER_ID, provider.getId());
		}
		outState.putInt(CURRENT_POSITION, viewPager.getCurrentItem());
		outState.putBoolean(ACTIONS_VISIBLE, actionsVisible);
		outState.putBoolean(CONFIRMATION, confirmation);
	}

	/**
	 * If the lookup by id finds nothing, the provider is left as it was, and onStart closes the
	 * gallery when it is null.
	 */
	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// For PARCEL state no id was stored, so this reads Bundle's default of 0, which that
			// case does not use.
			Long providerId = savedInstanceState.getLong(PROVIDER_ID);
			IMediaCollectionProvider.ProviderType providerType = (IMediaCollectionProvider.ProviderType) savedInstanceState.get(PROVIDER_TYPE);
			switch (providerType) {
				case USER:
				case CURRENT_USER:
					provider = Components.getUserStorageComponent().getUser(providerId);
					break;
				case CHAT:
					provider = Components.getMessageStorageComponent().getChat(providerId);
					break;
				case EVENT:
					Event event = Components.getEventsComponent().getEvent(providerId);
					if (event instanceof ContentPostEvent) {
						provider = (ContentPostEvent) event;
					}
					break;
				case PARCEL:
					provider = (IMediaCollectionProvider) savedInstanceState.getParcelable(PROVIDER);
					break;
			}
			if (provider != null) {
				readMedia(provider);
				currentPosition = savedInstanceState.getInt(CURRENT_POSITION);
				// The pager exists only once the view is created; when it does, the adapter is
				// refreshed so its pages match the re-read list.
				if (viewPager != null && viewPager.getAdapter() != null) {
					viewPager.getAdapter().notifyDataSetChanged();
					viewPager.setCurrentItem(currentPosition);
				}
				// The bar visibility is restored only with a provider, while confirmation is
				// restored in every case.
				actionsVisible = savedInstanceState.getBoolean(ACTIONS_VISIBLE);
			}
			confirmation = savedInstanceState.getBoolean(CONFIRMATION);
		}
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = viewPager.getCurrentItem();
		setupSubtitle();
		invalidateActions(position);
	}

	/**
	 * The first item is the current default photo, so its set-default button is disabled. The
	 * bottom bar is hidden when none of the four buttons is visible; nothing here shows it again.
	 */
	private void invalidateActions(int position) {
		if (provider.getType() == IMediaCollectionProvider.ProviderType.CURRENT_USER) {
			if (position == 0) {
				setDefault.setEnabled(false);
				setDefault.setText("photos_default");
			} else {
				setDefault.setEnabled(true);
				setDefault.setText("photos_self_options_set_default");
			}
		}
		if (present.getVisibility() != View.VISIBLE
                && vote.getVisibility() != View.VISIBLE
                && setDefault.getVisibility() != View.VISIBLE
                && delete.getVisibility() != View.VISIBLE) {
			bottomActions.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * The flag flips after the animation starts, so it always describes the state the bars are
	 * moving to.
	 */
	public void switchActionState() {
		if (actionsVisible) {
			hideActions();
		} else {
			showActions();
		}
		actionsVisible = !actionsVisible;
	}

	/**
	 * The toolbar slides up and the bottom bar slides down, each by its own height, moving them
	 * out of view.
	 */
	private void hideActions() {
		toolbar.animate().translationY(-toolbar.getHeight());
		bottomActions.animate().translationY(bottomActions.getHeight());
	}

	private void showActions() {
		toolbar.animate().translationY(0);
		bottomActions.animate().translationY(0);
	}

	/**
	 * Runs through MyAnimationUtils.executeBeforeDraw and reads the bar heights then, applying the
	 * saved visibility at once without animation.
	 */
	private void updateActionsState() {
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
		// Every button here acts only when the provider is a UserInfo.
		if (!(provider instanceof UserInfo)) return;
        UserInfo user = (UserInfo) provider;
		switch (v.getId()) {
			case R.id.present:
				UserActions.sendPresent(getActivity(), user.getUserId(), "gallery", "gallery");
				break;
			// Swaps the chosen item with the first. Example: [a, b, c, d] at index 3 becomes [d,
			// b, c, a], and the pager stays on 3, now showing a. The cast relies on this button
			// being shown only for CURRENT_USER.
			case R.id.set_default: //Сделать главным
				IMediaCollectionProvider.Media willBeDefault = media.get(currentPosition);
				IMediaCollectionProvider.Media currentDefault = media.get(0);
				MyProfileDataFragment.PhotoActions.makeDefault((CurrentUserInfo) user, willBeDefault.id);
				media.set(0, willBeDefault);
				media.set(currentPosition, currentDefault);
				adapter.notifyDataSetChanged();
				viewPager.setCurrentItem(currentPosition);
				break;
			case R.id.vote:
				UserActions.sendVote(user.getUserId(), true, getActivity(), "gallery");
				break;
			case R.id.delete: //Удалить
				// Stops a delete when the index is past the end of the list.
				if (currentPosition >= media.size()) {
					break;
				}
				IMediaCollectionProvider.Media toDelete = media.get(currentPosition);
				MyProfileDataFragment.PhotoActions.delete((CurrentUserInfo) user, toDelete.id);
				// The gallery closes with no slide when the last item goes; otherwise the pager is
				// refreshed and the index is read back from it.
				media.remove(toDelete);
				if (media.size() == 0) {
					onClose(0, 0);
				} else {
					adapter.notifyDataSetChanged();
					currentPosition = viewPager.getCurrentItem();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_complaint:
				if(provider instanceof UserInfo) {
					UserInfo user = (UserInfo)provider;
					// The complaint is made against the item now on screen.
					ComplaintActivity.startPhotoComplaint(getContext(), user.getId(), media.get(currentPosition).id, false);
				}
				return true;
			default:
				break;
		}

		return false;
	}

	/**
	 * Otto delivers user-info updates here, and only USER and CURRENT_USER galleries react. The
	 * page on screen is kept by finding the same Media object in the re-read list, with 0 as the
	 * fallback when it is gone.
	 */
	@Subscribe
	public void handleUserInfoProfile(UserInfoEvent e) {
		if (provider == null ||
				(provider.getType() != IMediaCollectionProvider.ProviderType.USER
				&& provider.getType() != IMediaCollectionProvider.ProviderType.CURRENT_USER)) {
			return;
		}
		if (e.intersect(provider.getId())) {
			toolbar.setTitle(provider.getTitle());
			IMediaCollectionProvider.Media currentMedia = media.get(currentPosition);
			readMedia(provider);
			viewPager.getAdapter().notifyDataSetChanged();
			currentPosition = media.indexOf(currentMedia);
			if(currentPosition < 0) {
				currentPosition = 0;
			}
			viewPager.setCurrentItem(currentPosition, false);
			setupSubtitle();
		}
	}

	/**
	 * The bars hide once, when a drag starts. fraction = 1 - distance / maxDiff, floored at 0.
	 * Example: diffX 30, diffY 40, maxDiff 200 give distance 50, fraction 0.75, background alpha
	 * 0.75 and scale sqrt(0.75) ≈ 0.87. At distance 180 the fraction is 0.1, and its root 0.32 is
	 * raised to 0.8.
	 */
	@Override
	public void onDragEvent(float diffX, float diffY, int maxDiff) {
		if (actionsVisible) {
			switchActionState();
		}
		double absoluteDiff = Math.sqrt(diffX * diffX + diffY * diffY);
		double fraction = Math.max(0, 1 - absoluteDiff / maxDiff);
		mediaBackground.setAlpha((float) fraction);
		float scale = Math.max(MIN_SCALE, (float) Math.sqrt(fraction));
		View view = getCurrentFragmentView();
		if (view != null) {
			view.setScaleX(scale);
			view.setScaleY(scale);
			view.setTranslationX(diffX);
			view.setTranslationY(diffY);
		}
	}

	/**
	 * Toggles the bars, which brings back the ones the drag hid, and animates the background and
	 * page back to full alpha, full scale and no offset.
	 */
	@Override
	public void onCancel() {
		switchActionState();
		mediaBackground.animate().alpha(MAX_VALUE).start();
		View view = getCurrentFragmentView();
		if (view != null) {
			view.animate().scaleX(MAX_VALUE).scaleY(MAX_VALUE).translationX(0).translationY(0).start();
		}
	}

	/**
	 * The page keeps sliding by the given offset while it fades. The gallery closes whether the
	 * animation ends or is cancelled, and at once when no page view exists.
	 */
	@Override
	public void onClose(int moveX, int moveY) {
		View currentView = getCurrentFragmentView();
		if (currentView != null) {
			currentView
					.animate()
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
						public void onAnimationCancel(Animator animator) {
							dismissAllowingStateLoss();
						}
					}).start();
		} else {
			dismissAllowingStateLoss();
		}
	}

	/**
	 * Goes through adapter.getItem, which returns the cached fragment for that position or creates
	 * and caches one.
	 */
	private View getCurrentFragmentView() {
		return adapter.getItem(viewPager.getCurrentItem()).getView();
	}

	/**
	 * Compares by identity against the cached fragment for the current page.
	 */
	public boolean isCurrentFragment(Fragment fragment) {
		return adapter.getItem(viewPager.getCurrentItem()) == fragment;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<IMediaCollectionProvider.Media> getMedias() {
		return media;
	}

	/**
	 * PARCEL-typed provider holding a plain list, title and subtitle. Its id is null, so saved
	 * state keeps the whole object instead of an id.
	 */
	public static class SimpleMediaCollectionProvider implements Parcelable, IMediaCollectionProvider {
		private List<IMediaCollectionProvider.Media> medias;
		private String title;
		private String subtitle;

		SimpleMediaCollectionProvider(List<IMediaCollectionProvider.Media> medias, String title, String subtitle) {
			this.medias = medias;
			this.title = title;
			this.subtitle = subtitle;
		}

		@Override
		public ProviderType getType() {
			return ProviderType.PARCEL;
		}

		@Override
		public Long getId() {
			return null;
		}

		@Override
		public List<Media> getMedia() {
			return medias;
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public String getSubtitle() {
			return subtitle;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Reads fields in the same order writeToParcel writes them: list, title, subtitle.
		 */
		protected SimpleMediaCollectionProvider(Parcel in) {
			this.medias = in.createTypedArrayList(Media.CREATOR);
			this.title = in.readString();
			this.subtitle = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(medias);
			dest.writeString(title);
			dest.writeString(subtitle);
		}

		public static final Parcelable.Creator<SimpleMediaCollectionProvider> CREATOR = new Parcelable.Creator<SimpleMediaCollectionProvider>() {
			@Override
			public SimpleMediaCollectionProvider createFromParcel(Parcel source) {
				return new SimpleMediaCollectionProvider(source);
			}

			@Override
			public SimpleMediaCollectionProvider[] newArray(int size) {
				return new SimpleMediaCollectionProvider[size];
			}
		};
	}
}
