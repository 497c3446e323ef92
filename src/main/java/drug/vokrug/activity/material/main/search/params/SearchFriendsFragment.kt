/*
 * setUpForm reads the initial values from searchManager, and getStoreData returns the current form
 * state; both override hooks of SearchParamsStrategyFragment. The age range is held in ageSince
 * and ageTo, with -1 for an unset bound, and is edited only through an EditIntRangeDialog. The
 * marital status spinner's entries depend on the selected sex, so every sex selection rebuilds
 * that list through setupMaritalStatus. Fields this page does not edit, from alcohol to children,
 * are passed through unchanged from searchManager.
 */
package drug.vokrug.activity.material.main.search.params

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.material.main.SpinnerAdapter
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.viewstrategies.ViewStrategiesFactory
import drug.vokrug.databinding.FragmentSearchFriendsBinding
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment
import drug.vokrug.uikit.dialog.EditIntRangeDialog

/**
 * The friends page of the search parameters: sex, age range, marital status, interests, online
 * only, place, and the further questionnaire filters in SearchUsersParamsFragment. The values
 * start from the stored search preferences.
 */
class SearchFriendsFragment : SearchParamsStrategyFragment(ViewStrategiesFactory.getSearchFriendsStrategy()) {

    /**
     * Set in setUpForm and cleared in onDestroyView, so every later use goes through binding?. and
     * does nothing while there is no view.
     */
    private var binding: FragmentSearchFriendsBinding? = null
    private lateinit var sexAdapter: ArrayAdapter<SearchSex>
    private lateinit var maritalStatusAdapter: MaritalStatusAdapter
    /**
     * -1 means no bound; both stay -1 until setUpForm copies the stored values.
     */
    private var ageSince = -1
    private var ageTo = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapters are created once per fragment, before any view exists, and are attached to
        // the new binding's spinners in setUpForm.
        sexAdapter = SpinnerAdapter(activity, SearchSex.values())
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        maritalStatusAdapter = MaritalStatusAdapter(activity)
        maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun setUpForm(root: View, savedInstanceState: Bundle?) {
        val binding = FragmentSearchFriendsBinding.bind(root)
        this.binding = binding
        binding.newSearchSex.adapter = sexAdapter
        binding.newSearchMaritalStatus.adapter = maritalStatusAdapter
        // Without a search manager, the form keeps the spinners' first entries, online unchecked
        // and an unset age.
        searchManager?.let { manager ->
            binding.newSearchSex.setSelection(sexAdapter.getPosition(manager.sex))
            binding.newSearchOnline.isChecked = manager.online
            ageSince = manager.ageSince
            ageTo = manager.ageTo
        }
        // Called directly once, because the sex listener is attached only below.
        setupMaritalStatus()
        // A sex change rebuilds the marital status list, whose entries depend on the sex.
        binding.newSearchSex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setupMaritalStatus()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                setupMaritalStatus()
            }
        }
        // Runs after the stored ages are copied, so the label shows them rather than "any".
        updateAgeLabel()
        binding.newSearchAge.setOnClickListener { showAgeDialog() }
        binding.newSearchInterests.setOnEditorActionListener(searchOnImeAction)
        // The child fragment is added only on a fresh start; after a restore, the child fragment
        // manager brings it back.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.search_users_params, SearchUsersParamsFragment())
                .commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getStoreData(): StoreData {
        val manager = searchManager
        // Values come from the live form while a view exists. Without one, sex falls back to ANY,
        // online to true, and hobbies and marital status to null, while the questionnaire fields
        // are still copied from searchManager.
        return StoreData(
            selectedSex = sexSelection,
            ageSince = ageSince,
            ageTo = ageTo,
            online = binding?.newSearchOnline?.isChecked ?: true,
            hobbies = binding?.newSearchInterests?.let { textOf(it) },
            // -1 is the "any" entry and goes out as no status
            maritalStatus = maritalSelection.takeIf { it >= 0 }?.toLong(),
            alcohol = manager?.alcohol,
            smoking = manager?.smoking,
            religion = manager?.religion,
            education = manager?.education,
            heightMin = manager?.heightMin,
            heightMax = manager?.heightMax,
            children = manager?.children
        )
    }

    /**
     * Keeps the status already picked across sex changes; with none picked, the stored one. A status
     * missing from the new list is mapped by UserInfoResources.newMaritalStatus, else "any" is shown.
     */
    private fun setupMaritalStatus() {
        // Works on the spinner's current state, so the adapter must already be set on the spinner,
        // as setUpForm does.
        val spinner = binding?.newSearchMaritalStatus ?: return
        var selected = -1
        // selectedItemPosition is -1 when nothing is selected, for example on an empty list.
        if (spinner.selectedItemPosition >= 0) {
            selected = maritalStatusAdapter.getItem(spinner.selectedItemPosition) ?: -1
        }
        if (selected < 0) {
            // Only a non-negative stored status is used, so a stored -1 leaves the "any" entry.
            searchManager?.maritalStatus?.takeIf { it >= 0 }?.let { selected = it.toInt() }
        }
        // setNewSex rebuilds the list, so old positions no longer apply and the position is looked
        // up again by value.
        maritalStatusAdapter.setNewSex(sexSelection)
        var position = maritalStatusAdapter.getPosition(selected)
        if (position < 0) {
            position = maritalStatusAdapter.getPosition(UserInfoResources.newMaritalStatus(selected))
        }
        if (position < 0) {
            position = maritalStatusAdapter.getPosition(-1)
        }
        spinner.setSelection(position)
    }

    private fun showAgeDialog() {
        // Without a search manager there are no default limits, so no dialog is shown.
        val manager = searchManager ?: return
        var from = ageSince
        var to = ageTo
        // An unset bound opens the dialog at the default range.
        if (from < 0 || to < 0) {
            from = manager.defaultValueSince
            to = manager.defaultValueTo
        }
        // Both ends of the range share the same limits, defaultValueSince to defaultValueTo. For
        // example, limits 18 and 80 let both from and to move between 18 and 80.
        EditIntRangeDialog()
            .setCaption(L10n.localize("user_profile_age"))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeText(L10n.localize("any"))
            .setMinValueFrom(manager.defaultValueSince)
            .setMinValueTo(manager.defaultValueSince)
            .setMaxValueFrom(manager.defaultValueTo)
            .setMaxValueTo(manager.defaultValueTo)
            .setInitValueFrom(from)
            .setInitValueTo(to)
            .setOnRangeEdited(object : EditIntRangeDialog.OnRangeEdited {
                // OK hands over the edited range, and the "any" button clears it through
                // handleAgeSelection(null, null).
                override fun onRangeEdited(newFrom: Int?, newTo: Int?) {
                    handleAgeSelection(newFrom, newTo)
                }
            })
            .setNegativeAction { handleAgeSelection(null, null) }
            .show(activity)
    }

    private fun handleAgeSelection(from: Int?, to: Int?) {
        // A null end becomes -1, so one missing end makes the label show "any" even when the other
        // end is set.
        ageSince = from ?: -1
        ageTo = to ?: -1
        updateAgeLabel()
    }

    private fun updateAgeLabel() {
        // Both bounds must be set for the range text; for example, 20 and 30 give search_from_to
        // with 20 and 30, and anything else gives search_any.
        binding?.newSearchAge?.text = if (ageSince >= 0 && ageTo >= 0) {
            L10n.localize("search_from_to", ageSince, ageTo)
        } else {
            L10n.localize("search_any")
        }
    }

    /**
     * Read from the spinner on every access, and SearchSex.ANY when there is no view or no
     * selection.
     */
    private val sexSelection: SearchSex
        get() = binding?.newSearchSex?.selectedItemPosition
            ?.takeIf { it >= 0 }
            ?.let { sexAdapter.getItem(it) }
            ?: SearchSex.ANY

    /**
     * The status value of the selected entry, or -1 when there is no view or no selection.
     */
    private val maritalSelection: Int
        get() = binding?.newSearchMaritalStatus?.selectedItemPosition
            ?.takeIf { it >= 0 }
            ?.let { maritalStatusAdapter.getItem(it) }
            ?: -1
}
