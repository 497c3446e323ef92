/*
 * Ad model for a shoppable placement: a static factory copies the shared fields from an ad source,
 * and four strings (domain, click URL, URL, tracking URL) are set afterwards through setters.
 */
package com.my.target;

public class ShoppableAd extends BaseAd {

    private String domain;
    private String clickUrl;
    private String url;
    private String trackingUrl;

    private ShoppableAd(AdContext context, SlotInfo slotInfo) {
        // Passes null as the third base argument; the context comes from the source and the slot
        // info from the caller.
        super(context, slotInfo, null);
    }

    /**
     * Copies fields one by one, so the four shoppable strings stay null until their setters run,
     * and any source field not listed here keeps the base default.
     */
    public static ShoppableAd create(AdSource source, SlotInfo slotInfo) {
        AdContext context = source.getContext();
        ShoppableAd ad = new ShoppableAd(context, slotInfo);

        ad.id = source.id;
        ad.type = source.type;
        ad.advertisingLabel = source.advertisingLabel;
        ad.ageRestrictions = source.ageRestrictions;
        ad.trackingLink = source.trackingLink;
        ad.deeplink = source.deeplink;
        ad.adChoices = source.adChoices;
        ad.bundleId = source.bundleId;
        ad.title = source.title;
        ad.description = source.description;
        ad.ctaText = source.ctaText;
        ad.statHolder = source.statHolder;
        ad.navigationType = source.navigationType;
        return ad;
    }

    @Override
    public void setDomain(String str) {
        domain = str;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    public void setClickUrl(String url) {
        clickUrl = url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setTrackingUrl(String url) {
        trackingUrl = url;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }
}
