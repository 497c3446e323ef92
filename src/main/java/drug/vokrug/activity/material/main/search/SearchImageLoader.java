/*
 * Implements the search image loader by handing each call to the AvatarStorage from the image
 * cache component: loadGrid starts a grid image load, and clearImageView clears the view through
 * the storage's image loader.
 */
package drug.vokrug.activity.material.main.search;

import android.widget.ImageView;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.IClientCore;
import drug.vokrug.utils.image.AvatarStorage;

public class SearchImageLoader implements ISearchImageLoader {
    final IClientCore core;

    public SearchImageLoader(IClientCore core) {

        this.core = core;
    }

    @Override
    public void loadGrid(ImageView imageView, long userId, String photoId) {
        getAvatarStorage().loadGridImage(imageView, true, userId, photoId);
    }

    @Override
    public void clearImageView(ImageView imageView) {
        getAvatarStorage().getImageLoader().clear(imageView);
    }

    /**
     * Fetched through Components on every call rather than kept in a field.
     */
    private AvatarStorage getAvatarStorage() {
        return Components.getImageCacheComponent().getAvatarStorage();
    }
}
