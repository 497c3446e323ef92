/*
 * Binds the activity_debug_monitor layout, a FrameLayout root with twelve required controls: two
 * buttons, three SwitchCompat toggles, two spinners, four TextViews and one ConstraintLayout
 * container. Both inflate overloads end in bind. bind looks the controls up by id in alphabetical
 * field order and builds the instance only if all twelve are found. Otherwise it throws
 * NullPointerException naming the first absent id. Fields are final and public, so callers attach
 * listeners to them directly after binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityDebugMonitorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnButtonsTest;

  @NonNull
  public final AppCompatButton btnThemeTest;

  /**
   * The sandbox switch and its ConstraintLayout container are separate fields, and each is found
   * by its own id under the root. Holding one does not give access to the other.
   */
  @NonNull
  public final SwitchCompat casinoSandbox;

  @NonNull
  public final ConstraintLayout casinoSandboxContainer;

  /**
   * casinoServers and locationSending are both AppCompatSpinner. They differ only in the id used
   * to find them.
   */
  @NonNull
  public final AppCompatSpinner casinoServers;

  /**
   * clearImageCaches and configEditor are typed as TextView, so only TextView and View methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView clearImageCaches;

  @NonNull
  public final TextView configEditor;

  @NonNull
  public final AppCompatSpinner locationSending;

  @NonNull
  public final TextView sandboxLabel;

  @NonNull
  public final SwitchCompat serverChoice;

  @NonNull
  public final TextView serverState;

  @NonNull
  public final SwitchCompat showGiftIds;

  /**
   * Private, so every argument has already passed bind's null checks.
   */
  private ActivityDebugMonitorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnButtonsTest, @NonNull AppCompatButton btnThemeTest,
      @NonNull SwitchCompat casinoSandbox, @NonNull ConstraintLayout casinoSandboxContainer,
      @NonNull AppCompatSpinner casinoServers, @NonNull TextView clearImageCaches,
      @NonNull TextView configEditor, @NonNull AppCompatSpinner locationSending,
      @NonNull TextView sandboxLabel, @NonNull SwitchCompat serverChoice,
      @NonNull TextView serverState, @NonNull SwitchCompat showGiftIds) {
    this.rootView = rootView;
    this.btnButtonsTest = btnButtonsTest;
    this.btnThemeTest = btnThemeTest;
    this.casinoSandbox = casinoSandbox;
    this.casinoSandboxContainer = casinoSandboxContainer;
    this.casinoServers = casinoServers;
    this.clearImageCaches = clearImageCaches;
    this.configEditor = configEditor;
    this.locationSending = locationSending;
    this.sandboxLabel = sandboxLabel;
    this.serverChoice = serverChoice;
    this.serverState = serverState;
    this.showGiftIds = showGiftIds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned instead of parent.
    View root = inflater.inflate(R.layout.activity_debug_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugMonitorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when leaving the block.
    int id;
    // Twelve lookups run in order, each setting id before it tries. For example, if show_gift_ids
    // is the only absent view, all eleven earlier lookups succeed and the message names
    // show_gift_ids.
    missingId: {
      id = R.id.btn_buttons_test;
      AppCompatButton btnButtonsTest = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonsTest == null) {
        break missingId;
      }

      id = R.id.btn_theme_test;
      AppCompatButton btnThemeTest = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeTest == null) {
        break missingId;
      }

      id = R.id.casino_sandbox;
      SwitchCompat casinoSandbox = ViewBindings.findChildViewById(rootView, id);
      if (casinoSandbox == null) {
        break missingId;
      }

      id = R.id.casino_sandbox_container;
      ConstraintLayout casinoSandboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (casinoSandboxContainer == null) {
        break missingId;
      }

      id = R.id.casino_servers;
      AppCompatSpinner casinoServers = ViewBindings.findChildViewById(rootView, id);
      if (casinoServers == null) {
        break missingId;
      }

      id = R.id.clear_image_caches;
      TextView clearImageCaches = ViewBindings.findChildViewById(rootView, id);
      if (clearImageCaches == null) {
        break missingId;
      }

      id = R.id.config_editor;
      TextView configEditor = ViewBindings.findChildViewById(rootView, id);
      if (configEditor == null) {
        break missingId;
      }

      id = R.id.location_sending;
      AppCompatSpinner locationSending = ViewBindings.findChildViewById(rootView, id);
      if (locationSending == null) {
        break missingId;
      }

      id = R.id.sandbox_label;
      TextView sandboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (sandboxLabel == null) {
        break missingId;
      }

      id = R.id.server_choice;
      SwitchCompat serverChoice = ViewBindings.findChildViewById(rootView, id);
      if (serverChoice == null) {
        break missingId;
      }

      id = R.id.server_state;
      TextView serverState = ViewBindings.findChildViewById(rootView, id);
      if (serverState == null) {
        break missingId;
      }

      id = R.id.show_gift_ids;
      SwitchCompat showGiftIds = ViewBindings.findChildViewById(rootView, id);
      if (showGiftIds == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityDebugMonitorBinding((FrameLayout) rootView, btnButtonsTest, btnThemeTest,
          casinoSandbox, casinoSandboxContainer, casinoServers, clearImageCaches, configEditor,
          locationSending, sandboxLabel, serverChoice, serverState, showGiftIds);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
