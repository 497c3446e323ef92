/*
 * Binds a layout that is inflated straight into an existing parent rather than as a standalone
 * view. It exposes the layout's avatar image, localized text and user info view. The only inflate
 * method adds the layout's contents to the given parent and then binds against that parent. As a
 * result, getRoot returns the caller's container and not a view that belongs to this layout alone.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ImpressChatBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LocalizedTextView text;

  @NonNull
  public final UserInfoView userInfo;

  private ImpressChatBaseLayoutBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull LocalizedTextView text, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressChatBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check rejects a null parent even though the parameter is marked non-null. The layout is
    // attached to the parent and the lookups run against it, so a null fails fast with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.impress_chat_base_layout, parent);
    // The returned binding's root is parent itself, which is why rootView and getRoot are typed as
    // plain View here.
    return bind(parent);
  }

  @NonNull
  public static ImpressChatBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text;
      LocalizedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new ImpressChatBaseLayoutBinding(rootView, avatar, text, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
