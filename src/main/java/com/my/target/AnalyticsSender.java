package com.my.target;

/**
 * Builds a stat event and hands it to both event dispatchers.
 */
public abstract class AnalyticsSender {

    public static void send(String eventType, String eventId, String errorCode, String errorMessage) {
        StatEvent event = new StatEvent(eventType,eventId, errorCode,errorMessage);
        // The same event object goes to both dispatchers, so neither may assume it owns it
        // exclusively.
        EventDispatcher.dispatch(event);
        EventManager.getInstance().dispatch(event);
    }
}
