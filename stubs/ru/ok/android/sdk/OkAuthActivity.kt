// Stand-in for ru.ok.android.sdk.OkAuthActivity of the OK Android SDK (sign-in SDK, not
// served). There is no OK sign-in page: the activity closes at once, answering cancelled.
package ru.ok.android.sdk

import android.app.Activity
import android.os.Bundle

open class OkAuthActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
