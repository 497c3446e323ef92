/*
 * Routes an activity result to one of two AndroidAuthService forwarding methods, chosen by the
 * integer given at construction.
 */
package core.authkit;

import com.vk.api.sdk.auth.VKAuthenticationResult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AuthResultCallback implements ActivityResultCallback {
  public final int type;
  public final AndroidAuthService service;

  public AuthResultCallback(AndroidAuthService androidAuthService, int i) {
    this.type = i;
    this.service = androidAuthService;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        // Type 0 needs obj to be a VKAuthenticationResult; any other type casts it to
        // ActivityResult, so a mismatch throws ClassCastException.
        AndroidAuthService.forwardVkSignInResult(this.service, (VKAuthenticationResult) obj);
        return;
      default:
        AndroidAuthService.forwardYandexSignInResult(this.service, (ActivityResult) obj);
        return;
    }
  }
}
