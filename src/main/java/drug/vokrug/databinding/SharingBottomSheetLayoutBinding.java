/*
 * Wraps the sharing bottom sheet layout, whose root is a FrameLayout, and exposes eleven of its
 * descendant views as typed final fields. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves every
 * field by resource id and throws a NullPointerException naming the first id it cannot find. A
 * constructed instance therefore always has all fields set, and the fields stay fixed for the life
 * of the object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class SharingBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The top-level view, kept private and handed out only through getRoot; it is typed as
   * FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView dragButton;

  @NonNull
  public final TextView inviteSubtitle;

  @NonNull
  public final LocalizedTextView inviteTitle;

  @NonNull
  public final ConstraintLayout newHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final ImageView shareOut;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleArea;

  @NonNull
  public final TextView subtitleCounter;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private SharingBottomSheetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView dragButton, @NonNull TextView inviteSubtitle,
      @NonNull LocalizedTextView inviteTitle, @NonNull ConstraintLayout newHeader,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerSelected,
      @NonNull ImageView shareOut, @NonNull TextView subtitle, @NonNull LinearLayout subtitleArea,
      @NonNull TextView subtitleCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.dragButton = dragButton;
    this.inviteSubtitle = inviteSubtitle;
    this.inviteTitle = inviteTitle;
    this.newHeader = newHeader;
    this.recycler = recycler;
    this.recyclerSelected = recyclerSelected;
    this.shareOut = shareOut;
    this.subtitle = subtitle;
    this.subtitleArea = subtitleArea;
    this.subtitleCounter = subtitleCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; parent is still used to build matching layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.sharing_bottom_sheet_layout, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the return means all eleven
    // views were found. Views are checked in this fixed order and only the first missing one is
    // reported: if invite_title is absent, id equals R.id.invite_title at the break and the later
    // ids are never searched.
    missingId: {
      id = R.id.drag_button;
      AppCompatImageView dragButton = ViewBindings.findChildViewById(rootView, id);
      if (dragButton == null) {
        break missingId;
      }

      id = R.id.invite_subtitle;
      TextView inviteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSubtitle == null) {
        break missingId;
      }

      id = R.id.invite_title;
      LocalizedTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.new_header;
      ConstraintLayout newHeader = ViewBindings.findChildViewById(rootView, id);
      if (newHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_selected;
      RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = R.id.share_out;
      ImageView shareOut = ViewBindings.findChildViewById(rootView, id);
      if (shareOut == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_area;
      LinearLayout subtitleArea = ViewBindings.findChildViewById(rootView, id);
      if (subtitleArea == null) {
        break missingId;
      }

      id = R.id.subtitle_counter;
      TextView subtitleCounter = ViewBindings.findChildViewById(rootView, id);
      if (subtitleCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type ends in a
      // ClassCastException here.
      return new SharingBottomSheetLayoutBinding((FrameLayout) rootView, dragButton, inviteSubtitle,
          inviteTitle, newHeader, recycler, recyclerSelected, shareOut, subtitle, subtitleArea,
          subtitleCounter, title);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
