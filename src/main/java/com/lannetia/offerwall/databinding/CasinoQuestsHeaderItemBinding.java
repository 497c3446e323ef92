/*
 * View binding for the casino_quests_header_item layout, which binds one child: a title TextView
 * under a ConstraintLayout root. inflate() builds the layout and passes the root to bind(), which
 * returns the binding once the title is found and otherwise throws with the title id's resource
 * name.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.offerwall.R;

public final class CasinoQuestsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private CasinoQuestsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoQuestsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoQuestsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind() receives
    // the layout root.
    View root = inflater.inflate(R.layout.casino_quests_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoQuestsHeaderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // With a single lookup, the error path can only ever report the title id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new CasinoQuestsHeaderItemBinding((ConstraintLayout) rootView, title);
    }
    // getResourceName converts the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
