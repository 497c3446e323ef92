/*
 * Choice dialog whose content area is a single description text taken from
 * ChoiceDialogDescriptionData; subclasses still supply both action payloads.
 */
package drug.vokrug.uikit.choicedialog

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentBinding

@StabilityInferred(parameters = 0)
abstract class SimpleChoiceDialogFragment<PRIMARY_DATA : PrimaryActionData,
        SECONDARY_DATA : SecondaryActionData> :
    ChoiceDialogFragment<ChoiceDialogDescriptionData, PRIMARY_DATA, SECONDARY_DATA>() {

    var contentBinding: DialogFragmentChoiceTextContentBinding? = null

    override fun inflateContent(root: ViewGroup, data: ChoiceDialogDescriptionData?) {
        // Inflated straight into the container with attach set to true; null data shows an empty
        // description.
        contentBinding = DialogFragmentChoiceTextContentBinding.inflate(layoutInflater, root, true)
            .apply {
                description.text = data?.description ?: ""
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the view so the binding does not keep the views alive after they
        // are destroyed.
        contentBinding = null
    }
}
