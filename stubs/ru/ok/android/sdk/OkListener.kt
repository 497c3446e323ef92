// Stand-in for ru.ok.android.sdk.OkListener of the OK (Odnoklassniki) Android SDK (sign-in SDK,
// not served).
package ru.ok.android.sdk

import org.json.JSONObject

interface OkListener {
    fun onSuccess(json: JSONObject)
    fun onError(error: String?)
}
