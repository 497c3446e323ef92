/*
 * Marks sheet arguments as Parcelable so they can travel in a fragment Bundle.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.os.Parcelable

interface BSArgs : Parcelable
