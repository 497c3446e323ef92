/*
 * Loads a user's photo into an ImageView by user and photo id, or clears it.
 */
package drug.vokrug.activity.material.main.search;

import android.widget.ImageView;

public interface ISearchImageLoader {

    void loadGrid(ImageView imageView, long uId, String photoId);

    void clearImageView(ImageView imageView);
}
