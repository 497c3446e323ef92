/*
 * Every field defaults to null, so a state can carry only the input properties it sets.
 */
package drug.vokrug.video.presentation.chat

data class InputViewState(
	val text: CharSequence? = null,
	val mainHintVisibility: Int? = null,
	val hint: String? = null,
	val charCountInputVisibility: Int? = null,
	val charCountInput: String? = null,
	val imeOptions: Int? = null,
	val inputType: Int? = null
)
