/*
 * Mutable set of geo search request settings, built with fluent setters that return this for
 * chaining. Only setNameParts is public; the other setters are package-private. An instance
 * initializer gives every new object the same defaults, and the presenter factory saves and
 * restores the object as a string through ListPresenterStateSerialization.
 */
package drug.vokrug.activity.geofilter.baselist;

import drug.vokrug.activity.geofilter.baselist.GeoRecordInfo.GeoRecordType;

public class GeoRecordInfoRequestParams {

    private String nameParts;
    private long len;
    private GeoRecordType type;
    private long parentGeoId;
    private boolean strictLocation;
    private boolean loadParentsNames;
    private boolean loadSubLocationInfo;
    private boolean loadNoticeOnlyLocation;

    {
        // The initializer runs before any constructor body: empty name, len 30, type CITY, parent
        // id 0, strict location and parent names on, sub-location info and notice-only off.
        nameParts = "";
        len = 30;
        type = GeoRecordType.CITY;
        parentGeoId = 0;
        strictLocation = true;
        loadParentsNames = true;
        loadSubLocationInfo = false;
        loadNoticeOnlyLocation = false;
    }

    public GeoRecordInfoRequestParams() {

    }

    public GeoRecordInfoRequestParams setNameParts(String nameParts) {
        this.nameParts = nameParts;
        return this;
    }

    /**
     * No range check, so any long value is stored as given.
     */
    GeoRecordInfoRequestParams setLen(long len) {
        this.len = len;
        return this;
    }

    GeoRecordInfoRequestParams setType(GeoRecordType type) {
        this.type = type;
        return this;
    }

    GeoRecordInfoRequestParams setParentGeoId(long parentGeoId) {
        this.parentGeoId = parentGeoId;
        return this;
    }

    GeoRecordInfoRequestParams setStrictLocation(boolean strictLocation) {
        this.strictLocation = strictLocation;
        return this;
    }

    GeoRecordInfoRequestParams setLoadParentsNames(boolean loadParentsNames) {
        this.loadParentsNames = loadParentsNames;
        return this;
    }

    GeoRecordInfoRequestParams setLoadSubLocationInfo(boolean loadSubLocationInfo) {
        this.loadSubLocationInfo = loadSubLocationInfo;
        return this;
    }

    GeoRecordInfoRequestParams setLoadNoticeOnlyLocation(boolean loadNoticeOnlyLocation) {
        this.loadNoticeOnlyLocation = loadNoticeOnlyLocation;
        return this;
    }

    public String getNameParts() {
        return nameParts;
    }

    /**
     * The getter name differs from the field and setter, which are both called len.
     */
    public long getLength() {
        return len;
    }

    public GeoRecordType getType() {
        return type;
    }

    public long getParentGeoId() {
        return parentGeoId;
    }

    public boolean isStrictLocation() {
        return strictLocation;
    }

    public boolean isLoadParentsNames() {
        return loadParentsNames;
    }

    public boolean isLoadSubLocationInfo() {
        return loadSubLocationInfo;
    }

    public boolean isLoadNoticeOnlyLocation() {
        return loadNoticeOnlyLocation;
    }
}
