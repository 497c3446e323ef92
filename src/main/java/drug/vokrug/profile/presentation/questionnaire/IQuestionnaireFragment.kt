/*
 * Contract for a questionnaire screen that supplies its title and which next-button style to show.
 */
package drug.vokrug.profile.presentation.questionnaire

interface IQuestionnaireFragment {

    fun nextButtonType(): NextButtonType

    enum class NextButtonType {
        DEFAULT,
        EXTENDED
    }

    val title: String
}
