// Stand-in for com.vk.api.sdk.VKScheduler of the VK Android SDK (not served): the executor VK
// requests run on, the same one as vk.VkExecutors.
package com.vk.api.sdk

import java.util.concurrent.ExecutorService

object VKScheduler {
    @JvmStatic
    val networkExecutor: ExecutorService get() = vk.VkExecutors.networkExecutor
}
