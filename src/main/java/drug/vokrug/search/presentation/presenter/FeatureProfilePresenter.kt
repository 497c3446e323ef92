/*
 * Presenter for a feature-profile screen that adds no behaviour to its base.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.IAddToPhotoLineView

class FeatureProfilePresenter: BaseCleanPresenter<IAddToPhotoLineView>() {
}
