/*
 * Holds the in-memory UserInfo objects for the signed-in session: a size-bounded LRU cache of
 * users keyed by id, the friend id list, and the current user, which is kept outside the cache and
 * mirrored into StateComponent. Looking up an unknown id through getUser creates a placeholder
 * entry and sends one UserSmallInfoCommand for it, and currentRequests stops duplicate requests
 * while one is in flight. Friends cost nothing against the cache size and are put back when
 * evicted, so every change to the friend list removes and re-inserts the affected cache entries.
 * Other code observes per-user changes through a PublishSubject filtered by id.
 */
package drug.vokrug.system.component;

import androidx.collection.LruCache;
import drug.vokrug.server.data.CommandQueueComponent;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.events.IEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.app.DVApplication;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.command.UserSmallInfoCommand;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.payments.impl.Billing;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserScope
public class UserStorageComponent extends CoreComponent{
	/**
	 * Key under which the current friend count is reported to CrashCollector on friend-list
	 * changes.
	 */
	public static final String CRASH_STATS_FRIENDS_KEY = "FriendsCount";
	/**
	 * Capacity comes from Config; only non-friend entries count toward it.
	 */
	private final LruCache<Long, UserInfo> users;
	private volatile CurrentUserInfo currentUser;
	private final CopyOnWriteArrayList<Long> friends;
	/**
	 * Ids whose UserSmallInfoCommand is still awaiting a reply; each id leaves on reply, server
	 * error or timeout.
	 */
	private Queue<Long> currentRequests;
	
	final CommandQueueComponent commandQueue;
	final StateComponent state;
	final Billing billing;
	final InvitesComponent invites;
	private final TimerComponent timer;
	private ReadWriteLock dataChangeLock;
	/**
	 * Id that isSystemUser treats as the system account until setSystemUserId changes it.
	 */
	private Long systemUserId = 1L;
	
	/**
	 * Delivers only to subscribers present when notifyUserChange is called; nothing is replayed to
	 * later subscribers.
	 */
	private final PublishSubject<UserInfo> rxUsers = PublishSubject.create();
	
	@Inject
	public UserStorageComponent(CurrentUserInfo currentUser, ReadWriteLock dataChangeLock, CommandQueueComponent commandQueue, StateComponent state, Billing billing, InvitesComponent invites, TimerComponent timer) {
		super();
		users = newCache();
		friends = new CopyOnWriteArrayList<Long>();
		currentRequests = new ConcurrentLinkedQueue<Long>();
		
		this.dataChangeLock = dataChangeLock; 
		this.commandQueue = commandQueue;
		this.state = state;
		this.billing = billing;
		this.invites = invites;
		this.timer = timer;

		// Runs last because it uses timer, billing, invites and state; with no previous current
		// user, no search is carried over.
		setCurrentUser(currentUser);
	}

	@Override
	public void destroy() {
		clearAll();
	}

	private void clearAll() {
		currentUser = null;
		// Friend entries are dropped with remove(), which entryRemoved does not treat as eviction,
		// and the list is cleared before evictAll; otherwise entryRemoved would put evicted
		// friends straight back.
		for (Long id : friends) users.remove(id);
		friends.clear();
		users.evictAll();
		// A negative id makes StateComponent remove the saved profile and credentials.
		state.setUser(-1, "",null);
	}

	@NotNull
    public UserInfo getUser(@NotNull Long uid){
		// The current user is never looked up in or added to the cache.
		if(isCurrentUser(uid)){
			return currentUser;
		}else{
			UserInfo u = users.get(uid);
			// A miss stores an empty placeholder at once and requests its data, so repeated calls
			// return the same object and send no new request while it stays cached.
			if(u == null){
				u = new UserInfo(uid, dataChangeLock);
				store(u);
				sendRequest(uid);
			}
			return u;
		}
	}

	@Nullable
    public UserInfo getUserWithoutCreate(@NotNull Long uid) {
		if(isCurrentUser(uid)){
			return currentUser;
		} else {
		    return users.get(uid);
		}
	}
	
	private void sendRequest(final Long uid) {
		if(currentRequests.contains(uid)) return;
		// Ids below zero are never requested; zero and positive ids are.
		if(uid < 0) return;
		currentRequests.add(uid);
		// The callbacks only release the id; the reply's data is not handled here.
		new UserSmallInfoCommand(uid).send(new Command.OnParseFinished(){

			private void removeFromRequests(){
				currentRequests.remove(uid);
			}
			
			@Override
			public void timeout() {
				removeFromRequests();
			}

			@Override
			public void serverError(long errorCode) {
				removeFromRequests();
			}

			@Override
			public void onParseFinished(long commandId, Object[] results) {
				removeFromRequests();
			}
			
		});
	}

	/**
	 * Same as getUser, but a miss only creates and caches the placeholder, with no server request.
	 */
	public UserInfo getOrCreateUser(long uid){
		if(isCurrentUser(uid)){
			return currentUser;
		}else{
			UserInfo u = users.get(uid);
			if(u == null){
				u = new UserInfo(uid, dataChangeLock);
				users.put(uid, u);
			}
			return u;
		}
	}
	
	public UserInfo newUserForCache(long uid) {
	    // The returned object is not put in the cache; pass it to cache or store to keep it.
	    return new UserInfo(uid, dataChangeLock);
	}
	
	public void cache(UserInfo user) {
	    Long id = user.getId();
	    // Keeps an existing entry for the id instead of replacing it, unlike store.
	    if(users.get(id) == null) users.put(id, user);
	}
	
	private LruCache<Long, UserInfo> newCache() {
		return new LruCache<Long, UserInfo>((int) Config.getLongValue(Config.USER_STORAGE_SIZE_KEY)){
			@Override
			protected int sizeOf(Long key, UserInfo value) {
				// With capacity 100 and 30 cached friends, 100 other users still fit, since
				// friends weigh 0.
				return isFriend(key)?0:1;
			}

			@Override
			protected void entryRemoved(boolean evicted, Long key, UserInfo oldValue, UserInfo newValue) {
				// Only evictions re-insert friends; explicit remove calls pass evicted as false
				// and stay removed.
				if(evicted && isFriend(oldValue.getId())){
					put(oldValue.getId(), oldValue);
				}
			}
		};
	}
	
	public void setCurrentUser(CurrentUserInfo currentUser){
        setCurrentUser(currentUser, true);
    }

	public void setCurrentUser(CurrentUserInfo newCurrentUser, boolean notifyInvites){
		if(this.currentUser != null){
			// Carries the previous user's current search over to the replacement object.
			newCurrentUser.setCurrentSearch(this.currentUser.getCurrentSearch());
		}
        this.currentUser = newCurrentUser;
        final CurrentUserInfo cui = newCurrentUser;
        // Billing setup for the new user is posted to the timer with zero delay instead of running
        // inline; cui is the final copy the runnable captures.
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                billing.createUserSpecificServices(cui);
            }
        }, 0);

        if(notifyInvites){
            invites.currentUserCreated(newCurrentUser);
        }
        // Persists the new profile and the current time shift so they are available after a
        // restart.
        state.setUser(newCurrentUser.getId(), newCurrentUser.getRegionId(), newCurrentUser);
        state.setServerTimeShift(TimeUtils.getTimeshift());
    }

    @NotNull
    public CurrentUserInfo getCurrentUser() {
    	return currentUser;
    }
    
    public boolean isCurrentUser(long uid){
        // False whenever no current user is set, for example after clearAll.
        return currentUser != null && currentUser.getId().equals(uid);
    }
    
    public boolean isCurrentUser(UserInfo user){
    	return isCurrentUser(user.getId());
    }
    
    public boolean hasUser(Long id){
    	return users.get(id) != null;
    }
    
    public boolean isFriend(long uid){
    	return friends.contains(uid);
    }
    
    public void addFriend(Long id) {
    	if(!isFriend(id)){
    		// The entry is taken out before the friend status changes and put back after, so the
    		// size LruCache subtracts on removal matches the size it added on insertion.
    		UserInfo cached = users.remove(id);
    		friends.add(id);
    		if(cached != null) users.put(id, cached);
    		setupFriendsCrashStats();
    		EventBus.instance.post(new FriendListChangedEvent(id));
    	}
    }
    
    /**
     * Returns the live list, not a copy; CopyOnWriteArrayList lets callers iterate while it
     * changes.
     */
    public List<Long> getFriends() { return friends; }
    
    public void removeFriend(Long id) {
    	// Same remove-then-reinsert step as addFriend; the crash stat and event follow only when
    	// the id was actually a friend.
    	UserInfo cached = users.remove(id);
    	if(friends.remove(id)){
    		setupFriendsCrashStats();
    		EventBus.instance.post(new FriendListChangedEvent(id));
    	}
    	if(cached != null) users.put(id, cached);
    }
    
    public static class FriendListChangedEvent implements IEvent{
    	public final Long userId;

        private FriendListChangedEvent(Long id) {
        	userId = id;
        }
    }
    
    public void replaceFriendsList(List<Long> newList){
    	Map<Long, UserInfo> cached = new HashMap<Long, UserInfo>();
    	// Entries of old and new friends are pulled out before the swap and put back after, so
    	// each is re-sized under its new status; an id in both lists keeps the object taken on the
    	// first pass, since the second remove finds nothing.
    	takeFromCache(friends, cached);
    	takeFromCache(newList, cached);
    	friends.clear();
    	friends.addAll(newList);
    	for (Map.Entry<Long, UserInfo> e : cached.entrySet()) users.put(e.getKey(), e.getValue());
		setupFriendsCrashStats();
    }

    private void takeFromCache(List<Long> ids, Map<Long, UserInfo> into) {
    	for (Long id : ids) {
    		UserInfo u = users.remove(id);
    		if (u != null) into.put(id, u);
    	}
    }
    
    public void setSystemUserId(Long id){
    	systemUserId = id;
    }
    
    public Long getSystemUserId(){
    	return systemUserId;
    }

	private void setupFriendsCrashStats() {
		CrashCollector.setInt(CRASH_STATS_FRIENDS_KEY, friends.size());
	}

    public boolean isSystemUser(Long userId) {
		return systemUserId.equals(userId);
	}

    public void onLogout(){
    	clearAll();
    }

	public void store(UserInfo user) {
		users.put(user.getId(), user);
	}

	public ReadWriteLock getDataChangeLock() {
		return dataChangeLock;
	}

	public int friendsCount() {
		return friends.size();
	}

	@NotNull
	public Long getAnyCurrentUserId(){
		// 0 stands for no current user.
		return currentUser == null ? 0 : currentUser.getId();
	}

    public void setStateLong(String key, long value) {
        // Does nothing unless StateComponent holds a saved user id.
        if (state != null && state.hasSavedUser()) {
			state.setLong(StateComponent.USER_PAYER_TYPE, value);
		}
    }

	public void notifyUserChange(UserInfo user){
		rxUsers.onNext(user);
	}
	
	public Observable<UserInfo> getUserObserver(Long userId){
		return rxUsers.filter(new IdFilter(userId));
	}
	
	private class IdFilter implements Predicate<UserInfo> {
		private final Long userId;
		
		public IdFilter(Long useId) {
			this.userId = useId;
		}
		
		@Override
		public boolean test(UserInfo t) throws Exception {
			// Null users and other ids are filtered out.
			return t != null && userId.equals(t.getId());
		}
	}

    public int getRelationsColor(long userId) {
        // Without a current user a fixed fallback color is returned.
        return currentUser != null ? currentUser.getColorOfRelation(userId, DVApplication.getContext()) : 0xFF5E5E5E;
    }
}
