/*
 * Lists every Config sorted by key and filters the list by a case-insensitive key search typed
 * into an EditText in the action bar. Each text change copies the search text to the adapter,
 * submits the filtered list and rebinds all rows so the highlights update. Collapsing the search
 * item closes the screen. Returning from the edit screen rebinds the rows so they show new values
 * and override markers.
 */
package drug.vokrug.debug

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.databinding.ActivityConfigEditorBinding
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.KeyboardUtils

class ConfigListActivity : AppCompatActivity() {
    private var binding: ActivityConfigEditorBinding? = null

    lateinit var searchEditText: EditText
    var searchValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigEditorBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val adapter = ConfigAdapter(EqualsDiffUtilItemCallback())
        binding?.recycler?.adapter = adapter
        // Starts with the full sorted list, unfiltered.
        adapter.submitList(confList())

        supportActionBar?.title = "Config editor"
        supportActionBar?.setBackgroundDrawable(ColorDrawable(getAttrColor(R.attr.themeTintsBrand)))

        searchEditText = EditText(this)
        searchEditText.setLines(1)
        searchEditText.setTextColor(Color.WHITE)
        searchEditText.background = null

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                searchValue = text?.toString() ?: ""
                adapter.searchValue = searchValue

                val list = confList()
                // An empty search text matches every key.
                val filteredList = list.filter { it.confKey.contains(searchValue, ignoreCase = true) }
                adapter.submitList(filteredList)
                // Rebinds rows whose items may be unchanged, so their highlight follows the new
                // search text.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchItem = menu.add(0, 0, 0, "Search")
                .setActionView(searchEditText)
                .setIcon(R.drawable.ic_search)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing the search field leaves the screen instead of only hiding the field.
                finish()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                searchEditText.requestFocus()
                // Shows the keyboard 100 ms after the expanded field requests focus.
                searchEditText.postDelayed({ KeyboardUtils.showKeyboard(searchEditText) }, 100)
                return true
            }
        })

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun confList(): List<Config> {
        // Sorted by key on every call, so list order is stable across searches.
        return Config.values().sortedBy { it.confKey }
    }

    override fun onResume() {
        super.onResume()
        // Only rebinds the current rows, without reloading the list, so values and override icons
        // changed in ConfigEditActivity appear.
        binding?.recycler?.adapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }
}
