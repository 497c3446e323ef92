/*
 * Binds the wall votes layout, exposing a like control, a row of avatar photos, a vote-down view
 * and the root itself under a second name. bind resolves like, photos and vote_down in that order,
 * stopping at the first missing one, and then reuses the root for wallVotes rather than searching
 * for it.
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

import drug.vokrug.R;
import drug.vokrug.R.id;
import drug.vokrug.uikit.hacks.DgvgLike;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout;

public final class WallVotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DgvgLike like;

  @NonNull
  public final AvatarsRowLayout photos;

  @NonNull
  public final SquareImageView voteDown;

  /**
   * Same object as rootView: bind assigns the cast root to both fields, so getRoot() and wallVotes
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout wallVotes;

  private WallVotesBinding(@NonNull LinearLayout rootView, @NonNull DgvgLike like,
      @NonNull AvatarsRowLayout photos, @NonNull SquareImageView voteDown,
      @NonNull LinearLayout wallVotes) {
    this.rootView = rootView;
    this.like = like;
    this.photos = photos;
    this.voteDown = voteDown;
    this.wallVotes = wallVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallVotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallVotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // root is the layout's own LinearLayout because attachToRoot is false; passing attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.wall_votes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallVotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.like;
      // If like is absent, photos and vote_down are not looked up at all and the error names like.
      DgvgLike like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.photos;
      AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.vote_down;
      SquareImageView voteDown = ViewBindings.findChildViewById(rootView, id);
      if (voteDown == null) {
        break missingId;
      }

      // No lookup here, so the root's own id is never checked and cannot trigger the missing-id
      // exception.
      LinearLayout wallVotes = (LinearLayout) rootView;

      return new WallVotesBinding((LinearLayout) rootView, like, photos, voteDown, wallVotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
