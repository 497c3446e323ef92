/*
 * Presenter for the gift sheet; it adds no logic to BaseCleanPresenter.
 */
package drug.vokrug.gifts.presentation

import drug.vokrug.clean.base.presentation.BaseCleanPresenter

import javax.inject.Inject

class GiftsChooseBottomSheetPresenter @Inject constructor() : BaseCleanPresenter<IGiftsChooseView>()
