/*
 * Wraps the blocked-votes layout, a single LocalizedTextView that is both the root and the blocker
 * field. inflate creates it and optionally attaches it to a parent; bind only rejects null and
 * casts, with no child lookup.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class WallVotesBlockedBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  @NonNull
  public final LocalizedTextView blocker;

  private WallVotesBlockedBinding(@NonNull LocalizedTextView rootView,
      @NonNull LocalizedTextView blocker) {
    this.rootView = rootView;
    this.blocker = blocker;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallVotesBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallVotesBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wall_votes_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallVotesBlockedBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast and stored without error, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // blocker is the root itself, so text set through blocker appears on the view returned by
    // getRoot().
    LocalizedTextView blocker = (LocalizedTextView) rootView;
    return new WallVotesBlockedBinding((LocalizedTextView) rootView, blocker);
  }
}
