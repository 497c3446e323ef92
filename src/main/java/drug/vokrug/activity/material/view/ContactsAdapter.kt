/*
 * Creates contact rows for a list: each data holder inflates contact_analyze_result_layout and
 * wraps it in a ContactViewHolder. All holders share the adapter's three callbacks, so every row
 * forwards its check changes, avatar clicks and row clicks to the same handlers.
 */
package drug.vokrug.activity.material.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.R
import drug.vokrug.system.contact.Contact
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import mvp.list.CheckedItem

@StabilityInferred(parameters = 0)
class ContactsAdapter(
    context: Context,
    private val checkAction: BiConsumer<CheckedItem<Contact>, Boolean>,
    private val clickOnIcon: Consumer<CheckedItem<Contact>>,
    private val clickOnText: Consumer<CheckedItem<Contact>>
) : RecyclerViewAdapter<CheckedItem<Contact>>(context) {

    /**
     * Created once from the adapter's context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val v = inflater.inflate(R.layout.contact_analyze_result_layout, parent, false)
        return ContactViewHolder(v, checkAction, clickOnIcon, clickOnText)
    }
}
