package drug.vokrug.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.styleToolbar

/**
 * The first screen of a phone number change, opened from the account settings: it tells what the
 * change does and leads to ChangePhoneActivity, where the new number is entered.
 */
class ChangePhoneDescriptionActivity : UpdateableActivity() {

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
        setContentView(R.layout.activity_change_phone_description)
        styleToolbar(findViewById(R.id.toolbar), L10n.localize("change_number"))
        // The localized text is parsed as HTML, so its markup shows as styling.
        findViewById<TextView>(R.id.description).text = Html.fromHtml(L10n.localize("change_number_description"))
        val next = findViewById<TextView>(R.id.next)
        next.text = L10n.localize("next")
        next.setOnClickListener {
            ChangePhoneActivity.start(this)
            // The description is not shown again when the user steps back from the change.
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ChangePhoneDescriptionActivity::class.java))
        }
    }
}
