/*
 * Holds the in-memory list of events shown to the user and the state of a badge promo experiment.
 * The list is guarded by this object's monitor. addEvent keeps one copy of equal events,
 * preferring the later update time, and tracks the earliest non-ad event time. A sorted list built
 * elsewhere is stored through setLastSortedEventList and posted on EventBus, and markAllAsShown
 * posts it again. updateExperiment runs on login and on config change; it uses a preference
 * counter to decide whether to add a BadgePromoEvent, and while the promo applies, badge system
 * events are marked shown as they arrive.
 */
package drug.vokrug.system;

import com.ralvilin.net.client.IConfigListener;

import drug.vokrug.activity.mian.events.EventEvent;
import drug.vokrug.activity.mian.events.EventsSortTask;
import drug.vokrug.activity.mian.events.cfg.BadgePromoExperiment;
import drug.vokrug.activity.mian.events.cfg.BadgePromoItem;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.events.BadgeAddedEvent;
import drug.vokrug.objects.system.events.BadgePriceChangedEvent;
import drug.vokrug.objects.system.events.BadgePromoEvent;
import drug.vokrug.system.component.AdsComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.SoundNotifications.NotificationType;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class EventsStorage extends CoreComponent {
    private final List<Event> events = new ArrayList<Event>();

    private final AdsComponent adsComponent;
    final TimerComponent timer;
    final PreferencesComponent prefs;
    private final UserStorageComponent users;

    /**
     * Rereads the experiment whenever the promo config key changes; it is registered in the
     * constructor and removed in destroy.
     */
    private final IConfigListener badgesPromoConfigListener = new IConfigListener() {

        @Override
        public void valueChanged(String key, String value) {
            updateExperiment();
        }
    };

    private volatile boolean fullList = false;
    /**
     * Long.MAX_VALUE means no non-ad event has been added yet.
     */
    private long earliestEventTime = Long.MAX_VALUE;
    private volatile EventEvent lastSortedEventList;

    private BadgePromoExperiment badgesPromoConfig;

    public EventsStorage(AdsComponent adsComponent, TimerComponent timer, PreferencesComponent prefs, UserStorageComponent users) {
        this.adsComponent = adsComponent;
        this.timer = timer;
        this.prefs = prefs;
        this.users = users;
        Config.addListener(Config.EVENTS_PROMO_EXPERIMENT.getKey(), badgesPromoConfigListener);
    }

    /**
     * Set by updateExperiment; while true, addEvent marks badge price and badge added events as
     * shown, so getNewEventsCount does not count them.
     */
    private boolean promoWillBeShown;

    public static boolean isSystemBadgeEvent(Event e) {
        return e instanceof BadgePriceChangedEvent || e instanceof BadgeAddedEvent;
    }

    @Override
    public void destroy() {
        synchronized (this) {
            events.clear();
        }
        Config.removeListener(badgesPromoConfigListener);
    }

    public static EventsStorage getOptionalInstance() {
        return getInstance();
    }

    public static EventsStorage getInstance() {
        return ClientCore.getInstance().getComponent(EventsStorage.class);
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock while addEvent changes
     * the list.
     */
    public synchronized List<Event> getAllEvents() {
        List<Event> res = new ArrayList<Event>();
        for (Event e : events) res.add(e);
        return res;
    }

    public synchronized int getNewEventsCount() {
        int res = 0;
        for (Event e : events) {
            if (!e.isShown()) res ++;
        }
        return res;
    }

    public synchronized void addEvent(Event event, boolean set_time) {
        boolean break_ = false;
        // Matching uses equals. The stored event is kept when its update time is equal or later
        // (stored 200 against incoming 150 keeps 200); otherwise it is replaced, and only a kept
        // newcomer reaches the ads component.
        for (Event e: events) {
            if (e.equals(event)) {
                if (e.getUpdateTime() >= event.getUpdateTime()) {
                    break_ = true;
                }
                if (!break_) {
                    // Removing inside the for-each works only because the loop breaks immediately
                    // afterwards.
                    events.remove(e);
                }
                break;
            }
        }
        if (!break_) {
            events.add(event);
            // updateTime() runs only when set_time is false, and only after the event is in the
            // list.
            if (!set_time) {
                event.updateTime();
            }
            adsComponent.onNewEventItem(event, this);
        }

        // The earliest time updates even when the incoming event lost to a stored duplicate; ad
        // events never count.
        Long time = event.getTime();
        if (time < earliestEventTime && !(event instanceof AdEvent)) {
            earliestEventTime = time;
        }

        if (shouldFilterBadgesEvents()) {
            if (isSystemBadgeEvent(event)) {
                event.setShown(true);
            }
        }
    }

    public synchronized Long getEarliestEvent() {
        return earliestEventTime;
    }

    public boolean isFullList() {
        return fullList;
    }

    public void setFullList(boolean fullList) {
        this.fullList = fullList;

    }

    public void markAllAsShown() {
        synchronized (this) {
            for (Event e: events) {
                if (!e.isShown()) {
                    e.setShown(true);
                }
            }
        }

        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser2();
        if (userInfo != null) {
            userInfo.setNewEventsCount(0);
        }
        // The volatile field is read once into a local, so a concurrent setLastSortedEventList
        // cannot change it between the null check and the post.
        EventEvent lastSortedEventList = this.lastSortedEventList;
        if (lastSortedEventList != null) {
            EventBus.instance.post(lastSortedEventList);
        }
    }

    public void setLastSortedEventList(List<Event> events) {
        // The current full-list flag is captured with the list, so a later setFullList does not
        // alter an event that was already posted.
        EventEvent event = lastSortedEventList = new EventEvent(isFullList(), events);
        EventBus.instance.post(event);
    }

    public EventEvent getLastSortedEventList() {
        return lastSortedEventList;
    }

    public void logined() {
        updateExperiment();
    }

    final void updateExperiment() {
        badgesPromoConfig = Config.EVENTS_PROMO_EXPERIMENT.getObject(BadgePromoExperiment.class);
        if (badgesPromoConfig == null || !badgesPromoConfig.enabled) {
            promoWillBeShown = false;
            return;
        }

        // A counter above loginCount - 1 means it has reached loginCount. With loginCount 3, the
        // promo is offered while the counter is 0, 1 or 2, and badgePromoShown raises it.
        if (prefs.getCounter(counterForPromo(badgesPromoConfig.promo)) > badgesPromoConfig.loginCount -1) {
            promoWillBeShown = false;
            return;
        }
        promoWillBeShown = true;

        final BadgePromoEvent promoEvent = new BadgePromoEvent(users.getSystemUserId(), TimeUtils.getCurrentTime(), badgesPromoConfig.promo, this);
        // Any other version string adds no promo here, yet promoWillBeShown stays true.
        if (badgesPromoConfig.version.equals("onLogin")) {
            addPromo(promoEvent);
        } else if (badgesPromoConfig.version.equals("onLoginWithTimeout")) {
            // The delayed variant also plays the event sound when the promo is added.
            timer.getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    addPromo(promoEvent);
                    SoundNotifications.getInstance().playNotification(NotificationType.EVENT);
                }}, badgesPromoConfig.timeout);
        }
    }

    private String counterForPromo(BadgePromoItem promo) {
        // For counter 2 and id 15 the key is badge_promo_counter_2_badge_id_15.
        return String.format("badge_promo_counter_%d_badge_id_%d", promo.counter, promo.id);
    }

    /**
     * Adding the promo triggers a re-sort and a tab notification so the events screen picks it up.
     */
    final void addPromo(BadgePromoEvent promoEvent) {
        addEvent(promoEvent, false);
        EventsSortTask.scheduleSort();
        EventBus.instance.post(new TabNotificationEvent());
    }

    public void badgePromoShown(BadgePromoItem promo) {
        prefs.increaseCounter(counterForPromo(promo));
    }

    public boolean shouldFilterBadgesEvents() {
        return promoWillBeShown;
    }
}
