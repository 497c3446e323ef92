/*
 * Immutable holder for an image with a title, rating, selection flag and tint color, built only
 * through two static factories.
 */
package com.my.target;

import android.graphics.Color;

import com.my.target.common.models.ImageData;

public final class ImageBlock {
    /**
     * Parsed once at class load and shared by every block made through the two-argument factory.
     */
    private static final Integer DEFAULT_COLOR=Color.parseColor("#8F000000");


    private final String title;

    private final double rating;

    private final boolean selected;
    /**
     * Can be null when the full factory is passed null, while the short factory always sets the
     * default.
     */
    private final  Integer color;
    private final ImageData image;


    public static ImageBlock create(String title, double rating, boolean selected, Integer color, ImageData image) {
        return new ImageBlock(title, rating, selected, color, image);
    }
    /**
     * Short form fills in defaults: rating 3, not selected, and DEFAULT_COLOR.
     */
    public static ImageBlock create( String title, ImageData image) {
        return new ImageBlock(title, 3, false, DEFAULT_COLOR, image);
    }

    public ImageData getImage() {
        return image;
    }
    private ImageBlock(String title, double rating, boolean selected, Integer color, ImageData image) {
        this.title = title;
        this.rating = rating;
        this.selected = selected;
        this.color = color;

        this.image = image;
    }

    public double getRating() {
        return rating;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }
}
