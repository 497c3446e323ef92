/*
 * Fellows page of the search parameters. setUpForm binds four text fields, and each one runs the
 * search on the keyboard's search action. getStoreData reads them back as trimmed text, or null
 * when blank. Sex is fixed to ANY, both ages to -1 and every other filter to null, so only these
 * fields and the place set by the base page narrow the search.
 */
package drug.vokrug.activity.material.main.search.params

import android.os.Bundle
import android.view.View
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.viewstrategies.ViewStrategiesFactory
import drug.vokrug.databinding.FragmentSearchFellowsBinding

/**
 * The fellows page of the search parameters: a person looked up by phone number, nick, first and
 * second name, and place. Sex and age do not narrow this search.
 */
class SearchFellowsFragment : SearchParamsStrategyFragment(ViewStrategiesFactory.getSearchFellowsStrategy()) {

    /**
     * Set in setUpForm and cleared in onDestroyView, so it is null while the page has no view.
     */
    private var binding: FragmentSearchFellowsBinding? = null

    override fun setUpForm(root: View, savedInstanceState: Bundle?) {
        val binding = FragmentSearchFellowsBinding.bind(root)
        this.binding = binding
        binding.newSearchPhoneNumber.setOnEditorActionListener(searchOnImeAction)
        binding.newSearchNick.setOnEditorActionListener(searchOnImeAction)
        binding.newSearchFirstName.setOnEditorActionListener(searchOnImeAction)
        binding.newSearchSecondName.setOnEditorActionListener(searchOnImeAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getStoreData(): StoreData {
        // A local copy of the var. With no view, for example after onDestroyView, every text field
        // comes out null.
        val binding = binding
        return StoreData(
            selectedSex = SearchSex.ANY,
            ageSince = -1,
            ageTo = -1,
            online = false,
            hobbies = null,
            maritalStatus = null,
            phoneNumber = binding?.newSearchPhoneNumber?.let { textOf(it) },
            nick = binding?.newSearchNick?.let { textOf(it) },
            firstName = binding?.newSearchFirstName?.let { textOf(it) },
            secondName = binding?.newSearchSecondName?.let { textOf(it) },
            alcohol = null,
            smoking = null,
            religion = null,
            education = null,
            heightMin = null,
            heightMax = null,
            children = null
        )
    }
}
