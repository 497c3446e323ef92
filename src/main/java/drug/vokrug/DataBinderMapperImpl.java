/*
 * Maps the app module's layout resource ids to their generated binding classes and back.
 * getDataBinder turns a layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks the binding class by the tag on the inflated root, which names the resource directory
 * of the layout variant. getLayoutId does the reverse through InnerLayoutIdLookup. Three layouts
 * are handled here: activity_profile, settings_theme_dialog and
 * fragment_delete_profile_final_step. Other layout ids get null or 0, leaving them to the mappers
 * listed by collectDependencies.
 */
package drug.vokrug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.databinding.ActivityProfileBindingImpl;
import drug.vokrug.databinding.ActivityProfileBindingSw600dpLandImpl;
import drug.vokrug.databinding.FragmentDeleteProfileFinalStepBindingImpl;
import drug.vokrug.databinding.SettingsThemeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the app module: it makes the bindings of the app's data-binding layouts
 * (activity_profile in its two configurations, settings_theme_dialog) and names the modules'
 * mappers, which bind the rest. The root view's tag says which configuration of a layout was
 * inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an id it does not hold, so 0
   * means the layout is not one of this mapper's.
   */
  private static final int LAYOUT_ACTIVITYPROFILE = 1;

  private static final int LAYOUT_SETTINGSTHEMEDIALOG = 2;

  private static final int LAYOUT_FRAGMENTDELETEPROFILEFINALSTEP = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_theme_dialog, LAYOUT_SETTINGSTHEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_profile_final_step, LAYOUT_FRAGMENTDELETEPROFILEFINALSTEP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.settings_theme_dialog gives 2, while a layout of another module gives
    // 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing here that tells the variants of one layout apart, so a root
      // without one fails rather than picking a binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        // Both variants share R.layout.activity_profile. A tag of
        // "layout-sw600dp-land/activity_profile_0" selects the binding for the landscape layout of
        // screens at least 600dp wide, "layout/activity_profile_0" selects the default one, and
        // any other tag throws.
        case LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case LAYOUT_SETTINGSTHEMEDIALOG: {
          if ("layout/settings_theme_dialog_0".equals(tag)) {
            return new SettingsThemeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_theme_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTDELETEPROFILEFINALSTEP: {
          if ("layout/fragment_delete_profile_final_step_0".equals(tag)) {
            return new FragmentDeleteProfileFinalStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_profile_final_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the app's data-binding layouts has a merge root, so there is nothing to bind here.
    if (views == null || views.length == 0) {
      return null;
    }
    // For a layout this mapper handles, it still requires a tag on the first view, then returns
    // null whether or not one is there.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of getDataBinder's tag test: both activity_profile tags map to the same layout id,
    // and an unknown tag gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is known; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The mappers of the modules whose layouts this app inflates; the merged mapper walks them and
   * their own dependencies once each.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannetia.ads.DataBinderMapperImpl());
    result.add(new com.lannetia.camera.DataBinderMapperImpl());
    result.add(new com.lannetia.contentpost.DataBinderMapperImpl());
    result.add(new com.lannetia.rateus.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.gifts.DataBinderMapperImpl());
    result.add(new drug.vokrug.messaging.DataBinderMapperImpl());
    result.add(new drug.vokrug.stickers.DataBinderMapperImpl());
    result.add(new drug.vokrug.stories.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    result.add(new drug.vokrug.video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in nested classes so each map is built only when it is first read, not when this mapper
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout-sw600dp-land/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/settings_theme_dialog_0", R.layout.settings_theme_dialog);
      sKeys.put("layout/fragment_delete_profile_final_step_0", R.layout.fragment_delete_profile_final_step);
    }
  }
}
