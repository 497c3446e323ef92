/*
 * Shows the activity_theme_example layout with no logic, as a plain AppCompat screen with no
 * session check.
 */
package drug.vokrug.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.R

class ThemeExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_example)
    }
}
