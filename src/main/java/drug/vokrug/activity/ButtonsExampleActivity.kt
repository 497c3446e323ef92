/*
 * Shows a demo screen of button styles with one button that switches the app between light and
 * dark themes.
 */
package drug.vokrug.activity

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.button.MaterialButton
import drug.vokrug.R

class ButtonsExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buttons_example)
        val button = findViewById<MaterialButton>(R.id.theme_switcher)
        button.setOnClickListener {
            // Any mode other than explicit day, including undefined, counts as night, so a press
            // from an undefined mode switches to light.
            val nightMode = if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO)
                AppCompatDelegate.MODE_NIGHT_NO
            else
                AppCompatDelegate.MODE_NIGHT_YES

            // Applies the mode app-wide; AppCompat recreates running activities, so this screen
            // reloads in the new theme.
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }
}
