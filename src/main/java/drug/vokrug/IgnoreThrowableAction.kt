/*
 * Supplies an RxJava error consumer that discards every throwable, shared through one lazily
 * created instance.
 */
package drug.vokrug

import io.reactivex.rxjava3.functions.Consumer

class IgnoreThrowableAction : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are swallowed on purpose.
    }

    companion object {
        val INSTANCE by lazy { IgnoreThrowableAction() }
    }
}
