package drug.vokrug.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.styleToolbar

/**
 * The last screen of a phone number change: it shows the new number, which is also the new log-in,
 * and closes on its button.
 */
class ChangePhoneCompleteActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a user UI component nothing can be injected: no state is restored and the user
        // goes back to the launcher.
        if (userUiComponent == null) {
            // super.onCreate must run even when the activity leaves at once; the Activity contract
            // fails otherwise.
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injected before super.onCreate so the fields are set before any restored state is
        // handled there.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone_complete)
        styleToolbar(findViewById(R.id.toolbar), L10n.localize("change_number"))
        findViewById<TextView>(R.id.text).text = L10n.localize("change_number_complete")
        // A missing extra shows an empty number instead of failing.
        findViewById<TextView>(R.id.phone).text = intent.getStringExtra(EXTRA_PHONE) ?: ""
        val done = findViewById<TextView>(R.id.done)
        done.text = L10n.localize("ok")
        done.setOnClickListener { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_PHONE = "phone"

        @JvmStatic
        fun start(context: Context?, newFullPhone: String) {
            context?.startActivity(
                Intent(context, ChangePhoneCompleteActivity::class.java).putExtra(EXTRA_PHONE, newFullPhone)
            )
        }
    }
}
