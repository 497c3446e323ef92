/*
 * Binds one queue type to a Runnable, so the next portion of that queue can be requested later by
 * whatever schedules it.
 */
package drug.vokrug.activity.moderation;

/**
 * Delayed reload of a moderation queue: asks the component for the next portion of that type.
 */
final class LoadPortionRunnable implements Runnable {
    private final ModerationComponent moderation;
    private final int queueType;

    LoadPortionRunnable(ModerationComponent moderation, int queueType) {
        this.moderation = moderation;
        this.queueType = queueType;
    }

    @Override
    public void run() {
        moderation.loadPortion(queueType);
    }
}
