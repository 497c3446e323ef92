/*
 * Holds the signed-in user's own account state on top of `UserInfo`. That state covers familiar
 * ids, "fresh" familiars that are pushed through a processor, auth credentials, active A/B tests,
 * payer type, avatar state, a live-chat block countdown and a country that is looked up from the
 * region. The avatar-state and live-chat setters raise `MessagesUpdates` with codes 11 and 12 only
 * when the state crosses into or out of blocked. The live-chat setter also schedules a timer task
 * that later calls it again with 0. The photo setters write the main photo and the album to
 * `SelfPhotoStorage` as well. The region's country code is cached, and `setRegionId` clears that
 * cache.
 */
package drug.vokrug.objects.business;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.R;
import drug.vokrug.account.domain.Field;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.mian.friends.SortedFriendsList;
import drug.vokrug.activity.mian.wall.HardcodedMessagesConfig;
import drug.vokrug.activity.profile.photos.SelfPhotoStorage;
import drug.vokrug.auth.domain.AbTest;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.media.IMediaCollectionProvider;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.CurrentUserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReadWriteLock;

import io.reactivex.Flowable;

/**
 * Аккаунт текущего пользователя
 * Содержит информацию только о нем
 */
@Deprecated
public class CurrentUserInfo extends UserInfo {

    /**
     * Lowest payer type; `setPayerType` clamps any negative input up to this value.
     */
    public static final long POOR = 0;
	/**
	 * `isRussian` compares this against `country`, not against the region id.
	 */
	public static final String RUSSIA_REGION_ID = "0";

	/**
	 * A copy-on-write set lets callers iterate the set returned by `getFamiliars` while other
	 * threads add or remove ids.
	 */
	private final Set<Long> familiarsIds = new CopyOnWriteArraySet<>();
	private final Set<Long> freshFamiliarsIds = new CopyOnWriteArraySet<>();

	/**
	 * Seeded with an empty set, so new subscribers receive a value at once. Later emissions pass
	 * the live `freshFamiliarsIds` object itself, not a snapshot.
	 */
	private final io.reactivex.processors.BehaviorProcessor rxFreshFamiliars = io.reactivex.processors.BehaviorProcessor.createDefault(new HashSet<>());
    private AuthCredentials authInfo;
    private SearchParameters currentSearch;
	private long loginCount;
	private AvatarState avaState = AvatarState.CASUAL;
	private int timeToUnblockLiveChat = 0;
	/**
	 * Keys are only ever added here and never removed, so `isSessionInfoSet` stays true once a key
	 * has been set.
	 */
	private final Set<String> sessionInfo = new HashSet<>();
	private long payerType = POOR;
	private final SelfPhotoStorage photoStorage = new SelfPhotoStorage();
	private List<Long> editableFieldIds = new ArrayList<>();
	private Set<AbTest.Active> activeAbTests = new HashSet<>();
	private String country;
	/**
	 * An empty string means the country has not been resolved yet; `getRegionCountry` fills it in
	 * and `setRegionId` resets it.
	 */
	private String regionCountry = "";

	public enum AvatarState {
	    CASUAL,     // Обычное состояние
		BLOCKED,    // Заблокирован
		UPLOADING   // Загружается
    }

	/**
	 * Created without a default, so subscribers to `getActiveAbTestsFlow` see nothing until the
	 * first `setActiveAbTests`.
	 */
	private final io.reactivex.processors.BehaviorProcessor activeAbTestsProcessor = io.reactivex.processors.BehaviorProcessor.create();

	private final HardcodedMessagesConfig hardcodedWallMessages;

    public CurrentUserInfo(long id, ReadWriteLock lock, AppStateComponent appState) {
        super(id, lock);
        // Parsed once when the object is built; config changes made later are not picked up by
        // this instance.
        hardcodedWallMessages = Config.WALLS_LIMIT_MESSAGES_TO_HARDCODED.objectFromJson(HardcodedMessagesConfig.class);
    }

	private String getRegionCountry() {
		if (!regionCountry.isEmpty()) {
			return regionCountry;
		} else {
			// If the lookup returns null, the cache stays empty and the next call tries again.
			RegionInfo regionInfo = Components.getRegionsComponent().getParentCountryRegion(getRegionId());
			if (regionInfo != null) {
				regionCountry = regionInfo.getCode();
			}
			return regionCountry;
		}
	}

	public Set<AbTest.Active> getActiveAbTests() {
		return activeAbTests;
	}

	public Flowable<Set<AbTest.Active>> getActiveAbTestsFlow() {
		return activeAbTestsProcessor;
	}

    public AuthCredentials getAuthInfo() {
        return authInfo;
    }

    /**
     * The search the user last made, carried over when the user object is replaced.
     */
    public SearchParameters getCurrentSearch() {
        return currentSearch;
    }

    public void setCurrentSearch(SearchParameters currentSearch) {
        this.currentSearch = currentSearch;
    }

    /**
     * Whether the current user moderates, as the account use cases tell it.
     */
    public boolean isModerator() {
        return CurrentUserUtils.isModerator();
    }

	@Deprecated
    public int getColorOfRelation(Long user, Context context) {
        // The user's own id gets the brand tint. A friend gets the brand tint when online and the
        // red tint when offline. Anyone else gets the on-surface tint.
        if (user.equals(getId())) {
            return ContextUtilsKt.getAttrColor(context, R.attr.themeTintsBrand);
        } else {
            UsersRepository usCmp = Components.getUserStorageComponent();
			IFriendsUseCases friendsInteractor = Components.getFriendsUseCases();
            if (usCmp != null && friendsInteractor.isFriend(user)) {
                if (usCmp.getUser(user).isOnline()) {
					return ContextUtilsKt.getAttrColor(context, R.attr.themeTintsBrand);
                } else {
					return ContextUtilsKt.getAttrColor(context, R.attr.themeTintsRed);
                }
            }
			return ContextUtilsKt.getAttrColor(context, R.attr.themeOnSurfaceHigh);
        }
    }

    public String getCountry() {
		// Mapping null to "" lets `trySetCountryFromRegionCountry` treat "never set" and "empty"
		// the same way.
		return country != null ? country : "";
	}

	public Set<Long> getFamiliars() {
		return familiarsIds;
	}

	public Set<Long> getFreshFamiliars() {
		return freshFamiliarsIds;
	}

	public Flowable<Set<Long>> getFreshFamiliarsFlow() {
		return rxFreshFamiliars;
	}

	public long getLoginCount() {
		return loginCount;
	}

	public long getPayerType() {
		return payerType;
	}

    public SelfPhotoStorage getPhotoStorage() {
        return photoStorage;
    }

    @Override
    public IMediaCollectionProvider.ProviderType getType() {
        return IMediaCollectionProvider.ProviderType.CURRENT_USER;
    }

	public boolean hasEditableField(Field field) {
		return editableFieldIds.contains(field.getId());
	}

	public boolean isInfoSet() {
		// All three texts must be non-empty; one blank field makes the result false.
		boolean isSetStatus = !TextUtils.isEmpty(getStatus());
		boolean isSetAbout = !TextUtils.isEmpty(getAbout());
		boolean isSetInterests = !TextUtils.isEmpty(getInterests());
		return isSetStatus && isSetAbout && isSetInterests;
	}

	public boolean isRussian() {
		return RUSSIA_REGION_ID.equals(country);
	}

	public boolean isSessionInfoSet(String id) {
		return sessionInfo.contains(id);
	}

	@Override
	public long setPhotoId(Long newAvatar) {
		// The public override always passes `false`, so every outside change to the main photo is
		// also written to `photoStorage`.
		return setPhotoId(newAvatar, false);
	}

	@Override
	public void setPhotos(List<Long> photos) {
		setPhotos(photos, false);
	}

	@Override
	public void setRegionId(String regionId) {
		super.setRegionId(regionId);
		// Clears the cached country code so that the next `getRegionCountry` resolves it for the
		// new region.
		regionCountry = "";
	}

	public boolean addFamiliar(Long familiar) {
		return familiarsIds.add(familiar);
	}

	public boolean addFreshFamiliar(long familiar) {
		boolean result = freshFamiliarsIds.add(familiar);
		// Emits even when `add` returned false for a duplicate, so subscribers can receive the
		// same contents again.
		rxFreshFamiliars.onNext(freshFamiliarsIds);
		return result;
	}

	public void removeFromFamiliars(Long familiar) {
		familiarsIds.remove(familiar);
	}

	public void removeFromFreshFamiliars(long familiar) {
		freshFamiliarsIds.remove(familiar);
		// Emits even if the id was not in the set.
		rxFreshFamiliars.onNext(freshFamiliarsIds);
	}

	public void setActiveAbTests(Set<AbTest.Active> activeAbTests) {
		// Stores the caller's set by reference and then pushes it to subscribers of
		// `getActiveAbTestsFlow`.
		this.activeAbTests = activeAbTests;
		activeAbTestsProcessor.onNext(activeAbTests);
	}

	public void setAuthInfo(AuthCredentials authInfo) {
		this.authInfo = authInfo;
	}

	public void setAvaState(AvatarState newState) {
		// Only moves into or out of `BLOCKED` raise message 11: the value is 1 when entering and 0
		// when leaving. For example, `CASUAL`→`UPLOADING` raises nothing, `CASUAL`→`BLOCKED`
		// raises (11, 1), and `BLOCKED`→`CASUAL` raises (11, 0). The check must run before
		// `avaState` is overwritten.
		if (avaState == newState) {
			return;
		}

		if (avaState == AvatarState.BLOCKED || newState == AvatarState.BLOCKED) {
			MessagesUpdates mu = new MessagesUpdates();
			if (avaState != AvatarState.BLOCKED) {
				mu.addMessage(11, 1);
			} else {
				mu.addMessage(11, 0);
			}
			mu.raiseUpdate();
		}
		avaState = newState;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEditableFieldIds(List<Long> editableFieldIds) {
		this.editableFieldIds = editableFieldIds;
	}

	public void setLoginCount(long loginCount) {
		this.loginCount = loginCount;
	}

	public void setPayerType(long payerType) {
		// Example: -3 is stored as `POOR` (0), while 2 is stored unchanged.
		this.payerType = payerType < 0 ?POOR:payerType;
	}

    public void setPhotosData(Long[] photos) {
        // Example: [5, 7, 9] gives main photo 5 and album [7, 9]. [5] gives main photo 5 and an
        // empty, immutable album. [] clears the main photo and empties the album.
        if (photos.length == 0) {
			setPhotoId(null);
		} else if (photos.length > 0) {
			setPhotoId(photos[0]);
        }
        List<Long> newAlbum = photos.length > 1 ? new ArrayList<>(photos.length - 1) : Collections.emptyList();
        if (photos.length > 1) {
			newAlbum.addAll(Arrays.asList(photos).subList(1, photos.length));
		}
        setPhotos(newAlbum);
    }

	public void setSessionInfo(String key) {
		sessionInfo.add(key);
	}

	public void setTimeToUnblockLiveChat(int timeToUnblockLiveChat) {
		MessagesUpdates mu = new MessagesUpdates();
		// The timer is scheduled only when the value moves from ≤0 to >0. For example, 5 schedules
		// the task after (5 + 1) × 60000 = 360000 ms and raises (12, 5). Changing 5 to 3 while the
		// block is active neither reschedules the task nor adds a message. `raiseUpdate` runs in
		// every case, even when no message was added.
		if (this.timeToUnblockLiveChat < 1 && timeToUnblockLiveChat > 0) {
			// delay is given in minutes, one extra minute is added
			Components.getTimerComponent().schedule(new UnblockLiveChatTask(), (timeToUnblockLiveChat + 1) * 60000L);
			mu.addMessage(12, timeToUnblockLiveChat);
		} else if (this.timeToUnblockLiveChat > 0 && timeToUnblockLiveChat < 1) {
			mu.addMessage(12, 0);
		}
		mu.raiseUpdate();
		// Assigned last because both comparisons above need the old value.
		this.timeToUnblockLiveChat = timeToUnblockLiveChat;
	}

	/**
	 * Fires when the live chat block has run out: the block ends, which raises the update with 0.
	 */
	private class UnblockLiveChatTask extends java.util.TimerTask {
		@Override
		public void run() {
			// Passing 0 takes the ">0 to <1" branch, which raises (12, 0) and clears the
			// countdown.
			setTimeToUnblockLiveChat(0);
		}
	}

	public long swapToDefault(long newMainId) {
		// Example: main photo 3, album [4, 5] and new main photo 5 give main photo 5 and album [3,
		// 4], and the method returns 3.
		long currentMainId = getPhotoId();

		setPhotoId(newMainId);

		List<Long> albumList = new ArrayList<>(getPhotos());
		// Because the argument is a primitive `long`, it boxes to `Long`, and this calls
		// `remove(Object)` by value rather than removing by index.
		albumList.remove(newMainId);
		albumList.add(0, currentMainId);
		setPhotos(albumList);

		return currentMainId;
	}

	public void trySetCountryFromRegionCountry() {
		// Fills the country only when it is unset; an explicitly set country is never replaced.
		if (getCountry().isEmpty()) {
			setCountry(getRegionCountry());
		}
	}

	private long setPhotoId(Long newAvatar, boolean skipStorage) {
		// Returns early when the new avatar equals the current non-null one, so neither the
		// superclass nor the storage is touched. A null avatar always falls through.
		if (newAvatar != null && getPhotoId() == newAvatar) {
			return newAvatar;
		}
		Long photoId = super.setPhotoId(newAvatar);
		if (!skipStorage) {
			// Pairs the id returned by the superclass with the current album, so the storage holds
			// both together.
			photoStorage.setData(photoId, getPhotos());
		}
		return photoId;
	}

	private void setPhotos(List<Long> photos, boolean skipStorage) {
		super.setPhotos(photos);
		if (!skipStorage) {
			photoStorage.setData(getPhotoId(), photos);
		}
	}

	/**
	 * The friends list as FriendsListSortTask last sorted it into groups, kept for the friends
	 * screens that show it when they resume; null before the first sort.
	 */
	private volatile SortedFriendsList lastSortedList;

	/**
	 * Read by `getSortedFriendList`; the field being `volatile` makes a list set on one thread
	 * visible to readers on other threads.
	 */
	public void setLastSortedList(SortedFriendsList list) {
		this.lastSortedList = list;
	}

	public SortedFriendsList getSortedFriendList() {
		return lastSortedList;
	}
}
