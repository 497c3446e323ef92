/*
 * Holds typed references for the keyboard_overlay_emoticon layout: a LinearLayout root containing
 * a SmilesScrollView and a LinearLayout table. inflate builds the layout and hands it to bind.
 * bind checks both ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.smilesscrollview.SmilesScrollView;

public final class KeyboardOverlayEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmilesScrollView smilesScrollBar;

  @NonNull
  public final LinearLayout smilesTable;

  private KeyboardOverlayEmoticonBinding(@NonNull LinearLayout rootView,
      @NonNull SmilesScrollView smilesScrollBar, @NonNull LinearLayout smilesTable) {
    this.rootView = rootView;
    this.smilesScrollBar = smilesScrollBar;
    this.smilesTable = smilesTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is the
    // view bind needs. Attaching afterwards with addView keeps that result.
    View root = inflater.inflate(R.layout.keyboard_overlay_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayEmoticonBinding bind(@NonNull View rootView) {
    int id;
    // smiles_scroll_bar is checked before smiles_table, so when both are missing the message names
    // smiles_scroll_bar.
    missingId: {
      id = R.id.smiles_scroll_bar;
      SmilesScrollView smilesScrollBar = rootView.findViewById(id);
      if (smilesScrollBar == null) {
        break missingId;
      }

      id = R.id.smiles_table;
      LinearLayout smilesTable = rootView.findViewById(id);
      if (smilesTable == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new KeyboardOverlayEmoticonBinding((LinearLayout) rootView, smilesScrollBar,
          smilesTable);
    }
    // id still holds the lookup that failed, so this resolves the name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
