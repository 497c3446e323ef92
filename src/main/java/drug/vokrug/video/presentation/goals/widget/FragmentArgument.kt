package drug.vokrug.video.presentation.goals.widget

import androidx.fragment.app.Fragment

/**
 * The value the fragment was created with under key, as T. The fragment must have arguments; a
 * key stored with another type fails with ClassCastException.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Fragment.argument(key: String): T =
    requireArguments().get(key) as T
