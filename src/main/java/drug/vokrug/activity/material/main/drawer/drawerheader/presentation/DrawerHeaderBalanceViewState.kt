package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.annotation.AttrRes
import drug.vokrug.R

/**
@param amount is formatted balance value
@param balanceLabel used to preview the information about balance source to the user
@param balanceType shows type of the source balance used in the view
@param colorBalanceLabel theme attribute of the balance label color
 */
data class DrawerHeaderBalanceViewState(
    val amount: String = "0",
    val balanceLabel: String = "",
    val balanceType: DrawerHeaderFragment.BalanceType,
    @AttrRes val colorBalanceLabel: Int = R.attr.themeBaseMediumWhite
)
