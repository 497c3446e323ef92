/*
 * Keeps an in-memory event feed, a live count of events not yet shown, and sets of watchers that
 * are told about event changes. Events enter through addEvent into the EventListDataProvider,
 * whose data also holds ad items, and every lookup reads the ad-free snapshot from getEvents. The
 * unseen count lives in a BehaviorProcessor that addEvent, markAllAsShown and markEventAsShown
 * publish to, so a subscriber gets the latest value at once. Watcher sets are changed on the UI
 * thread, while feed and counter updates lock on this instance.
 */
package drug.vokrug.system;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.mian.events.mvp.EventListDataProvider;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.utils.test.Assert;
import mvp.list.ListState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Events holder
 */

@UserScope
public class EventsComponent extends CoreComponent {

	/**
	 * Plain HashSets: a watcher added twice is kept once, and notify calls reach watchers in no
	 * fixed order.
	 */
	private final Set<FileUploadWatcher> fileUploadWatchers = new HashSet<>();
	private final Set<EventWatcher> eventWatchers = new HashSet<>();
	private final Set<EventCommentWatcher> eventCommentWatchers = new HashSet<>();
	private final Set<NewEventWatcher> newEventWatchers = new HashSet<>();
	private final Set<StatusPrivacyWatcher> statusPrivacyWatchers = new HashSet<>();

	private final EventListDataProvider dataProvider;
	/**
	 * Raw-typed, but decrementEventsCount casts getValue() to Long, so every value pushed here
	 * must be a Long.
	 */
	private final io.reactivex.processors.BehaviorProcessor rxNewEventsCounter;

	public EventsComponent(AdsComponent adsComponent) {
		dataProvider = new EventListDataProvider(new ListState(0, Collections.emptyList(), true), adsComponent);
		rxNewEventsCounter = io.reactivex.processors.BehaviorProcessor.createDefault(0L);
	}

	public static EventsComponent get() {
		return Components.getEventsComponent();
	}

	/**
	 * The lock covers both insertion and recount, so the published count matches the list. A
	 * PhotoUploadEvent is marked shown after insertion, so it never counts as new. With two
	 * unshown events stored, adding a third unshown one publishes 3, while adding a shown one
	 * publishes nothing.
	 */
	public synchronized void addEvent(Event event) {
		// unsupported events are skipped
		if (event instanceof UnsupportedEvent) {
			return;
		}

		event.onEventHappens();

		dataProvider.addNonqueryData(Collections.singletonList(new ListWithAdsItem<>(event)));
		if (event instanceof PhotoUploadEvent) {
			event.setShownForUser(true);
		}

		// update the new events counter
		if (!event.isShownForUser()) {
			long value = getNewEventsCount();
			rxNewEventsCounter.onNext(value);
		}
	}

	/**
	 * Assert.assertUIThread guards every add and remove because the HashSets have no
	 * synchronization.
	 */
	public void addEventChangeWatcher(EventWatcher newWatcher) {
		Assert.assertUIThread();
		eventWatchers.add(newWatcher);
	}

	public void addEventCommentWatcher(EventCommentWatcher newWatcher) {
		Assert.assertUIThread();
		eventCommentWatchers.add(newWatcher);
	}

	public void addFileUploadWatcher(FileUploadWatcher newWatcher) {
		Assert.assertUIThread();
		fileUploadWatchers.add(newWatcher);
	}

	public void addNewEventWatcher(NewEventWatcher newWatcher) {
		Assert.assertUIThread();
		newEventWatchers.add(newWatcher);
	}

	public void addStatusPrivacyWatcher(StatusPrivacyWatcher newWatcher) {
		Assert.assertUIThread();
		statusPrivacyWatchers.add(newWatcher);
	}

	/**
	 * Publishes the current value minus one without rescanning, on the assumption that exactly one
	 * event just became shown: 5 becomes 4.
	 */
	public synchronized void decrementEventsCount() {
		long value = (Long) rxNewEventsCounter.getValue();

		value--;
		rxNewEventsCounter.onNext(value);
	}

	/**
	 * Clears the watchers only; stored events and the counter keep their values.
	 */
	@Override
	public void destroy() {
		fileUploadWatchers.clear();
		eventCommentWatchers.clear();
		eventWatchers.clear();
		newEventWatchers.clear();
		statusPrivacyWatchers.clear();
	}

	public EventListDataProvider getDataProvider() {
		return dataProvider;
	}

	/**
	 * Returns the first event whose non-null local id equals id, or null; null entries are
	 * skipped.
	 */
	public Event getEvent(long id) {
		for (Event event : getEvents()) {
			if (event != null && event.getId() != null && event.getId() == id) {
				return event;
			}
		}

		return null;
	}

	public Event getEventByServerId(long serverId) {
		for (Event event : getEvents()) {
			if (event.getServerId() != null && event.getServerId() == serverId) {
				return event;
			}
		}

		return null;
	}

	/**
	 * Returns list of all user's Events except ads
	 */
	public synchronized List<Event> getEvents() {
		// A new list is built under the lock on each call, so callers can iterate it while another
		// thread adds events. The cast through raw List reads the provider data as
		// ListWithAdsItem.
		ArrayList<Event> events = new ArrayList<>();

		for (ListWithAdsItem listWithAdsItem : (List<ListWithAdsItem>) (List) dataProvider.getData()) {
			if (!listWithAdsItem.isAd()) {
				events.add((Event) listWithAdsItem.data);
			}
		}

		return events;
	}

	/**
	 * Full scan on each call. The lock is reentrant, so addEvent can call this while already
	 * holding it.
	 */
	public synchronized int getNewEventsCount() {
		int newEventsCount = 0;
		for (Event event : getEvents()) {
			if (!event.isShownForUser()) {
				newEventsCount++;
			}
		}
		return newEventsCount;
	}

	public PhotoUploadEvent getPhotoUploadEvent(long contentId) {
		for (Event event : getEvents()) {
			if (event instanceof PhotoUploadEvent) {
				PhotoUploadEvent photoUploadEvent = (PhotoUploadEvent) event;
				if (photoUploadEvent.getContentId() == contentId) {
					return photoUploadEvent;
				}
			}
		}
		return null;
	}

	public io.reactivex.Flowable getRxNewEventsCounter() {
		return rxNewEventsCounter;
	}

	public void markAllAsShown() {
		synchronized (this) {
			dataProvider.markAllAsSwown();
		}
		rxNewEventsCounter.onNext(0L);
	}

	/**
	 * The counter drops by one whether or not the id was present or already shown, so pass only an
	 * unshown event's id.
	 */
	public void markEventAsShown(long id) {
		synchronized (this) {
			dataProvider.markEventAsShown(id);
		}
		decrementEventsCount();
	}

	/**
	 * Notify methods run on the caller's thread without taking the lock or checking the thread.
	 */
	public void notifyNewEventWatchers(Event event) {
		for (NewEventWatcher watcher : newEventWatchers) {
			watcher.newEvent(event);
		}
	}

	public void notifyStatusPrivacyWatchers(Long userId) {
		for (StatusPrivacyWatcher watcher : statusPrivacyWatchers) {
			watcher.statusHistoryNotAvailable(userId);
		}
	}

	public void notifyWatchersEventChanged(Long eventId) {
		for (EventWatcher watcher : eventWatchers) {
			watcher.eventChanged(eventId);
		}
	}

	public void notifyWatchersEventCommentReceived(EventComment eventComment) {
		for (EventCommentWatcher watcher : eventCommentWatchers) {
			watcher.eventCommentReceived(eventComment);
		}
	}


	/**
	 * Unboxing for progressChanged(long) throws NullPointerException on a null argument once any
	 * watcher is registered.
	 */
	public void notifyWatchersProgressChanged(Long i) {
		for (FileUploadWatcher watcher : fileUploadWatchers) {
			watcher.progressChanged(i);
		}
	}

	public void removeEventChangeWatcher(EventWatcher oldWatcher) {
		Assert.assertUIThread();
		eventWatchers.remove(oldWatcher);
	}

	public void removeEventCommentWatcher(EventCommentWatcher oldWatcher) {
		Assert.assertUIThread();
		eventCommentWatchers.remove(oldWatcher);
	}

	public void removeFileUploadWatcher(FileUploadWatcher oldWatcher) {
		Assert.assertUIThread();
		fileUploadWatchers.remove(oldWatcher);
	}

	public void removeNewEventWatcher(NewEventWatcher oldWatcher) {
		Assert.assertUIThread();
		newEventWatchers.remove(oldWatcher);
	}

	public void removeStatusPrivacyWatcher(StatusPrivacyWatcher oldWatcher) {
		Assert.assertUIThread();
		statusPrivacyWatchers.remove(oldWatcher);
	}


	public interface EventWatcher {

		void eventChanged(Long i);

	}

	public interface EventCommentWatcher {

		void eventCommentReceived(EventComment eventComment);

	}

	public interface FileUploadWatcher {
		void progressChanged(long percents);
	}

	public interface NewEventWatcher {
		void newEvent(Event i);
	}

	/**
	 * Told the id of a user whose status history the server shows to friends only.
	 */
	public interface StatusPrivacyWatcher {
		void statusHistoryNotAvailable(Long userId);
	}
}
