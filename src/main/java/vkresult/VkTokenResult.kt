package vkresult

/**
 * The outcome of reading a VK sign-in answer: [result] holds what was read (a
 * com.vk.api.sdk.auth.VKAccessToken when a token came), [code] says which outcome it is; the
 * callers take 0 as a token read.
 */
class VkTokenResult(val result: Any?, val code: Int)
