// Stand-in for the VK SDK's sign-in activity-result contract (VKAuthManager's contract, kept in
// the tree under the renamed package vkauth; not served). The result is read by the auth
// manager, which answers cancelled.
package vkauth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAuthManager
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

class VkSignInHandler(private val authManager: VKAuthManager) :
    ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {

    override fun createIntent(context: Context, input: Collection<VKScope>): Intent =
        authManager.createSignInIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult =
        authManager.parseResult(resultCode, intent)
}
