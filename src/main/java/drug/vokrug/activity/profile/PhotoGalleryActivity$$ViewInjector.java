/*
 * Fills the gallery activity's ViewPager field by resource id through the finder.
 */
package drug.vokrug.activity.profile;

import androidx.viewpager.widget.ViewPager;

import butterknife.Views;

public class PhotoGalleryActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final PhotoGalleryActivity target, Object source) {
    target.pager = (ViewPager) finder.a(source, 2131492990);
  }
}
