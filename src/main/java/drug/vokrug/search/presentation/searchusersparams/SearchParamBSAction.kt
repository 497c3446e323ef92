/*
 * Options offered in the search-parameter bottom sheets, with one sealed group per profile field.
 * Each id is used as the field's numeric value when a label is looked up, and NoSelect is 0 in
 * every group.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Every option is an object, so listeners can match a selection with a when over these types.
 */
sealed class SearchParamBSAction(val id: Long) : ModalAction {

    sealed class AlcoholBSAction(id: Long) : SearchParamBSAction(id) {
        object NoSelect: AlcoholBSAction(0L)
        object Yes:AlcoholBSAction(1L)
        object No: AlcoholBSAction(2L)
    }

    sealed class SmokingBSAction(id: Long) : SearchParamBSAction(id) {
        object NoSelect: SmokingBSAction(0L)
        object Yes: SmokingBSAction(1L)
        object No: SmokingBSAction(2L)
    }

    sealed class EducationBSAction(id: Long) : SearchParamBSAction(id) {
        object NoSelect: EducationBSAction(0L)
        object Secondary: EducationBSAction(1L)
        object SecondarySpecial: EducationBSAction(2L)
        object IncompleteHigher: EducationBSAction(3L)
        /**
         * Ids skip numbers here and in the children and religion groups, so they are not list
         * positions. Changing an id changes which value is looked up and stored.
         */
        object Higher: EducationBSAction(5L)
    }

    sealed class ChildrenBSAction(id: Long) : SearchParamBSAction(id) {
        object NoSelect: ChildrenBSAction(0L)
        object HaveChildren: ChildrenBSAction(1L)
        object WantChildren: ChildrenBSAction(3L)
        object ChildFree: ChildrenBSAction(4L)
    }

    sealed class ReligionBSAction(id: Long) : SearchParamBSAction(id) {
        object NoSelect: ReligionBSAction(0L)
        object Christianity: ReligionBSAction(1L)
        object Islam: ReligionBSAction(2L)
        object Buddhism: ReligionBSAction(3L)
        object Atheism: ReligionBSAction(4L)
        object Judaism: ReligionBSAction(6L)
        object PreferenceOther: ReligionBSAction(7L)
    }
}
