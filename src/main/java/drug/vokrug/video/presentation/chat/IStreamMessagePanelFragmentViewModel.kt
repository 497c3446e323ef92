/*
 * Declares the contract between the stream chat message panel and its view model. The panel reads
 * its view states as Flowables and feeds user actions back through the remaining methods. Purchase
 * executors are registered and removed through a Long handle.
 */
package drug.vokrug.video.presentation.chat

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import drug.vokrug.billing.IPurchaseExecutor
import io.reactivex.Flowable

interface IStreamMessagePanelFragmentViewModel {

	fun getValuesOfShowcase(): Array<String>
	fun getDiamondAmount(): String
	/**
	 * The amount is kept as a String, the same type that getDiamondAmountFlow emits.
	 */
	fun setDiamondAmount(amount: String)

	fun getBackBtnViewStateFlow(): Flowable<BackBtnViewState>
	fun getTtsSwitchBtnViewStateFlow(): Flowable<TtsSwitchViewState>
	fun getMessageCostBtnViewStateFlow(): Flowable<MessageCostBtnViewState>
	fun getApplyBtnViewStateFlow(): Flowable<ApplyBtnViewState>
	fun getSendBtnViewStateFlow(): Flowable<SendBtnViewState>
	fun getInputViewStateFlow(): Flowable<InputViewState>
	fun getKeyboardViewStateFlow(): Flowable<KeyboardViewState>
	fun getDiamondsShowcaseViewStateFlow(): Flowable<DiamondsShowcaseViewState>
	fun getBalanceUpdatesFlow(): Flowable<Unit>
	fun getDiamondAmountFlow(): Flowable<String>
	fun getTooltipFlow(): Flowable<ToolTipViewState>

	/**
	 * Задержка перед отправкой после покупки
	 */
	fun getSendTtsDelayAfterPurchase(): Long

	/**
	 * The parameters mirror Android's TextWatcher.onTextChanged.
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
	 * Because isAfterPurchase and unique default to false and 0, an ordinary send needs only the
	 * text and amount.
	 */
	fun sendMessage(text: String, amount: Long, isAfterPurchase: Boolean = false, unique: Long = 0)

	/**
	 * The returned Long is the handle that removePurchaseExecutor later takes.
	 */
	fun addPurchaseExecutor(purchaseExecutor: IPurchaseExecutor): Long
	fun removePurchaseExecutor(purchaseUnique: Long)
	fun getTtsPurchaseExecutor(lifecycle: Lifecycle): IPurchaseExecutor

	fun inputDefaultSetting()
	fun applyDonat(context: Context)
	fun changeTtsEnabled()
	fun changeDiamondShowcaseVisibility()
}
