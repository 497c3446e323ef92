/*
 * Inflates a new ActivityStreamViewingBinding from the given activity's layout inflater each time
 * it is invoked.
 */
package drug.vokrug.video

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.databinding.ActivityStreamViewingBinding

internal class ActivityViewBindingFactory(private val activity: AppCompatActivity): () -> ActivityStreamViewingBinding {
    override fun invoke() = activity.layoutInflater.let(ActivityStreamViewingBinding::inflate)
}
