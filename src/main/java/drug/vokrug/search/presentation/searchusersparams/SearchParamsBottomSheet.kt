/*
 * Bottom sheet that lists the choices for one profile field in the search settings. The field
 * given at construction selects both the caption and the option list. Each option is a
 * SearchParamBSAction whose label is looked up from the field and the option's id, then
 * capitalized. Options appear in declaration order, with NoSelect first.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.content.Context
import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.StringUtils.capitalize
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class SearchParamsBottomSheet(context: Context, private val field: Field) : CallbackBasedActionListBottomSheet<SearchParamBSAction>(context) {

    /**
     * The Long id is narrowed to Int for the lookup, and only the value of the returned result is
     * shown.
     */
    private fun getItem(field: Field, action: SearchParamBSAction): BSActionItem<SearchParamBSAction> {
        return TextBSActionItem(action, capitalize(UserInfoResources.getAboutInfoValue(field, action.id.toInt(), true).value))
    }

    /**
     * Each caption is a localized key, capitalized. Any field outside these six shows the alcohol
     * caption.
     */
    override fun getCaption(): String = when(field) {
        Field.ALCOHOL -> capitalize(L10n.localize("alcohol"))
        Field.SMOKING -> capitalize(L10n.localize("smoking"))
        Field.EDUCATION -> capitalize(L10n.localize("education"))
        Field.CHILDREN -> capitalize(L10n.localize("children"))
        Field.RELIGION -> capitalize(L10n.localize("religion"))
        Field.MARITAL_STATE -> capitalize(L10n.localize("marital_state"))
        else -> capitalize(L10n.localize("alcohol"))
    }

    /**
     * MARITAL_STATE has a caption above but no branch here, so it and every other unlisted field
     * get the religion options. Those options are labelled using Field.RELIGION rather than the
     * sheet's own field.
     */
    override fun getItems(): List<BSActionItem<SearchParamBSAction>> = when(field) {
        Field.ALCOHOL -> listOf( getItem(field, SearchParamBSAction.AlcoholBSAction.NoSelect), getItem(field, SearchParamBSAction.AlcoholBSAction.Yes),
                getItem(field, SearchParamBSAction.AlcoholBSAction.No) )
        Field.SMOKING -> listOf( getItem(field, SearchParamBSAction.SmokingBSAction.NoSelect), getItem(field, SearchParamBSAction.SmokingBSAction.Yes),
                getItem(field, SearchParamBSAction.SmokingBSAction.No) )
        Field.EDUCATION -> listOf( getItem(field, SearchParamBSAction.EducationBSAction.NoSelect), getItem(field, SearchParamBSAction.EducationBSAction.Secondary),
                getItem(field, SearchParamBSAction.EducationBSAction.SecondarySpecial), getItem(field, SearchParamBSAction.EducationBSAction.IncompleteHigher),
                getItem(field, SearchParamBSAction.EducationBSAction.Higher))
        Field.CHILDREN -> listOf( getItem(field, SearchParamBSAction.ChildrenBSAction.NoSelect), getItem(field, SearchParamBSAction.ChildrenBSAction.HaveChildren),
                getItem(field, SearchParamBSAction.ChildrenBSAction.WantChildren), getItem(field, SearchParamBSAction.ChildrenBSAction.ChildFree))
        else -> listOf( getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.NoSelect), getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Christianity),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Islam), getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Buddhism),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Atheism), getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Judaism),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.PreferenceOther))
    }
}
