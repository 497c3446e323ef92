package drug.vokrug.activity.material.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Adapter of a spinner's entries. Each row and drop-down row shows getStringForPosition, which is
 * the entry's toString unless a subclass words it otherwise.
 */
open class SpinnerAdapter<T>(context: Context?, items: MutableList<T>) :
    ArrayAdapter<T>(context!!, android.R.layout.simple_spinner_item, items) {

    /**
     * The array is copied into a new list, so later changes to the array don't reach the adapter.
     */
    constructor(context: Context?, items: Array<T>) : this(context, items.toMutableList())

    open fun getStringForPosition(position: Int): String = getItem(position).toString()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        withText(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        withText(super.getDropDownView(position, convertView, parent), position)

    /**
     * The text is set only when the row is a TextView, as simple_spinner_item gives. Any other
     * view is returned unchanged.
     */
    private fun withText(view: View, position: Int): View {
        (view as? TextView)?.text = getStringForPosition(position)
        return view
    }
}
