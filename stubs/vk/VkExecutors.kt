// Stand-in for the VK SDK's executors holder (renamed package vk; not served): the network
// executor VK requests run on.
package vk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object VkExecutors {
    @JvmStatic
    val networkExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }
}
