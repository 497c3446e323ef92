/*
 * Lists the outcomes of a save attempt (in progress, success, invalid email or failure), each a
 * singleton with no data.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class EmailResult : MviResult {

    object InProgress : EmailResult()

    object Success : EmailResult()

    object Invalid : EmailResult()

    object Failure : EmailResult()
}
