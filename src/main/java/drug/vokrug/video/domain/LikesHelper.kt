/*
 * Animates a stream's like counter. It keeps the last count from the server and a displayed count,
 * and publishes pairs of the displayed count and an animation amount. setInitCount resets both
 * counts and cancels running animations. setNewCount spreads any rise over 250 ticks of 20 ms on
 * the IO scheduler, and addCurrentUserLike raises both counts at once.
 */
package drug.vokrug.video.domain

import drug.vokrug.IOScheduler
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.processors.PublishProcessor
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.min

class LikesHelper {
    private val disposable = io.reactivex.disposables.CompositeDisposable()
    private val likesAnimationProcessor = PublishProcessor.create<Pair<Long, Int>>()// long pair - (count, addition)
    private val random = Random()

    /**
     * Last count accepted from the server, including the user's own likes.
     */
    private var serverCount: Long = 0
    private var currentCount: Long = 0

    fun addCurrentUserLike() {
        currentCount++
        serverCount++
        likesAnimationProcessor.onNext(currentCount to 1)
    }

    fun clear() {
        disposable.clear()
    }

    fun getLikesAnimationFlow(): io.reactivex.Flowable<Pair<Long, Int>> {
        // keeps only the latest value when the consumer lags behind
        return io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest(likesAnimationProcessor)
    }

    fun setInitCount(count: Long) {
        disposable.clear()
        serverCount = count
        currentCount = count
        likesAnimationProcessor.onNext(currentCount to 0)
    }

    fun setNewCount(count: Long) {
        // Example: with serverCount 100, a count of 130 gives an addition of 30. A count at or
        // below serverCount, such as one already raised by addCurrentUserLike, is ignored.
        val addition = (count - serverCount).toInt()
        if (addition <= 0) {
            return
        }
        serverCount = count
        // animate only while someone is subscribed
        if (likesAnimationProcessor.hasSubscribers()) {
            // 5000 / 20 = 250 ticks, and the addition is scattered at random across them, so some
            // ticks get several likes and most get none.
            val ticks = REFRESH_LIKES_TIME_MILLISECONDS / LIKES_ANIMATION_PERIOD
            val countByTicks = IntArray(ticks.toInt())
            for (i in 0 until addition) {
                countByTicks[random.nextInt(countByTicks.size)]++
            }
            with(IOScheduler) {
                io.reactivex.Flowable.interval(0, LIKES_ANIMATION_PERIOD, TimeUnit.MILLISECONDS, ioScheduler())
                    .take(ticks)
                    .map { countByTicks[it.toInt()] } // add count in period
                    .filter { likesAnimation -> likesAnimation > 0 }
                    .subscribeOnIO()
                    .onBackpressureBuffer()
                    .subscribeWithLogError { periodCount ->
                        currentCount += periodCount
                        likesAnimationProcessor.onNext(currentCount to min(periodCount, MAX_ANIMATION_PER_PERIOD))
                    }
                    .storeToComposite(disposable)
            }
        } else {
            // With no subscribers the displayed count jumps straight to the server value and
            // nothing is emitted.
            currentCount = serverCount
        }
    }

    companion object {
        private const val LIKES_ANIMATION_PERIOD = 20L
        private const val MAX_ANIMATION_PER_PERIOD = 10
        private const val REFRESH_LIKES_TIME_MILLISECONDS = 5_000
    }
}
