/*
 * Inflates or binds the fragment_onboarding layout and keeps typed references to its LinearLayout
 * root and three child views. The inflate overloads inflate the layout and pass it to bind. bind
 * finds each child by id and throws with the first missing id if any lookup fails.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedColorButton;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is never null
   * afterwards.
   */
  @NonNull
  public final LocalizedColorButton btnOk;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CirclePageIndicator vpi;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedColorButton btnOk, @NonNull ViewPager pager,
      @NonNull CirclePageIndicator vpi) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.pager = pager;
    this.vpi = vpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that inflate returns the layout root, not the parent, for bind;
    // when requested, attaching happens next.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run btn_ok, pager, vpi. If pager and vpi are both missing, id still holds pager at
    // the break, so only pager is reported.
    missingId: {
      id = R.id.btn_ok;
      LocalizedColorButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.vpi;
      CirclePageIndicator vpi = ViewBindings.findChildViewById(rootView, id);
      if (vpi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentOnboardingBinding((LinearLayout) rootView, btnOk, pager, vpi);
    }
    // Resolves the failing id to its resource name so the exception names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
