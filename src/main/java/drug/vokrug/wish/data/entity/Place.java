package drug.vokrug.wish.data.entity;

import java.io.Serializable;

/**
 * A place found near a map point for a wish: coordinates, title, address, website and category,
 * as WishCommandParser reads them from the server's place list.
 */
public class Place implements Serializable {
    /**
     * Fields of a Serializable class with no serialVersionUID: renaming or retyping one changes
     * the serialized form.
     */
    private double latitude;
    private double longitude;
    /**
     * Every string stays null until it is set.
     */
    private String title;
    private String address;
    private String websiteUrl;
    private String category;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
