/*
 * Hosts the quiz as a single fragment screen. It needs a user UI component, and without one it
 * goes back to the launcher before any setup. Once injected, it styles a flat action bar and
 * attaches the quiz fragment under its tag. Back and home presses are then handed to that
 * fragment's presenter instead of popping the stack.
 */
package drug.vokrug.zone.quiz.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity

import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor

class ZoneQuizActivity : UpdateableActivity() {

    enum class Screen(val tag: String) {
        QUIZ("quiz")
    }

    private var currentFragmentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component != null) {
            component.inject(this)
        } else {
            // No user session: leave the screen and go back to the launcher
            try {
                // super.onCreate must still run, or the platform throws. Passing null means no
                // saved fragments are restored for a screen that is leaving.
                super.onCreate(null)
                returnToLauncher()
            } catch (throwable: Throwable) {
                // Failures while leaving are logged rather than crashing, and the method returns
                // either way.
                CrashCollector.logException(throwable)
            }
            return
        }
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.parseColor("#F4F3F3"))
        supportActionBar?.let {
            val color = getAttrColor(this, R.attr.themeStaticTertiaryDark)
            // The close icon is tinted with a theme colour. If the drawable is missing, null
            // restores the default up indicator.
            val backIcon = AppCompatResources.getDrawable(this, R.drawable.ic_close_white)
                    ?.let { drawable -> DrawableCompat.wrap(drawable) }
                    ?.also { drawable -> DrawableCompat.setTint(drawable, color) }

            it.setHomeAsUpIndicator(backIcon)
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(null)
            it.elevation = 0f
        }
        goToScreen(Screen.QUIZ, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home goes through onBackPressed, so both ways out share the same close handling.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun goToScreen(screen: Screen?, addToBackStack: Boolean) {
        screen ?: return
        // The tag is recorded before the existence check. It is not saved in the Bundle, so after
        // recreation it must be set again even though the fragment manager has already restored
        // the fragment, which the early return keeps from being duplicated.
        currentFragmentTag = screen.tag
        var fragment = supportFragmentManager.findFragmentByTag(screen.tag)
        if (fragment != null) return
        fragment = when (screen) {
            Screen.QUIZ ->
                ZoneQuizFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, fragment, screen.tag)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun onBackPressed() {
        // On the quiz screen the presenter handles back. If no matching fragment is found, the
        // press does nothing.
        if (currentFragmentTag != Screen.QUIZ.tag) {
            super.onBackPressed()
        } else {
            (supportFragmentManager.findFragmentByTag(currentFragmentTag) as? ZoneQuizFragment)
                    ?.presenter
                    ?.clickOnCloseBtn()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity) {
            // No extras are sent, so the activity needs nothing from its caller.
            val intent = Intent(activity, ZoneQuizActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
