/*
 * Binds the fragment_exchange_list layout, with a LinearLayout root and nine required child views,
 * to typed fields. The children are a header area with icon and text, a RecyclerView exchange
 * list, and a stub made of two currency images, an arrow, a LocalizedTextView and a
 * ConstraintLayout Group. Either inflate overload inflates the layout, attaches it to parent only
 * on request, and passes the root to bind. bind resolves the nine ids one after another. It
 * returns the binding only if all are present, and otherwise throws with the name of the first id
 * not found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentExchangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout of its own inside the root; it is a separate view from rootView even though
   * both share the type.
   */
  @NonNull
  public final LinearLayout areaHeader;

  @NonNull
  public final RecyclerView exchangeList;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView stubArrow;

  @NonNull
  public final AppCompatImageView stubDestinationCurrency;

  /**
   * Group is a ConstraintLayout helper view, yet it is looked up like any other child, so the
   * layout must give it R.id.stub_group or bind fails.
   */
  @NonNull
  public final Group stubGroup;

  @NonNull
  public final AppCompatImageView stubSourceCurrency;

  @NonNull
  public final LocalizedTextView stubText;

  private FragmentExchangeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaHeader, @NonNull RecyclerView exchangeList,
      @NonNull ImageView headerIcon, @NonNull TextView headerText,
      @NonNull AppCompatImageView stubArrow,
      @NonNull AppCompatImageView stubDestinationCurrency, @NonNull Group stubGroup,
      @NonNull AppCompatImageView stubSourceCurrency, @NonNull LocalizedTextView stubText) {
    this.rootView = rootView;
    this.areaHeader = areaHeader;
    this.exchangeList = exchangeList;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.stubArrow = stubArrow;
    this.stubDestinationCurrency = stubDestinationCurrency;
    this.stubGroup = stubGroup;
    this.stubSourceCurrency = stubSourceCurrency;
    this.stubText = stubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root-level layout params from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root. parent, when present, only supplies
    // layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.fragment_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeListBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups guard this block in declaration order. If header_icon is missing, for example,
    // area_header and exchange_list were already found but are discarded, and the message names
    // header_icon.
    missingId: {
      id = R.id.area_header;
      LinearLayout areaHeader = ViewBindings.findChildViewById(rootView, id);
      if (areaHeader == null) {
        break missingId;
      }

      id = R.id.exchange_list;
      RecyclerView exchangeList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeList == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.stub_arrow;
      AppCompatImageView stubArrow = ViewBindings.findChildViewById(rootView, id);
      if (stubArrow == null) {
        break missingId;
      }

      id = R.id.stub_destination_currency;
      AppCompatImageView stubDestinationCurrency = ViewBindings.findChildViewById(rootView, id);
      if (stubDestinationCurrency == null) {
        break missingId;
      }

      id = R.id.stub_group;
      // findChildViewById is generic, so the result is typed by the local variable; a view of an
      // unrelated class with this id would fail with ClassCastException rather than null.
      Group stubGroup = ViewBindings.findChildViewById(rootView, id);
      if (stubGroup == null) {
        break missingId;
      }

      id = R.id.stub_source_currency;
      AppCompatImageView stubSourceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (stubSourceCurrency == null) {
        break missingId;
      }

      id = R.id.stub_text;
      LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      // Only reached once all nine views are non-null; the root is cast to LinearLayout, the type
      // getRoot declares.
      return new FragmentExchangeListBinding((LinearLayout) rootView, areaHeader, exchangeList,
          headerIcon, headerText, stubArrow, stubDestinationCurrency, stubGroup, stubSourceCurrency,
          stubText);
    }
    // The failing id is resolved to its package:type/entry name so the exception shows which of
    // the nine views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
