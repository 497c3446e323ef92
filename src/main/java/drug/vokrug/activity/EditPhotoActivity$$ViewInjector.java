/*
 * Fills the five view fields of EditPhotoActivity by looking each up through the finder in the
 * given source by numeric resource id; only the image view is cast.
 */
package drug.vokrug.activity;

import butterknife.Views;

public class EditPhotoActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.EditPhotoActivity target, Object source) {
    target.closeButton = finder.findById(source, 0x7f0c00c2);
    target.rotateRightButton = finder.findById(source, 0x7f0c00c0);
    target.imageView = (android.widget.ImageView) finder.findById(source, 0x7f0c00bd);
    target.rotateLeftButton = finder.findById(source, 0x7f0c00bf);
    target.saveButton = finder.findById(source, 0x7f0c00c1);
  }
}
