/*
 * Gives typed access to the views of the activity_buttons_example layout, whose root is a
 * ScrollView. Both inflate overloads end in bind, and bind can also be called on a tree that is
 * already inflated. bind looks up twelve child views by id in a fixed order and passes them to the
 * private constructor. Because every field is final and set only there, an instance holds exactly
 * the views found when bind ran.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class ActivityButtonsExampleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Containers and labels come in pairs sharing a size prefix: large, medium, small, xSmall and
   * xxSmall. Every one is required, so bind fails if any of the ten is absent.
   */
  @NonNull
  public final GridLayout largeContainer;

  @NonNull
  public final TextView largeLabel;

  @NonNull
  public final GridLayout mediumContainer;

  @NonNull
  public final TextView mediumLabel;

  @NonNull
  public final GridLayout smallContainer;

  @NonNull
  public final TextView smallLabel;

  @NonNull
  public final TextView themeSwitchLabel;

  /**
   * The theme switcher button is paired with themeSwitchLabel; both are looked up after the small
   * pair and before the xSmall pair.
   */
  @NonNull
  public final MaterialButton themeSwitcher;

  @NonNull
  public final GridLayout xSmallContainer;

  @NonNull
  public final TextView xSmallLabel;

  @NonNull
  public final GridLayout xxSmallContainer;

  @NonNull
  public final TextView xxSmallLabel;

  /**
   * Private, so an instance can only come from bind, which passes only views it has already
   * checked against null.
   */
  private ActivityButtonsExampleBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout largeContainer, @NonNull TextView largeLabel,
      @NonNull GridLayout mediumContainer, @NonNull TextView mediumLabel,
      @NonNull GridLayout smallContainer, @NonNull TextView smallLabel,
      @NonNull TextView themeSwitchLabel, @NonNull MaterialButton themeSwitcher,
      @NonNull GridLayout xSmallContainer, @NonNull TextView xSmallLabel,
      @NonNull GridLayout xxSmallContainer, @NonNull TextView xxSmallLabel) {
    this.rootView = rootView;
    this.largeContainer = largeContainer;
    this.largeLabel = largeLabel;
    this.mediumContainer = mediumContainer;
    this.mediumLabel = mediumLabel;
    this.smallContainer = smallContainer;
    this.smallLabel = smallLabel;
    this.themeSwitchLabel = themeSwitchLabel;
    this.themeSwitcher = themeSwitcher;
    this.xSmallContainer = xSmallContainer;
    this.xSmallLabel = xSmallLabel;
    this.xxSmallContainer = xxSmallContainer;
    this.xxSmallLabel = xxSmallLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityButtonsExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityButtonsExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent. A
    // parent, if given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_buttons_example, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityButtonsExampleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when leaving the block.
    int id;
    // Each lookup sets id and then leaves the block on null, so the first absent view in this
    // order is the one reported. For example, if small_label and theme_switcher are both absent,
    // the error names small_label.
    missingId: {
      id = R.id.large_container;
      GridLayout largeContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeContainer == null) {
        break missingId;
      }

      id = R.id.large_label;
      TextView largeLabel = ViewBindings.findChildViewById(rootView, id);
      if (largeLabel == null) {
        break missingId;
      }

      id = R.id.medium_container;
      GridLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.medium_label;
      TextView mediumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediumLabel == null) {
        break missingId;
      }

      id = R.id.small_container;
      GridLayout smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.small_label;
      TextView smallLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallLabel == null) {
        break missingId;
      }

      id = R.id.theme_switch_label;
      TextView themeSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitchLabel == null) {
        break missingId;
      }

      id = R.id.theme_switcher;
      MaterialButton themeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitcher == null) {
        break missingId;
      }

      id = R.id.x_small_container;
      GridLayout xSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (xSmallContainer == null) {
        break missingId;
      }

      id = R.id.x_small_label;
      TextView xSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (xSmallLabel == null) {
        break missingId;
      }

      id = R.id.xx_small_container;
      GridLayout xxSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (xxSmallContainer == null) {
        break missingId;
      }

      id = R.id.xx_small_label;
      TextView xxSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (xxSmallLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityButtonsExampleBinding((ScrollView) rootView, largeContainer, largeLabel,
          mediumContainer, mediumLabel, smallContainer, smallLabel, themeSwitchLabel, themeSwitcher,
          xSmallContainer, xSmallLabel, xxSmallContainer, xxSmallLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
