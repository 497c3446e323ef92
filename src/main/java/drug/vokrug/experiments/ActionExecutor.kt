/*
 * Contract for running an Action; implementations choose behavior by the action's type.
 */
package drug.vokrug.experiments

interface ActionExecutor {
    fun execute(action: Action)
}
