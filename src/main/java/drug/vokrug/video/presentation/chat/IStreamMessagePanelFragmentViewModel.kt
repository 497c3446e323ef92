package drug.vokrug.video.presentation.chat

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import drug.vokrug.billing.IPurchaseExecutor
import kotlinx.coroutines.flow.Flow

interface IStreamMessagePanelFragmentViewModel {

	val valuesOfShowcase: Array<String>
	var diamondAmount: String

	val backBtnViewStateFlow: Flow<BackBtnViewState>
	val ttsSwitchBtnViewStateFlow: Flow<TtsSwitchBtnViewState>
	val messageCostBtnViewStateFlow: Flow<MessageCostBtnViewState>
	val applyBtnViewStateFlow: Flow<ApplyBtnViewState>
	val sendBtnViewStateFlow: Flow<SendBtnViewState>
	val inputViewStateFlow: Flow<InputViewState>
	val keyboardViewStateFlow: Flow<KeyboardViewState>
	val diamondsShowcaseViewStateFlow: Flow<DiamondsShowcaseViewState>
	val balanceUpdatesFlow: Flow<Unit>
	val diamondAmountFlow: Flow<String>
	val tooltipFlow: Flow<Unit>

	/**
	 * Задержка перед отправкой после покупки
	 */
	val sendTtsDelayAfterPurchase: Long

	/**
	 * Arguments follow TextWatcher.onTextChanged: count characters starting at start replaced
	 * before old ones.
	 */
	fun onTextChanged(text: String, start: Int, before: Int, count: Int)

	fun trySendMessage(text: String)

	fun onBackPressed(unfocus: () -> Unit): Boolean

	fun hideKeyboard(anchor: View)

	fun showKeyboard(anchor: View)

	fun ttsDisable()

	fun setSendBtnEnabled(isEnabled: Boolean)

	fun showInputDiamondAmount()

	fun hideInputDiamondAmount()

	/**
	 * isAfterPurchase and unique default to false and 0, so a plain send needs only text and
	 * amount.
	 */
	fun sendMessage(text: String, amount: Long, isAfterPurchase: Boolean = false, unique: Long = 0)

	/**
	 * Keep the returned Long and pass it to removePurchaseExecutor to drop this executor.
	 */
	fun addPurchaseExecutor(purchaseExecutor: IPurchaseExecutor): Long
	fun removePurchaseExecutor(purchaseUnique: Long)
	fun getTtsPurchaseExecutor(lifecycle: Lifecycle): IPurchaseExecutor

	fun inputDefaultSetting()
	fun applyDonat(context: Context)
	fun changeTtsEnabled()
	fun changeDiamondShowcaseVisibility()
}
