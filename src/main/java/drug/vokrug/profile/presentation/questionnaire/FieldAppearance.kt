/*
 * Two appearance values, RIGHT or LEFT, passed along when opening a field screen.
 */
package drug.vokrug.profile.presentation.questionnaire

enum class FieldAppearance {
    RIGHT,
    LEFT
}
