/*
 * Keeps per-region lists of live chat items, each ordered newest first by server time and trimmed
 * to a configured length unless a watcher is attached. Additions and blocks can be requested from
 * any thread but are posted to the main looper. There the region's wall is created on demand and
 * changed, and its watcher gets beforeChange before the change and afterAdded or afterRemoved
 * after it. Each new item is also handed to the ads component. Event bus registration starts in
 * the constructor and ends in destroy, and wall-switch events either request a region's first
 * chunk or empty its list.
 */
package drug.vokrug.system;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.otto.Subscribe;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.WallChangedEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Maps;
import drug.vokrug.utils.WallPreloadAvatarManager;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Хранит список последних сообщений, в соответствии с Config.LIVE_ITEMS_COUNT.
 */
@UserScope
public class WallMessagesStorage extends CoreComponent {

	public static final String RUSSIA_REGION_ID = "0";

	/**
	 * Read from configuration once per instance; caps each wall's list while the wall has no
	 * watcher.
	 */
	private final int LAST_ITEMS_COUNT			= (int) Config.getLongValue(Config.LIVE_ITEMS_COUNT);

	/**
	 * Bound to the main looper so every posted change to the lists runs on the UI thread, in
	 * posting order.
	 */
	private final Handler						uiHandler;
	/**
	 * Walls are created lazily by getWall, so a region appears here as soon as any getter or add
	 * touches it, even with no items.
	 */
	private Map<String, Wall>                   walls = Maps.newHashMap();// key is regionID

    private final AdsComponent adsComponent;

    @Inject
    public WallMessagesStorage(AdsComponent adsComponent, UsersRepository users, TimerComponent timer) {
        uiHandler = new Handler(Looper.getMainLooper());

        this.adsComponent = adsComponent;

        // Registration lets handleWallSwitch receive WallChangedEvent; destroy must be called to
        // undo it.
        EventBus.instance.register(this);
    }

    @Override
    public void destroy() {
        EventBus.instance.unregister(this);
    }

	Collection<Wall> getAllWalls() {
		return walls.values();
	}

	/**
	 * Returns the wall's live list rather than a copy, creating an empty wall for a new region, so
	 * callers see later changes made on the main thread.
	 */
	public ArrayList<LiveChatItem> getItems(String regionID) {
        return getWall(regionID).list;
	}

	/**
	 * @param messageId
	 *            id заблокированного сообщения
	 * @param removeItem
	 *            Нужно ли удалять заблокированное сообщение; у модератора оно только помечается заблокированным.
	 */
	public void messageWasBlocked(final long messageId, final boolean removeItem) {
		// Deferred to the main thread so the search and removal do not interleave with additions
		// posted the same way.
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				blockMessageImpl(messageId, removeItem);
			}
		});
	}

	/**
	 * Scans every wall and stops at the first item with the given message id, so only one wall is
	 * affected. A moderator, or a call with removeItem false, keeps the item and only marks it
	 * blocked; otherwise the item is removed. In both cases the watcher gets afterRemoved so the
	 * view can redraw that item.
	 */
	private void blockMessageImpl(long messageId, boolean removeItem) {
		final CurrentUserInfo currentUser = Components.getCurrentUser();
		// No current user counts as not a moderator.
		final boolean isModerator = currentUser != null ? currentUser.isModerator() : false;
		Collection<Wall> walls = this.walls.values();

		for (Wall wall : walls) {
			ArrayList<LiveChatItem> list = wall.list;
			int size = list.size();
			for (int i = 0; i < size; i++) {
				LiveChatItem item = list.get(i);
				if (item.getMessageId() == messageId) {
					Watcher watcher = watchers.get(wall.regionID);
					if (isModerator || !removeItem) {
						item.block();
						if (watcher != null) {
							watcher.beforeChange();
							watcher.afterRemoved(wall, item);
						}
					} else {
						if (watcher != null) {
							watcher.beforeChange();
						}
						wall.list.remove(item);
						if (watcher != null) {
							watcher.afterRemoved(wall, item);
						}
					}
					// Returning here also stops the loop from continuing with a size that is stale
					// after remove.
					return;
				}
			}
		}
	}

	public Long getEarliestMessageId(String regionID) {
        return getWall(regionID).getEarliestMessageId();
    }

	/**
	 * Never returns null: an unknown region gets a new empty wall that is stored, so later calls
	 * share it.
	 */
	public Wall getWall(String regionID) {
		Wall wall = walls.get(regionID);
        if (wall == null) {
            wall = new Wall(regionID);
            walls.put(regionID, wall);
        }
		return wall;
	}

    /**
     * The whole batch goes in between one beforeChange and one afterAdded, so a watcher redraws
     * once per batch instead of once per item.
     */
    public void addLiveChatItems(final String regionId, final List<LiveChatItem> items) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
                final Wall wall = getWall(regionId);
				Watcher watcher = watchers.get(regionId);
				if (watcher != null) {
					watcher.beforeChange();
				}
                addLiveChatItemsImpl(regionId, items);
				if (watcher != null) {
					watcher.afterAdded(wall);
				}
			}
		});
    }

    private void addLiveChatItemsImpl(String regionID, List<LiveChatItem> items) {
        for (LiveChatItem i : items) {
            addLiveChatItemImpl(regionID, i);
        }
    }

    public void addLiveChatItem(final String regionID, final LiveChatItem item) {
		// The avatar preload runs on the calling thread before the item is queued, and the user
		// lookup happens only for walls that preload.
		if (WallPreloadAvatarManager.isPreloadForWall(regionID)) {
			UserInfo user = Components.getUserStorageComponent().getUser(item.getUserId());
			AvatarStorage avatarStorage = AvatarStorage.getInstance();
			if (avatarStorage != null) {
				avatarStorage.preloadSmallAva(user);
			}
		}
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
                final Wall wall = getWall(regionID);
				Watcher watcher = watchers.get(regionID);
				if (watcher != null) {
					watcher.beforeChange();
				}
                addLiveChatItemImpl(regionID, item);
		        if (watcher != null) watcher.afterAdded(wall);
			}
		});
	}

    /**
     * Ordering, duplicate and trimming rules come from Wall.addLiveChatItem; the ads hook is
     * called even when a duplicate was ignored.
     */
    private void addLiveChatItemImpl(String regionID, LiveChatItem item) {
        Wall wall = getWall(regionID);
        wall.addLiveChatItem(item);
        callAdHooks(item, wall);
	}

    private void callAdHooks(LiveChatItem i, Wall wall) {
        adsComponent.onNewWallItem(wall.regionID, i, this);
	}

	/**
	 * Searches walls in map order and returns the first match, or null when no wall holds the id.
	 */
	public LiveChatItem getMessageWithId(Long id) {
		Collection<Wall> walls = this.walls.values();
		for (Wall wall : walls) {
			LiveChatItem messageWithId = wall.getMessageWithId(id);
			if (messageWithId != null) return messageWithId;
		}
		return null;
	}

	/**
	 * At most one watcher per region; a stored null behaves like no watcher because lookups return
	 * null.
	 */
	private final Map<String, Watcher> watchers = Maps.newHashMap();

    public void setWatcher(String regionID, Watcher watcher) {
		if (watcher != null)
            Log.e("Wall", "setWatcher: " + regionID + " -> " + watcher.getClass().getSimpleName());
        // While a watcher is attached the wall keeps every item. Trimming resumes only on the next
        // add after removal, so until then the list can stay longer than the cap.
        getWall(regionID).keepAll = watcher != null;
        watchers.put(regionID, watcher);
	}

    public void removeWatcher(String regionID) {
        setWatcher(regionID, null);
	}

	@Subscribe
	public void handleWallSwitch(WallChangedEvent msg) {
		// Enabled sends a LiveListCommand for the region code. Disabled empties that wall's list
		// without telling its watcher and without resetting its unread count.
		if (msg.enabled) {
			Timber.d("enabled wall, preload first chunk");
			new LiveListCommand(msg.regionCode).send();
		} else {
			Timber.d("disabled wall, clear all elements");
			getWall(msg.regionCode).clear();
        }
    }

    /**
     * Интерфейс для вызова обновлений списка только когда это нужно
     */
    public interface Watcher {

        void afterAdded(Wall wall);

        /**
         * Called on the main thread just before a list change, ahead of afterAdded or
         * afterRemoved.
         */
        void beforeChange();

        void afterRemoved(Wall wall, LiveChatItem item);

    }

	public class Wall {

		final String				regionID;
		final ArrayList<LiveChatItem>	list		= Lists.newArrayList();

		/**
		 * volatile so a change made by setWatcher on any thread is seen by the main-thread
		 * additions that read it.
		 */
		private volatile boolean	keepAll;

		private int					unreadCount;

		/**
		 * Counts every insertion and is never reset, unlike unreadCount, which clearUnreadCount
		 * zeroes.
		 */
		int							counter	= 0;

		public Wall(String regionID) {
			this.regionID = regionID;
		}

		public List<LiveChatItem> getList() {
			return list;
		}

		/**
		 * The list is newest first, so cutting from index LAST_ITEMS_COUNT drops the oldest items;
		 * with a cap of 100 and 103 items, indices 100 to 102 are cleared.
		 */
		private void removeOldItems() {
			if (list.size() > LAST_ITEMS_COUNT) {
				int start_index = Math.min(list.size(), LAST_ITEMS_COUNT);
				list.subList(start_index, list.size()).clear();
			}
		}

        public void addLiveChatItem(LiveChatItem item) {
			// Relies on LiveChatItem equality, so an equal item already present is ignored and
			// neither counter rises.
			if (!list.contains(item)) {
				insertItemWithOrder(item);
				if (!keepAll) {
					removeOldItems();
				}
			}
		}

		public Long getEarliestMessageId() {
			if (list.isEmpty()) {
				return null;
			}
			// Walks from the oldest end and skips items whose message id is zero or negative,
			// returning the oldest positive id, or null if there is none.
			for (int i = list.size() - 1; i >= 0; i--) {
				final Long messageId = list.get(i).getMessageId();
				if (messageId > 0) return messageId;
			}
			return null;
		}

		/**
		 * Keeps the list sorted by server time, descending. An item newer than the head goes
		 * first; otherwise it goes right after the last item with an equal or later time, so ties
		 * keep arrival order. With times [50, 40, 30], an item at 35 stops at 40 (index 1) and
		 * lands at index 2. Because the head is then no older than the item, the loop always finds
		 * a slot.
		 */
		private void insertItemWithOrder(LiveChatItem item) {
			counter++;
			unreadCount++;
			if (list.size() == 0) {
				list.add(item);
				return;
			}
			if (list.get(0).getServerTime() < item.getServerTime()) {
				list.add(0, item);
				return;
			}
			for (int i = list.size() - 1; i >= 0; i--) {
				if (list.get(i).getServerTime() >= item.getServerTime()) {
					list.add(i + 1, item);
					return;
				}
			}
		}

		/**
		 * Only the items are removed; unreadCount and counter are kept.
		 */
		public void clear() {
			list.clear();
		}

		public int getUnreadCount() {
			return unreadCount;
		}

		public void clearUnreadCount() {
			unreadCount = 0;
		}

		public LiveChatItem getMessageWithId(Long messageId) {
			for (LiveChatItem item : list) {
				// Compares the argument with each item's getId; the argument must not be null.
				if (messageId.equals(item.getId())) {
					return item;
				}
			}
			return null;
		}

	}

}
