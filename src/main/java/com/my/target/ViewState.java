/*
 * Mutable record of one banner's display state. The config, tracker slot and interactivity are
 * fixed at construction. The click handler, the stat and the started, finished and visible flags
 * are set by callers and default to null or false.
 */
package com.my.target;

public class ViewState {

    private final ViewabilityTracker slot;
    private final BannerData adConfig;
    private final boolean interactive;

    private ClickHandler clickHandler;
    private Stat stat;
    /**
     * The three flags are independent; nothing here enforces an order such as started before
     * finished.
     */
    private boolean started = false;
    private boolean finished = false;
    private boolean visible = false;

    public BannerData getConfig() {
        return adConfig;
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public ViewabilityTracker getSlot() {
        return slot;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public ViewState(BannerData adConfig, ViewabilityTracker slot, boolean interactive) {
        this.adConfig = adConfig;
        this.slot = slot;
        this.interactive = interactive;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    public Stat getStat() {
        return stat;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isFinished() {
        return finished;
    }

}
