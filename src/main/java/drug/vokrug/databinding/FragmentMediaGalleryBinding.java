/*
 * Binds the media gallery screen. inflate creates the tree from fragment_media_gallery and passes
 * it to bind. bind requires eight child views: an action row, three image buttons, a background
 * view, a pager, a text view and a toolbar. bind looks them up in declaration order, stops at the
 * first one absent, and throws a NullPointerException naming that id. On success the root is cast
 * to RelativeLayout and every field is non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.views.MediaGalleryViewPager;

public final class FragmentMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView delete;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View mediaBackground;

  /**
   * The lookup result is assigned to this custom pager type. A view with the pager id of another
   * class therefore fails with ClassCastException at assignment, not with a null check.
   */
  @NonNull
  public final MediaGalleryViewPager pager;

  @NonNull
  public final ImageView present;

  @NonNull
  public final LocalizedTextView setDefault;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vote;

  /**
   * Private, so bind is the only way to create an instance, and it runs only once all eight
   * lookups have succeeded.
   */
  private FragmentMediaGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actions, @NonNull ImageView delete, @NonNull View mediaBackground,
      @NonNull MediaGalleryViewPager pager, @NonNull ImageView present,
      @NonNull LocalizedTextView setDefault, @NonNull Toolbar toolbar, @NonNull ImageView vote) {
    this.rootView = rootView;
    this.actions = actions;
    this.delete = delete;
    this.mediaBackground = mediaBackground;
    this.pager = pager;
    this.present = present;
    this.setDefault = setDefault;
    this.toolbar = toolbar;
    this.vote = vote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when requested, so bind gets the layout
    // root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaGalleryBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      LinearLayout actions;
      // The lookup order is actions, delete, media_background, pager, present, set_default,
      // toolbar, vote. The first missing one in this order is the one reported.
      id = R.id.actions;
      actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      ImageView delete;
      id = R.id.delete;
      delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      View mediaBackground;
      id = R.id.media_background;
      mediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (mediaBackground == null) {
        break missingId;
      }
      MediaGalleryViewPager pager;
      id = R.id.pager;
      pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      ImageView present;
      id = R.id.present;
      present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }
      LocalizedTextView setDefault;
      id = R.id.set_default;
      setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }
      Toolbar toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ImageView vote;
      id = R.id.vote;
      vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here.
      return new FragmentMediaGalleryBinding((RelativeLayout) rootView, actions, delete,
          mediaBackground, pager, present, setDefault, toolbar, vote);
    }
    // For example, if pager is absent, id holds R.id.pager. The message ends with that id's full
    // resource name, and present, set_default, toolbar and vote are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
