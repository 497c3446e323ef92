/*
 * A square image view that shows a content-post photo by ID, center-cropped to fill the square. It
 * uses the photo-event image loader taken from EventsComponent at construction. showPhoto starts a
 * load into this view, and clear asks the loader to clear this view.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.views.square.SquareImageView;

public class ContentPostEventSquareImageView extends SquareImageView {

  private final ImageLoader photoLoader;

  public ContentPostEventSquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    photoLoader = EventsComponent.get().getPhotoeventImageLoader();
    setScaleType(ImageView.ScaleType.CENTER_CROP);
  }

  public void showPhoto(long photoId) {
    // The resource reference pairs ContentPostEvent.photoType with the ID, and
    // R.drawable.gray_stub is handed to the loader with the request.
    photoLoader.load(new ResourceRef(ContentPostEvent.photoType, photoId), this, R.drawable.gray_stub);
  }


  public void clear() {
    photoLoader.clear(this);
  }
}
