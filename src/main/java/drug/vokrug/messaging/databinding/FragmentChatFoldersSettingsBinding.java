/*
 * Binds the folder settings layout: a ConstraintLayout root with two AppCompatImageViews, three
 * AppCompatTextViews and a RecyclerView. inflate creates the tree with the inflater told not to
 * attach, adds it to parent itself when asked, then calls bind. bind looks up each child in a
 * fixed order and either returns a fully populated binding or throws naming the first id it could
 * not find.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class FragmentChatFoldersSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView captionLabel;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatImageView folderIcon;

  /**
   * Exposed as found; this binding sets no adapter or layout manager on it, so callers must do so.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleLabel;

  private FragmentChatFoldersSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView captionLabel,
      @NonNull AppCompatTextView descriptionLabel, @NonNull AppCompatImageView folderIcon,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.captionLabel = captionLabel;
    this.descriptionLabel = descriptionLabel;
    this.folderIcon = folderIcon;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFoldersSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout attributes yield no
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFoldersSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, which bind expects. The explicit
    // addView handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_folders_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFoldersSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the labeled block can report which id failed.
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById skips the root and checks only descendants. null here means no
      // descendant carries back_btn.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.caption_label;
      AppCompatTextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      id = R.id.description_label;
      AppCompatTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.folder_icon;
      AppCompatImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      // Example: if the first four views are found but recycler_view is not, id equals
      // R.id.recycler_view when the block is left, and that name is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentChatFoldersSettingsBinding((ConstraintLayout) rootView, backBtn,
          captionLabel, descriptionLabel, folderIcon, recyclerView, titleLabel);
    }
    // getResourceName converts the stored int into the entry's full resource name, so the message
    // is readable without looking up the id by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
