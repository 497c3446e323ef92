/*
 * A smile image with its text codes, a usage rating and a drawable sized to a target line height.
 * The rating feeds IRated.COMPARATOR and grows through increaseRating. All other state is fixed at
 * construction.
 */
package drug.vokrug.utils.smile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Smile implements IRated {

    /**
     * This cap keeps increaseRating from overflowing.
     */
    private static final int MAX_RATING = Integer.MAX_VALUE;

    private final long id;

    private final Bitmap textImage;
    private final Bitmap mChoiceImage;
    private final int order;
    private final List<String> codes;
    private int rating;

    private final Drawable smileDrawable;

    public Smile(long id, @NotNull Bitmap image, Bitmap choiceImage, int drawHeight, int order, int rating, List<String> codes) {
        this.id = id;
        this.textImage = image;
        this.mChoiceImage = choiceImage;
        this.order = order;
        this.rating = rating;

        this.smileDrawable = createDrawable(image, drawHeight);

        // Callers get a read-only view; changes made to the passed list still show through it.
        this.codes = Collections.unmodifiableList(codes);
    }

    @NonNull
    private BitmapDrawable createDrawable(@NotNull Bitmap bitmap, int drawHeight) {
        BitmapDrawable smileDrawable = new BitmapDrawable(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A difference of one pixel or less keeps the bitmap's own size. Otherwise the width is
        // scaled by the height ratio, so a 40x32 bitmap with drawHeight 24 gets bounds of 30x24.
        if (Math.abs(height - drawHeight) <= 1) {
            smileDrawable.setBounds(0, 0, width, height);
        } else {
            int newHeight = drawHeight;
            int newWidth = (int)(width * ((float)newHeight / height));
            smileDrawable.setBounds(0, 0, newWidth, newHeight);
        }
        return smileDrawable;
    }

    public long getId() {
        return id;
    }

    public Bitmap getChoiceImage(boolean isSystem) {
        return mChoiceImage;
    }

    public Bitmap getTextImage() {
        return textImage;
    }

    public List<String> getCodes() {
        return codes;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public Drawable getSmileDrawable() {
        return smileDrawable;
    }

    @Override
    public int getRating() {
        return rating;
    }

    /**
     * Returns the rating after the increase; once the cap is reached, the rating stays there.
     */
    public int increaseRating() {
        if (rating != MAX_RATING) {
            rating++;
        }
        return rating;
    }

    @Override
    public String toString() {
        return "Smile " + id;
    }
}
