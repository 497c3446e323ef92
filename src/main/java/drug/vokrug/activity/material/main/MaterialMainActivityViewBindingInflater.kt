/*
 * Function object that, on each invocation, inflates a new ActivityMainMaterialBinding from the
 * given activity's layout inflater without attaching it to any parent view.
 */
package drug.vokrug.activity.material.main

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.databinding.ActivityMainMaterialBinding

class MaterialMainActivityViewBindingInflater(
    private val activity: AppCompatActivity
): () -> ActivityMainMaterialBinding {

    override fun invoke(): ActivityMainMaterialBinding =
        activity.layoutInflater.let { layoutInflater: LayoutInflater ->
            ActivityMainMaterialBinding.inflate(layoutInflater)
        }
}
