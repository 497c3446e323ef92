/*
 * Maps this module's data-binding layouts to binding classes and lists the mappers of other
 * modules. The internal lookup table is created empty and nothing here adds to it, so both
 * getDataBinder overloads find no layout and return null, leaving lookup to the mappers from
 * collectDependencies. getLayoutId and convertBrIdToString translate through the static
 * LayoutIdMap and BrIdNameMap tables.
 */
package drug.vokrug.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import profilebinding.BrIdNameMap;
import profilebinding.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below: the base adapters mapper and three module
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so localizedLayoutId
    // is 0 here and the tag check is skipped before null is returned.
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
    // A null or empty array returns null before views[0] could be read.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0, the same value used for a null tag.
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The cast assumes the table holds String values for its keys.
    String tmpVal = (String) BrIdNameMap.sKeys.get(localId);
    return tmpVal;
  }
}
