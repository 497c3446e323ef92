/*
 * Builds a debug screen whose switches and spinners take their starting values from a
 * DebugMonitorState and write each user change straight back to it. onCreate inflates the view
 * binding and wires buttons that open other screens or clear image caches. It then hands the same
 * state object to setupLocationView and setupCasinoServers, which each fill a spinner and attach a
 * listener. Two settings are handled differently: the gift-id switch writes to the streams
 * repository, and the server-choice switch restarts the app after saving.
 */
package drug.vokrug.debug

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SimpleAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.R
import drug.vokrug.activity.ButtonsExampleActivity
import drug.vokrug.activity.ThemeExampleActivity
import drug.vokrug.activity.settings.MainPreferenceFragment
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityDebugMonitorBinding
import drug.vokrug.getAttrColor

class DebugMonitorActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE mode adds no
     * locking, so the binding must only be touched from the main thread.
     */
    private val binding: ActivityDebugMonitorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDebugMonitorBinding.inflate(layoutInflater)
    }

    private fun setupCasinoServers(state: DebugMonitorState) {
        // These entries are the same strings as the host constants in DebugMonitorState, because
        // the stored value is matched back to a position with indexOf; a stored value not in this
        // list yields -1.
        val items = listOf("prod", "stage01.games.example", "stage02.games.example",
            "dev01.games.example", "dev02.games.example",
            "dev03.games.example", "dev04.games.example", "dev05.games.example", "dev06.games.example")
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.casinoServers.adapter = adapter
        binding.casinoServers.setSelection(items.indexOf(state.getCasinoServer()))
        binding.casinoServers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen label itself is what gets stored, so the preference holds a host name
                // such as stage01.games.example or the word prod.
                val current = items[position]
                state.setCasinoServer(current)
                Toast.makeText(this@DebugMonitorActivity, "$current selected!", Toast.LENGTH_SHORT).show()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.casinoSandbox.isChecked = state.isCasinoSandbox()
        binding.casinoSandbox.setOnCheckedChangeListener { _, isCasinoSandbox ->
            state.setCasinoSandbox(isCasinoSandbox)
        }
    }

    private fun setupLocationView(state: DebugMonitorState) {

        // Keys are intervals in milliseconds, and -1 is the default; sorting by key puts the rows
        // in the order -1, 5000, 60000, 600000.
        val hashMapData = mutableMapOf<Long, String>(
            -1L to "Default location sending",
            1000 * 5L to "Location sending each 5 sec",
            1000 * 60L to "Location sending each 1 min",
            1000 * 60L * 10 to "Location sending each 10 min",
        ).toSortedMap()

        // Each row becomes a map so SimpleAdapter can show the caption in text1 while the listener
        // reads the matching time back out.
        val data = hashMapData.entries.map {
            mapOf(
                "time" to it.key,
                "caption" to it.value
            )
        }

        val adapter = SimpleAdapter(
            this,
            data,
            android.R.layout.simple_spinner_item,
            arrayOf("caption"),
            intArrayOf(android.R.id.text1)
        )

        binding.locationSending.adapter = adapter
        // Finds the row whose time equals the stored interval, e.g. a stored 60000 selects index
        // 2; an unmatched value gives -1.
        binding.locationSending.setSelection(
            data.indexOfFirst { it["time"] == state.getLocationSending() }
        )
        binding.locationSending.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Casts the selected row back to a map; if the adapter, the row or its time is
                // missing, nothing is saved.
                val map = (parent?.adapter?.getItem(position) as Map<*, *>?)
                val time = map?.get("time") as Long?

                if (time != null) {
                    state.setLocationSending(time)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(getAttrColor(R.attr.themeTintsBrand)))

        // One state object is shared by the settings on this screen, and all of them are backed by
        // the same preferences file.
        val state = DebugMonitorState(this)

        binding.configEditor.setOnClickListener {
            startActivity(Intent(this, ConfigListActivity::class.java))
        }

        binding.serverChoice.isChecked = state.getServerChoice()
        // Unlike the other switches, this one restarts the app right after storing its value.
        binding.serverChoice.setOnCheckedChangeListener { _, isChecked ->
            state.setServerChoice(isChecked)
            MainPreferenceFragment.restartApp(this)
        }

        // Shows the address of the most recent connection attempt as the client component holds
        // it.
        val address = Components.getAppClientComponent().clientComponent.lastConnectAttemptAddressUnresolved
        binding.serverState.text = "Last login attempt: $address"
        binding.clearImageCaches.setOnClickListener {
            Components.getImageUseCases().clearCaches()
            Toast.makeText(this, "done %)", Toast.LENGTH_SHORT).show()
        }

        setupLocationView(state)
        binding.btnThemeTest.setOnClickListener {
            startActivity(Intent(this, ThemeExampleActivity::class.java))
        }
        binding.btnButtonsTest.setOnClickListener {
            startActivity(Intent(this, ButtonsExampleActivity::class.java))
        }

        setupCasinoServers(state)

        val streamRepo = Components.getStreamsRepository()
        // The repository may be null; then the switch starts unchecked and its changes are
        // dropped.
        binding.showGiftIds.isChecked = streamRepo?.showStreamGiftIds ?: false
        binding.showGiftIds.setOnCheckedChangeListener { _, isChecked ->
            streamRepo?.showStreamGiftIds = isChecked
        }
    }
}
