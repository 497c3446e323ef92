package drug.vokrug.activity.mian.events.mvp;

/**
 * Payload keys of the events list: which part of an event row a change notification refreshes
 * (EventListFragment passes them with adapter.notifyItemChanged).
 */
public final class EventStatusHolder {
    public static final String KEY_UPDATE_ALL = "update_all";
    public static final String KEY_UPDATE_MEDIA = "update_media";
    public static final String KEY_UPDATE_VIEWS_TIME = "update_views_time";
    public static final String KEY_UPDATE_COMMENTS_TIME = "update_comments_time";

    /**
     * Holds constants only, and the private constructor keeps it from being instantiated.
     */
    private EventStatusHolder() {
    }
}
