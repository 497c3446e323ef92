// Stand-in for com.vk.api.sdk.VKScheduler of the VK Android SDK (not served): the executor VK
// requests run on.
package com.vk.api.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object VKScheduler {
    @JvmStatic
    val networkExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }
}
