// Stand-in for the VK SDK's request task (renamed package vktask; not served). Without the SDK
// no VK API call can be made: the task fails its callback (if any) with that reason.
package vktask

import app.request.ApiRequest
import com.vk.api.sdk.VKApiCallback
import org.json.JSONObject

class VkRequestTask(
    private val retryCount: Int,
    private val request: ApiRequest,
    private val callback: VKApiCallback<JSONObject>?,
) : Runnable {
    override fun run() {
        callback?.fail(UnsupportedOperationException("VK API is not available: ${request.method}"))
    }
}
