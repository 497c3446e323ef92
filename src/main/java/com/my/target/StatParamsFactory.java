/*
 * Turns an ad event into statistics parameters: a TrackedClick gives its own click type and theme
 * coordinates, a SlotClickEvent gives a mapped click type with a default theme's coordinates, and
 * an ExtraEvent gives type -1 with its extra attached. Any other event, or null, yields null.
 */
package com.my.target;

public abstract class StatParamsFactory {
    public static StatParams create(AdEvent event) {
        if (event instanceof TrackedClick) {
            TrackedClick trackedClick = (TrackedClick) event;
            return new StatParams(trackedClick.clickType, trackedClick.theme.getX(), trackedClick.theme.getY());
        } else if (event instanceof SlotClickEvent) {
            final SlotClickEvent clickEvent = (SlotClickEvent) event;
            final Theme theme = Theme.create();
            return new StatParams(ClickTypeMapper.toStatType(clickEvent.clickType), theme.getX(), theme.getY());
        } else if (event instanceof ExtraEvent) {
            final ExtraEvent extraEvent = (ExtraEvent) event;
            final Theme theme = Theme.create();
            final StatParams statParams = new StatParams(-1, theme.getX(), theme.getY());
            statParams.setExtra(extraEvent.extra);
            return statParams;
        } else {
            return null;
        }
    }
}
