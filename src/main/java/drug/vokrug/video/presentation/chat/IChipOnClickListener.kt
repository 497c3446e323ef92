/*
 * Receives chip clicks; a preset passes its amount text.
 */
package drug.vokrug.video.presentation.chat

interface IChipOnClickListener {
    fun onClickPreset(amount: String)
    fun onClickOther()
}
