/*
 * Binds broadcast_tooltip_layout, whose root is a ToolTipRootView wrapping a ConstraintLayout
 * content area with title and body text, an icon and an upward triangle image. inflate builds the
 * tree, and bind checks the five child ids in order. bind either throws with the resource name of
 * the first missing id or returns the binding. getRoot exposes the root with its custom
 * ToolTipRootView type.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.tooltip.ToolTipRootView;

/**
 * Класс для работы с broadcast_tooltip_layout.xml
 */
public final class BroadcastTooltipLayoutBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; no public field mirrors it.
   */
  @NonNull
  private final ToolTipRootView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView tooltipIcon;

  @NonNull
  public final AppCompatImageView triangleUp;

  private BroadcastTooltipLayoutBinding(@NonNull ToolTipRootView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView text,
      @NonNull TextView titleText, @NonNull AppCompatImageView tooltipIcon,
      @NonNull AppCompatImageView triangleUp) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.text = text;
    this.titleText = titleText;
    this.tooltipIcon = tooltipIcon;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public ToolTipRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root receive layout params generated by parent without
    // being attached. Attachment, if requested, happens by addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.broadcast_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ToolTipRootView. The cast occurs only after all five lookups succeed, so
   * missing children are reported before a wrong root type.
   */
  @NonNull
  public static BroadcastTooltipLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tooltip_icon;
      AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      // This lookup is checked last: if both tooltip_icon and triangle_up are absent, the message
      // names tooltip_icon.
      id = R.id.triangle_up;
      AppCompatImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      return new BroadcastTooltipLayoutBinding((ToolTipRootView) rootView, contentLayout, text,
          titleText, tooltipIcon, triangleUp);
    }
    // This is reached only through a break, with id equal to the failing lookup. getResourceName
    // turns that id into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
