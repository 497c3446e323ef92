// Stand-in for com.vk.api.sdk.requests.VKRequest of the VK Android SDK (not served): a VK API
// method call with its parameters (in headers, as app.request.ApiRequest keeps them).
package com.vk.api.sdk.requests

import app.request.ApiRequest
import com.vk.api.sdk.VK

open class VKRequest(method: String) : ApiRequest(method, VK.config.applicationKey)
