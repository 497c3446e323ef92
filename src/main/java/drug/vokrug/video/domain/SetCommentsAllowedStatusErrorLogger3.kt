/*
 * Adapts CrashCollector.logException into a Function1<Throwable, Unit> that reports each Throwable
 * it receives.
 */
package drug.vokrug.video.domain

import drug.vokrug.crash.CrashCollector
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The metadata names logException with arity 1, matching the function it stands for.
 */
class SetCommentsAllowedStatusErrorLogger3(o: Any?):
    FunctionReferenceImpl(1, o, CrashCollector::class.java, "logException", "logException(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        CrashCollector.logException(p0)
    }
}
