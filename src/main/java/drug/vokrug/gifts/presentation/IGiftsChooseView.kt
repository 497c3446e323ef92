/*
 * View contract for the gift sheet; it adds nothing to CleanView.
 */
package drug.vokrug.gifts.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IGiftsChooseView : CleanView
