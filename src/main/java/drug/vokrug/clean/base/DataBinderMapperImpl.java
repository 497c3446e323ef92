package drug.vokrug.clean.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for this module, which the feature modules' mappers name among their
 * dependencies. The module binds its layouts by view binding, so its layout lookup is empty: it
 * produces no bindings itself and defers to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
            sKeys.put(0, "_all");
          }
  }
  
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // With an empty lookup this is always 0, so the tag check never runs and null is
            // returned.
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
            }
        return null;
        }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before views[0] is read.
      if(views == null || views.length == 0) {
              return null;
            }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
              final Object tag = views[0].getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
            }
          return null;
        }

    @Override
    public int getLayoutId(String tag) {
      // A null tag maps to 0, the value meaning no layout.
      if (tag == null) {
            return 0;
          }
          final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
          return tmpVal == null ? 0 : tmpVal;
      }

  @Override
  public String convertBrIdToString(int id) {
      // Returns null for any id other than 0, the only registered key.
      return InnerBrLookup.sKeys.get(id);
    }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on, so their layouts can be bound too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

    private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
