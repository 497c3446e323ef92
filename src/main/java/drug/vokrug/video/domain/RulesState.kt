/*
 * A two-valued choice between default streams and competition rules.
 */
package drug.vokrug.video.domain

enum class RulesState {
    DefaultStreams, CompetitionRules
}
