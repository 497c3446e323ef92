/*
 * Wraps the stream state layout, a ConstraintLayout holding nine children: a background image, a
 * dark foreground, a loader, a state text, an errorInPip text, a permissions block with its title
 * and button, and a top guideline. Both inflate overloads end in bind. bind finds these children
 * by id one after another and either returns a binding holding them all or throws naming the first
 * id not found. The root must be a ConstraintLayout, and bind casts it only once every lookup has
 * succeeded.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;
import drug.vokrug.video.R;

public final class StreamStatesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View darkForeground;

  @NonNull
  public final TextView errorInPip;

  /**
   * A Guideline is a ConstraintLayout layout helper, and bind looks it up like any other child.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final LinearLayout permissions;

  @NonNull
  public final AppCompatButton permissionsButton;

  @NonNull
  public final TextView permissionsTitle;

  @NonNull
  public final TextView statesText;

  private StreamStatesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkForeground, @NonNull TextView errorInPip, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageBg, @NonNull MaterialProgressBar loader,
      @NonNull LinearLayout permissions, @NonNull AppCompatButton permissionsButton,
      @NonNull TextView permissionsTitle, @NonNull TextView statesText) {
    this.rootView = rootView;
    this.darkForeground = darkForeground;
    this.errorInPip = errorInPip;
    this.guidelineTop = guidelineTop;
    this.imageBg = imageBg;
    this.loader = loader;
    this.permissions = permissions;
    this.permissionsButton = permissionsButton;
    this.permissionsTitle = permissionsTitle;
    this.statesText = statesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamStatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamStatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_states_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamStatesLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the failed view. For example,
    // with dark_foreground through loader found and permissions absent, the message names
    // permissions and the later ids are never checked.
    missingId: {
      id = R.id.dark_foreground;
      View darkForeground = ViewBindings.findChildViewById(rootView, id);
      if (darkForeground == null) {
        break missingId;
      }

      id = R.id.error_in_pip;
      TextView errorInPip = ViewBindings.findChildViewById(rootView, id);
      if (errorInPip == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.permissions;
      LinearLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      AppCompatButton permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permissions_title;
      TextView permissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTitle == null) {
        break missingId;
      }

      id = R.id.states_text;
      TextView statesText = ViewBindings.findChildViewById(rootView, id);
      if (statesText == null) {
        break missingId;
      }

      // The cast runs only here, after all nine lookups, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new StreamStatesLayoutBinding((ConstraintLayout) rootView, darkForeground, errorInPip,
          guidelineTop, imageBg, loader, permissions, permissionsButton, permissionsTitle,
          statesText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
