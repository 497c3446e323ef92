/*
 * Data-binding mapper that maps none of its own layouts. collectDependencies returns the mappers
 * of six other modules, and tags and BR ids are resolved through the bindinglookup tables.
 * INTERNAL_LAYOUT_ID_LOOKUP is created empty and nothing here adds to it, so both getDataBinder
 * overloads return null for every layout id.
 */
package com.lannetia.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing in this class adds entries, so get() returns SparseIntArray's default 0 for any key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of six matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.messaging.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    result.add(new drug.vokrug.video.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty lookup this is 0, so the tag check is skipped and the method falls through to
    // null.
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
    // Null or empty arrays return early, before views[0] is read, which would otherwise throw.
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
    // A tag absent from layoutIds yields null, which becomes 0 below; unboxing that null directly
    // into the int return would throw.
    Integer tmpVal = (Integer) bindinglookup.LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The stored name is returned as found, with no fallback for an unknown id.
    String tmpVal = (String) bindinglookup.BrIdLookup.names.get(localId);
    return tmpVal;
  }
}
