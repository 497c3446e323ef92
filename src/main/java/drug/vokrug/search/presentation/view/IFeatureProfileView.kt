/*
 * Marker view contract that adds nothing beyond what CleanView declares.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface IFeatureProfileView : CleanView
