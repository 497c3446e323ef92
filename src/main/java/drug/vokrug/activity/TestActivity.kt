/*
 * Test screen built in code: a text field prefilled with a host, an execute button and an output
 * text view. Each press runs TraceroutePing on the typed text and sends its log to the text view.
 * Without a user UI component it returns to the launcher and stops before any view is built.
 */
package drug.vokrug.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.server.TraceroutePing

class TestActivity : UpdateableActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        Components.getUserUiComponent()?.also {
            it.inject(this);
            super.onCreate(savedInstanceState);
        } ?: run {
            // No user session: go back to the launcher screen
            try {
                super.onCreate(null);
                returnToLauncher();
            } catch (e: Throwable) {
                CrashCollector.logException(e);
            }
            // Returning here stops the layout from being built after control has passed to the
            // launcher.
            return
        }
        // No XML layout; the three views stack vertically at full width.
        val linearLayout = LinearLayout(this)
        linearLayout.orientation = LinearLayout.VERTICAL;

        val et = EditText(this)
        et.hint = "command";
        et.setText("8.8.8.8");
        linearLayout.addView(et, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        val bt = Button(this)
        bt.text = "execute";
        linearLayout.addView(bt, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        val tv = TextView(this)
        linearLayout.addView(tv, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // The listener reads the field at press time, so edits made after startup are used.
        bt.setOnClickListener { onExecuteClicked(tv, et) }
        setContentView(linearLayout);
    }

    private fun onExecuteClicked(tv: TextView, et: EditText) {
        // Each press creates a new TraceroutePing bound to this activity and the output view.
        val ping = TraceroutePing(this);
        ping.setLogTextView(this, tv);
        ping.executeTraceroute(et.text.toString());
    }

}
