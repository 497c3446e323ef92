/*
 * Actions the view model emits; the only one opens the interests questionnaire.
 */
package drug.vokrug.profile.presentation.interests.profile

sealed class ProfileInterestsFragmentActions {
    object OpenInterestsQuestionnaire: ProfileInterestsFragmentActions()
}
