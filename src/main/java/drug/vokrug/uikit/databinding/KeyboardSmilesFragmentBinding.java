/*
 * Binds the keyboard_smiles_fragment layout: a ConstraintLayout root holding a RecyclerView for
 * smiles, a FrameLayout tab container, a ConstraintLayout of tab groups and a TabLayout. inflate
 * builds the tree and passes it to bind. bind finds the four children by ID in a fixed order and
 * stops at the first missing one. The resulting object exposes them as final fields for the
 * lifetime of the binding.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.R;

public final class KeyboardSmilesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView smilesList;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ConstraintLayout tabGroups;

  @NonNull
  public final TabLayout tabs;

  private KeyboardSmilesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView smilesList, @NonNull FrameLayout tabContainer,
      @NonNull ConstraintLayout tabGroups, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.smilesList = smilesList;
    this.tabContainer = tabContainer;
    this.tabGroups = tabGroups;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSmilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSmilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so a binding is returned either way. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_smiles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSmilesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when break runs it names the failing view. For
    // example, if smiles_list and tabs were both absent, only smiles_list would be reported,
    // because the search stops there.
    missingId: {
      id = R.id.smiles_list;
      RecyclerView smilesList = ViewBindings.findChildViewById(rootView, id);
      if (smilesList == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_groups;
      // findChildViewById searches the root's descendants, not the root itself. tab_groups can
      // therefore be found however deeply it is nested under the root.
      ConstraintLayout tabGroups = ViewBindings.findChildViewById(rootView, id);
      if (tabGroups == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new KeyboardSmilesFragmentBinding((ConstraintLayout) rootView, smilesList,
          tabContainer, tabGroups, tabs);
    }
    // The message carries the full resource name from getResources, a name of the form
    // package:id/tabs when the TabLayout is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
