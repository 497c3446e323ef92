/*
 * Fragment for the friend-search filter form: nick, name and surname fields, a place button, a
 * geolocation button and an apply button. User actions flow one way into
 * SearchFriendFilterPresenter, and the presenter pushes state back through the
 * ISearchFriendFilterView show methods. A text field reports its value only when the user confirms
 * it with Done or Enter. When a pager hides the page, any focused field gives up focus and the
 * keyboard is hidden. close dismisses the hosting dialog.
 */
package drug.vokrug.search.presentation.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.DialogFragment

import com.lannetia.viewBinding

import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.databinding.FragmentSearchFilterFriendBinding
import drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter
import drug.vokrug.uikit.KeyboardUtils

class SearchFriendFilterFragment : DaggerBaseCleanFragment<ISearchFriendFilterView, SearchFriendFilterPresenter>(), ISearchFriendFilterView {
    /**
     * Built by binding the fragment's root view, so it can only be used while that view exists.
     */
    private val binding by viewBinding(FragmentSearchFilterFriendBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_filter_friend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        // Returning false leaves the action unhandled, so the field's default editor handling
        // still runs after the presenter is told.
        binding.textInputEditNick.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                // The whole field text is sent, even an empty string; typing without confirming
                // sends nothing.
                presenter?.editNick(v.text.toString())
            }
            false
        }
        binding.textInputEditName.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter?.editName(v.text.toString())
            }
            false
        }
        binding.textInputEditSurname.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter?.editSurname(v.text.toString())
            }
            false
        }
        // Each button only forwards the click; the presenter decides what to open and reports
        // results back through showPlace or close.
        binding.buttonWhere.setOnClickListener { presenter?.chooseWhere() }
        binding.geoLocation.setOnClickListener { presenter?.chooseGeoLocation() }
        binding.buttonApply.setOnClickListener { presenter?.applySearchFriendFilter() }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager hides a page before its view exists; such a page has no field to unfocus.
        if (!isVisibleToUser && view != null) {
            val binding = this.binding
            // Fields are checked in order nick, name, surname, and the first focused one is taken.
            val focus = when {
                binding.textInputEditNick.isFocused -> binding.textInputEditNick
                binding.textInputEditName.isFocused -> binding.textInputEditName
                binding.textInputEditSurname.isFocused -> binding.textInputEditSurname
                else -> null
            }
            focus?.let {
                it.clearFocus()
                KeyboardUtils.hideKeyboard(it)
            }
        }
    }

    override fun showApplyButton(show: Boolean) {
        // GONE rather than INVISIBLE, so the layout does not reserve space for the hidden button.
        binding.buttonApply.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun showNameText(name: String) {
        // setText fires no editor action, so filling a field from the presenter does not loop back
        // into editName.
        binding.textInputEditName.setText(name)
    }

    override fun showNickText(nick: String) {
        binding.textInputEditNick.setText(nick)
    }

    override fun showPlace(place: String) {
        binding.buttonWhere.text = place
    }

    override fun showSurnameText(surname: String) {
        binding.textInputEditSurname.setText(surname)
    }

    /**
     * If the parent is not a DialogFragment, or there is no parent, nothing happens.
     */
    override fun close() {
        (parentFragment as? DialogFragment)?.dismiss()
    }
}
