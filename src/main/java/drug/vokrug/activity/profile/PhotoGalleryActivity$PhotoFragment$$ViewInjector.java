/*
 * Fills a photo fragment's loader and image view fields by looking up resource ids through the
 * finder and casting each result to the field's type.
 */
package drug.vokrug.activity.profile;

import android.widget.ImageView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.LoaderView;

public class PhotoGalleryActivity$PhotoFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final PhotoGalleryActivity.PhotoFragment target, Object source) {
    target.loader = (LoaderView) finder.a(source, 2131493145);
    target.photoView = (ImageView) finder.a(source, 2131493018);
  }
}
