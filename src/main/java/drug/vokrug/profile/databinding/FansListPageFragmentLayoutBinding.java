/*
 * Gives typed access to the fans_list_page_fragment_layout views. The FrameLayout root holds a
 * RecyclerView and a LinearLayoutCompat stub with an image, a TextView and a LocalizedTextView
 * title. inflate creates the tree and passes its root to bind, or bind wraps a root inflated
 * elsewhere. bind resolves the five children by id in a fixed order and returns one holder with
 * final references, or throws at the first child it cannot find.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.profile.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FansListPageFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat fansEmptyStub;

  @NonNull
  public final RecyclerView fansList;

  @NonNull
  public final AppCompatImageView stubImage;

  @NonNull
  public final TextView stubText;

  @NonNull
  public final LocalizedTextView stubTitle;

  private FansListPageFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat fansEmptyStub, @NonNull RecyclerView fansList,
      @NonNull AppCompatImageView stubImage, @NonNull TextView stubText,
      @NonNull LocalizedTextView stubTitle) {
    this.rootView = rootView;
    this.fansEmptyStub = fansEmptyStub;
    this.fansList = fansList;
    this.stubImage = stubImage;
    this.stubText = stubText;
    this.stubTitle = stubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansListPageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansListPageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself; attaching is done
    // separately below. A true attachToParent needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fans_list_page_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansListPageFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so leaving the block early keeps the id of the first
    // child not found. For example, a missing stub_image stops the search before stub_text and
    // stub_title.
    missingId: {
      id = R.id.fans_empty_stub;
      LinearLayoutCompat fansEmptyStub = ViewBindings.findChildViewById(rootView, id);
      if (fansEmptyStub == null) {
        break missingId;
      }

      id = R.id.fans_list;
      RecyclerView fansList = ViewBindings.findChildViewById(rootView, id);
      if (fansList == null) {
        break missingId;
      }

      id = R.id.stub_image;
      AppCompatImageView stubImage = ViewBindings.findChildViewById(rootView, id);
      if (stubImage == null) {
        break missingId;
      }

      id = R.id.stub_text;
      TextView stubText = ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      id = R.id.stub_title;
      LocalizedTextView stubTitle = ViewBindings.findChildViewById(rootView, id);
      if (stubTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must also be a FrameLayout or the
      // cast throws ClassCastException.
      return new FansListPageFragmentLayoutBinding((FrameLayout) rootView, fansEmptyStub, fansList,
          stubImage, stubText, stubTitle);
    }
    // getResourceName turns the numeric id into a readable resource name, so the exception says
    // which required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
