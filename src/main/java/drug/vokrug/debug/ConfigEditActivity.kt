/*
 * Edits one Config that arrives in the launch intent as a Serializable extra. The editor starts
 * with the config's string. Save stores a local override unless the text is unchanged, and Restore
 * defaults removes any override; both actions close the screen. A custom text-selection menu
 * offers to swap a "true" or "false" near the selection for its opposite.
 */
package drug.vokrug.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.databinding.ActivityConfigEditBinding

class ConfigEditActivity : AppCompatActivity() {
    private var binding: ActivityConfigEditBinding? = null

    lateinit var cfg: Config

    companion object {
        /**
         * The same key is used by start and by onCreate, so the extra must hold a Config.
         */
        private val cfgExtra = "cfg"

        fun start(config: Config, context: Context) {
            val intent = Intent(context, ConfigEditActivity::class.java)
            intent.putExtra(cfgExtra, config)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigEditBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // If the extra is missing, this cast gets null and fails with an exception.
        cfg = intent.getSerializableExtra(cfgExtra) as Config

        // Фича: выбор эквивалентных значений по "true" и "false"
        binding?.editor?.setText(cfg.string)
        binding?.editor?.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Removes the default selection items, so only the swap options remain.
                menu.clear()

                val currentText = binding?.editor?.text.toString()
                val start = binding?.editor?.selectionStart
                val end = binding?.editor?.selectionEnd

                val replaceMapping = mapOf(
                        "false" to "true",
                        "true" to "false"
                )

                replaceMapping.forEach { (fromText, toText) ->
                    val normalizedStart = (start?.minus(fromText.length)?.takeIf { it > 0 } ?: 0)
                    val matchTextPos = currentText.indexOf(fromText, normalizedStart)

                    if (matchTextPos >= 0) {
                        val normalizedEnd = minOf(currentText.length, end?.plus(fromText.length) ?: 0)
                        // Only the first match counts, and it is offered only if it starts no
                        // later than the selection end plus the word length, capped at the text
                        // length; e.g. for selection 10..10 and "true", matches starting up to 14
                        // qualify.
                        if (matchTextPos <= normalizedEnd) {
                            menu.add(toText)
                                    .setOnMenuItemClickListener {
                                        // Rebuilds the text from the snapshot taken when the menu
                                        // was prepared and replaces only the matched word.
                                        binding?.editor?.setText(currentText.replaceRange(
                                                matchTextPos, matchTextPos + fromText.length, toText).toString())

                                        mode.finish()

                                        true
                                    }
                        }
                    }
                }

                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {}

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return true
            }

            // Swap items handle clicks through their own listeners, so nothing is done here.
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return true
            }
        }

        supportActionBar?.title = cfg.confKey
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // onOptionsItemSelected matches on item ids 0 and 1.
        menu.add(0, 0, 0, "Save")
                .setIcon(R.drawable.ic_auth_photo_ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 1, 1, "Restore defaults")
                .setIcon(R.drawable.ic_delete_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view tree after destruction.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                val input = binding?.editor?.text.toString()
                // Text equal to cfg.string is saved by removing the override rather than storing
                // an identical one.
                if (input == cfg.string) {
                    Config.removeLocalConfig(cfg)
                } else {
                    Config.addLocalConfig(cfg, input)
                }
                finish()
            }
            1 -> {
                Config.removeLocalConfig(cfg)
                finish()
            }
        }
        return true
    }
}
