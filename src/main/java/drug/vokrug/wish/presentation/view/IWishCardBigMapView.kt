/*
 * Marker view contract for the large wish-card map; it declares no members of its own.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface IWishCardBigMapView : CleanView
