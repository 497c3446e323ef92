/*
 * Maps this module's three data-binding layouts to their binding classes for the data-binding
 * library. A layout resource id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal that layout's layout/<name>_0
 * string before a binding is built. getLayoutId goes the other way, from such a tag back to a
 * resource id, and the other overrides expose BR variable names and other modules' mappers.
 */
package drug.vokrug.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.databinding.StreamScoreLayoutBindingImpl;
import drug.vokrug.video.databinding.StreamViewersLayoutBindingImpl;
import drug.vokrug.video.databinding.VideoStreamingControlsFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_STREAMSCORELAYOUT = 1;

  private static final int LAYOUT_STREAMVIEWERSLAYOUT = 2;

  private static final int LAYOUT_VIDEOSTREAMINGCONTROLSFRAGMENTLAYOUT = 3;

  /**
   * Maps resource ids to local codes 1 to 3; SparseIntArray.get returns 0 for ids not put here,
   * which getDataBinder treats as not this module's layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_score_layout, LAYOUT_STREAMSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_viewers_layout, LAYOUT_STREAMVIEWERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_streaming_controls_fragment_layout, LAYOUT_VIDEOSTREAMINGCONTROLSFRAGMENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers of modules this one depends on, so the library can also find bindings and BR
    // names for their layouts; the capacity matches the nine adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannetia.ads.DataBinderMapperImpl());
    result.add(new com.lannetia.billing.DataBinderMapperImpl());
    result.add(new com.lannetia.rateus.DataBinderMapperImpl());
    result.add(new com.lannetia.vip.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.messaging.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id not listed in BrIdNames.
    String localizedName = BrIdNames.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id belongs to no layout here, which ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag chooses the binding, so a root view without one is a hard error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STREAMSCORELAYOUT: {
          // The tag must be exactly the string that InnerLayoutIdLookup maps to this layout; any
          // other tag throws IllegalArgumentException naming the received value.
          if ("layout/stream_score_layout_0".equals(tag)) {
            return new StreamScoreLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stream_score_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMVIEWERSLAYOUT: {
          if ("layout/stream_viewers_layout_0".equals(tag)) {
            return new StreamViewersLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stream_viewers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSTREAMINGCONTROLSFRAGMENTLAYOUT: {
          if ("layout/video_streaming_controls_fragment_layout_0".equals(tag)) {
            return new VideoStreamingControlsFragmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_streaming_controls_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and it must be non-null; whether
      // or not that check passes, this method ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names of this module's binding variables by their BR ids, for convertBrIdToString.
   */
  private static class BrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(4);

    static {
      names.put(BR._all, "_all");
      names.put(BR.bindingViewModel, "bindingViewModel");
      names.put(BR.fixScore, "fixScore");
      names.put(BR.fixViewers, "fixViewers");
    }
  }

  /**
   * Root view tags of this module's three data-binding layouts, each with its layout id, for
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/stream_score_layout_0", R.layout.stream_score_layout);
      sKeys.put("layout/stream_viewers_layout_0", R.layout.stream_viewers_layout);
      sKeys.put("layout/video_streaming_controls_fragment_layout_0", R.layout.video_streaming_controls_fragment_layout);
    }
  }
}
