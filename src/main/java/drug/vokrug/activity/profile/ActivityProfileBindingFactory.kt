/*
 * Builds the profile screen's view binding on demand, inflating it with the activity's layout
 * inflater on each call.
 */
package drug.vokrug.activity.profile

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.databinding.ActivityProfileBinding

class ActivityProfileBindingFactory(private val activity: AppCompatActivity) :
    () -> ActivityProfileBinding {
    override fun invoke(): ActivityProfileBinding = ActivityProfileBinding.inflate(activity.layoutInflater)
}
