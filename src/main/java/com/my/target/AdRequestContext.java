/*
 * Bundles an ad response's context, slot info and format with an item list that later steps fill.
 */
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class AdRequestContext {
    public final List items;
    public final AdContext context;
    public final SlotInfo slot;
    public final AdFormat format;

    public static AdRequestContext create(AdResponse adResponse) {
        return create(adResponse, new ArrayList<Object>());
    }

    /**
     * The passed list is stored as given, not copied, so additions made by either holder are seen
     * by both.
     */
    public static AdRequestContext create(AdResponse adResponse, List items) {
        return new AdRequestContext(items, adResponse.getContext(), adResponse.getSlotInfo(), adResponse.getFormat());
    }

    /**
     * Shares context, slot and format with the original but gives the copy its own new empty list.
     */
    public AdRequestContext copyWithEmptyItems() {
        return new AdRequestContext(new ArrayList(), this.context, this.slot, this.format);
    }

    private AdRequestContext(List items, AdContext context, SlotInfo slot, AdFormat format) {
        this.items = items;
        this.context = context;
        this.slot = slot;
        this.format = format;
    }
}
