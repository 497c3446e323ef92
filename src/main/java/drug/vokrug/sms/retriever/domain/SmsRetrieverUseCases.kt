package drug.vokrug.sms.retriever.domain

import am.c_2
import android.content.Context
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.runOnIo
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import vm.e_2
import yl.h

@ApplicationScope
class SmsRetrieverUseCases(
    private val context: Context,
    private val smsPassParseUseCase: SmsPassParseUseCase
) : ISmsRetrieverUseCases, IDestroyable {

    private val passProcessor = e_2.create<CharSequence>()
    private var retrieveDisposable: c_2 = em.e_2.INSTANCE

    override fun getPassFlow(): h<CharSequence> = passProcessor

    override fun retrieve() {
        // A new retrieval starts only once the previous one is disposed, so repeat calls while it
        // runs do nothing.
        if (retrieveDisposable.isDisposed) {
            retrieveDisposable = retrieveInBackground()
        }
    }

    override fun timeout() {
        retrieveDisposable.dispose()
    }

    override fun newSms(smsText: String) {
        // Any incoming SMS ends the pending retrieval, even if no code is parsed.
        retrieveDisposable.dispose()
        val pass: CharSequence = smsPassParseUseCase.parse(smsText)
        // An empty result means no six-digit code, so nothing is emitted.
        if (pass.isNotEmpty()) {
            passProcessor.onNext(pass)
        }
    }

    override fun destroy() {
        retrieveDisposable.dispose()
        passProcessor.onComplete()
    }

    private fun retrieveInBackground(): c_2 = runOnIo {
        SmsRetrieverClient(context).start()
    }
}
