/*
 * Holds a tab's fragment and a dark flag; as a data class, equality compares both.
 */
package drug.vokrug.saa.presentation

import androidx.fragment.app.Fragment

data class TabContent(val fragment: Fragment, val dark: Boolean)
