package drug.vokrug.video.domain

import drug.vokrug.handleThrowable
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the top-level handleThrowable, owned by its file facade class
class RequestStreamIfNotExistErrorHandler2 :
    FunctionReferenceImpl(1, Class.forName("drug.vokrug.RxUtilsKt"), "handleThrowable", "handleThrowable(Ljava/lang/Throwable;)V", 1),
    Function1<Throwable, Unit> {
    /**
     * Calls the same top-level handleThrowable that the superclass reference names.
     */
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        @JvmField
        val INSTANCE = RequestStreamIfNotExistErrorHandler2()
    }
}
