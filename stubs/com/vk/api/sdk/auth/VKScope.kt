// Stand-in for com.vk.api.sdk.auth.VKScope of the VK Android SDK (not served): the scopes the
// tree asks for.
package com.vk.api.sdk.auth

enum class VKScope { PHOTOS, OFFLINE }
