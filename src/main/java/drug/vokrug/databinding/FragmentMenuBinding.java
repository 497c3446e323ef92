/*
 * Binds the menu screen. inflate creates the tree from fragment_menu and passes it to bind. bind
 * needs five child views: three image buttons and two lists. It resolves them in the order debug,
 * exit, games, guests, settings and throws a NullPointerException naming the first one missing. On
 * success the root is cast to ConstraintLayout and all fields are non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView debug;

  @NonNull
  public final ImageView exit;

  /**
   * games and guests are two separate lists, each looked up and required on its own.
   */
  @NonNull
  public final RecyclerView games;

  @NonNull
  public final RecyclerView guests;

  @NonNull
  public final ImageView settings;

  /**
   * Private, so only bind creates instances, after all five lookups have succeeded.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView debug,
      @NonNull ImageView exit, @NonNull RecyclerView games, @NonNull RecyclerView guests,
      @NonNull ImageView settings) {
    this.rootView = rootView;
    this.debug = debug;
    this.exit = exit;
    this.games = games;
    this.guests = guests;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually, so bind receives the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      ImageView debug;
      id = R.id.debug;
      debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }
      ImageView exit;
      id = R.id.exit;
      exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }
      RecyclerView games;
      id = R.id.games;
      games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }
      RecyclerView guests;
      id = R.id.guests;
      guests = ViewBindings.findChildViewById(rootView, id);
      if (guests == null) {
        break missingId;
      }
      ImageView settings;
      id = R.id.settings;
      settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, debug, exit, games, guests,
          settings);
    }
    // For example, if debug and exit are found but games is not, id is R.id.games here. The
    // message names games, and guests and settings are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
