// Stand-in for com.vk.api.sdk.VKPreferencesKeyValueStorage of the VK Android SDK (not served):
// the shared preferences the SDK keeps its token values in. The callers reach the preferences
// through the field under its shrunk name, a.
package com.vk.api.sdk

import android.content.Context
import android.content.SharedPreferences

class VKPreferencesKeyValueStorage(context: Context) {
    @JvmField
    val a: SharedPreferences = context.getSharedPreferences("com.vkontakte.android_pref_name", Context.MODE_PRIVATE)
}
