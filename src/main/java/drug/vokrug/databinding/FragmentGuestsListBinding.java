/*
 * Builds and holds the views of the guest-list screen. inflate creates the tree from
 * fragment_guests_list and passes it to bind. bind looks up each child by id and stores it in a
 * final field, so callers read fields instead of repeating lookups. Three views (banner
 * placeholder, divider, shadow) may be absent and become null fields. The other seven must exist
 * or bind throws. The root is kept as a plain View and is never cast.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedCheckBox;

public final class FragmentGuestsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final BannerPlaceholderLayoutBinding bannerPlaceholderGuests;

  @Nullable
  public final View divider;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView guestsList;

  @NonNull
  public final LinearLayout invisSpan;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LocalizedCheckBox noGuestSetAvatar;

  @NonNull
  public final LocalizedCheckBox noGuestSetInfo;

  @NonNull
  public final LocalizedCheckBox noGuestWriteWall;

  @Nullable
  public final AppCompatImageView shadow;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentGuestsListBinding(@NonNull View rootView,
      @Nullable BannerPlaceholderLayoutBinding bannerPlaceholderGuests, @Nullable View divider,
      @NonNull LinearLayout empty, @NonNull RecyclerView guestsList,
      @NonNull LinearLayout invisSpan, @NonNull LottieAnimationView loader,
      @NonNull LocalizedCheckBox noGuestSetAvatar, @NonNull LocalizedCheckBox noGuestSetInfo,
      @NonNull LocalizedCheckBox noGuestWriteWall, @Nullable AppCompatImageView shadow) {
    this.rootView = rootView;
    this.bannerPlaceholderGuests = bannerPlaceholderGuests;
    this.divider = divider;
    this.empty = empty;
    this.guestsList = guestsList;
    this.invisSpan = invisSpan;
    this.loader = loader;
    this.noGuestSetAvatar = noGuestSetAvatar;
    this.noGuestSetInfo = noGuestSetInfo;
    this.noGuestWriteWall = noGuestWriteWall;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the layout root rather
    // than the parent. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_guests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      View bannerPlaceholderGuests;
      id = R.id.banner_placeholder_guests;
      // This lookup is optional, so no break follows. A found view is wrapped by
      // BannerPlaceholderLayoutBinding.bind; otherwise the field is null.
      bannerPlaceholderGuests = ViewBindings.findChildViewById(rootView, id);
      BannerPlaceholderLayoutBinding bannerPlaceholderGuests1;
      if (bannerPlaceholderGuests != null) {
        bannerPlaceholderGuests1 = BannerPlaceholderLayoutBinding.bind(bannerPlaceholderGuests);
      } else {
        bannerPlaceholderGuests1 = null;
      }
      View divider;
      id = R.id.divider;
      divider = ViewBindings.findChildViewById(rootView, id);
      LinearLayout empty;
      id = android.R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      // From here each required lookup breaks out right after it fails. For example, if empty
      // exists but guests_list does not, id holds R.id.guests_list at the break, and the later
      // views are never looked up.
      if (empty == null) {
        break missingId;
      }
      RecyclerView guestsList;
      id = R.id.guests_list;
      guestsList = ViewBindings.findChildViewById(rootView, id);
      if (guestsList == null) {
        break missingId;
      }
      LinearLayout invisSpan;
      id = R.id.invis_span;
      invisSpan = ViewBindings.findChildViewById(rootView, id);
      if (invisSpan == null) {
        break missingId;
      }
      LottieAnimationView loader;
      id = R.id.loader;
      loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LocalizedCheckBox noGuestSetAvatar;
      id = R.id.no_guest_set_avatar;
      noGuestSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (noGuestSetAvatar == null) {
        break missingId;
      }
      LocalizedCheckBox noGuestSetInfo;
      id = R.id.no_guest_set_info;
      noGuestSetInfo = ViewBindings.findChildViewById(rootView, id);
      if (noGuestSetInfo == null) {
        break missingId;
      }
      LocalizedCheckBox noGuestWriteWall;
      id = R.id.no_guest_write_wall;
      noGuestWriteWall = ViewBindings.findChildViewById(rootView, id);
      if (noGuestWriteWall == null) {
        break missingId;
      }
      AppCompatImageView shadow;
      // The shadow view is optional, so setting id here cannot change the error message. No break
      // can follow this point.
      id = R.id.shadow;
      shadow = ViewBindings.findChildViewById(rootView, id);

      return new FragmentGuestsListBinding(rootView, bannerPlaceholderGuests1, divider, empty,
          guestsList, invisSpan, loader, noGuestSetAvatar, noGuestSetInfo, noGuestWriteWall,
          shadow);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
