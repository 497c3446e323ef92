/*
 * Binds the activated-VIP screen layout, made of a benefits list, its localized title and an
 * included waves layout that gets its own nested binding. inflate creates the view tree and passes
 * it to bind. bind checks the three required ids in order and throws, naming the first one that is
 * absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentVipActivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final LocalizedTextView recyclerTitleText;

  @NonNull
  public final VipWavesLayoutBinding vipWavesView;

  private FragmentVipActivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRecyclerView, @NonNull LocalizedTextView recyclerTitleText,
      @NonNull VipWavesLayoutBinding vipWavesView) {
    this.rootView = rootView;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.recyclerTitleText = recyclerTitleText;
    this.vipWavesView = vipWavesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a non-null parent gives the inflated root parent-based layout params
    // while still returning that root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_vip_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipActivatedBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.benefits_recycler_view;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException instead of returning null.
      RecyclerView benefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_title_text;
      LocalizedTextView recyclerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleText == null) {
        break missingId;
      }

      id = R.id.vip_waves_view;
      // This is kept as a plain View because the included layout is bound by its own binding
      // class, not cast.
      View vipWavesView = ViewBindings.findChildViewById(rootView, id);
      if (vipWavesView == null) {
        break missingId;
      }
      // The nested binding is built only after the lookup confirms the included view exists, and
      // it is stored in the vipWavesView field.
      VipWavesLayoutBinding binding_vipWavesView = VipWavesLayoutBinding.bind(vipWavesView);

      return new FragmentVipActivatedBinding((ConstraintLayout) rootView, benefitsRecyclerView,
          recyclerTitleText, binding_vipWavesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
