/*
 * Runs SMS retrieval in the background and publishes codes parsed from incoming SMS texts to
 * subscribers of getPassFlow. The stored disposable tracks the running start, so timeout, newSms
 * and destroy all stop it.
 */
package drug.vokrug.sms.retriever.domain

import io.reactivex.disposables.Disposable
import android.content.Context
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.runOnIo
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

@ApplicationScope
class SmsRetrieverUseCases(
    private val context: Context,
    private val smsPassParseUseCase: SmsPassParseUseCase
) : ISmsRetrieverUseCases, IDestroyable {

    private val passProcessor = PublishProcessor.create<CharSequence>()
    /**
     * Starts out disposed, so the first retrieve call launches a retrieval; later calls start
     * another only after it has been disposed.
     */
    private var retrieveDisposable: Disposable = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE

    override fun getPassFlow(): Flowable<CharSequence> = passProcessor

    override fun retrieve() {
        if (retrieveDisposable.isDisposed) {
            retrieveDisposable = retrieveInBackground()
        }
    }

    override fun timeout() {
        retrieveDisposable.dispose()
    }

    override fun newSms(smsText: String) {
        retrieveDisposable.dispose()
        val pass: CharSequence = smsPassParseUseCase.parse(smsText)
        // Texts without a code emit nothing.
        if (pass.isNotEmpty()) {
            passProcessor.onNext(pass)
        }
    }

    override fun destroy() {
        retrieveDisposable.dispose()
        // Completing the processor ends every subscriber's stream.
        passProcessor.onComplete()
    }

    private fun retrieveInBackground(): Disposable = runOnIo {
        SmsRetrieverClient(context).start()
    }
}
