/*
 * Binds the delete-message confirmation content layout: a ConstraintLayout root with a
 * MaterialCheckBox and two AppCompatTextViews, found by id in bind. inflate creates the tree
 * without letting the inflater attach it, adds it to parent itself when asked, then binds. Any
 * absent id throws, so an instance always carries all three views.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import drug.vokrug.messaging.R;

public final class DeleteMessageConfirmDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox allParticipantsCheck;

  @NonNull
  public final AppCompatTextView checkBlockedCaption;

  @NonNull
  public final AppCompatTextView dialogDescription;

  private DeleteMessageConfirmDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox allParticipantsCheck,
      @NonNull AppCompatTextView checkBlockedCaption,
      @NonNull AppCompatTextView dialogDescription) {
    this.rootView = rootView;
    this.allParticipantsCheck = allParticipantsCheck;
    this.checkBlockedCaption = checkBlockedCaption;
    this.dialogDescription = dialogDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left detached, and its layout attributes get no LayoutParams from a parent.
   */
  @NonNull
  public static DeleteMessageConfirmDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMessageConfirmDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root rather than parent. The
    // optional addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_message_confirm_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteMessageConfirmDialogContentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path below knows which view was missing.
    int id;
    missingId: {
      id = R.id.all_participants_check;
      MaterialCheckBox allParticipantsCheck = ViewBindings.findChildViewById(rootView, id);
      if (allParticipantsCheck == null) {
        break missingId;
      }

      id = R.id.check_blocked_caption;
      AppCompatTextView checkBlockedCaption = ViewBindings.findChildViewById(rootView, id);
      if (checkBlockedCaption == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      AppCompatTextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new DeleteMessageConfirmDialogContentBinding((ConstraintLayout) rootView,
          allParticipantsCheck, checkBlockedCaption, dialogDescription);
    }
    // Example: if all_participants_check is found but check_blocked_caption is not, id holds
    // R.id.check_blocked_caption, and its resource name ends up in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
