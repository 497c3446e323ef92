package drug.vokrug

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import org.reactivestreams.Publisher

/**
 * LiveData from a reactive-streams Publisher (an Rx3 Flowable): subscribes while the LiveData has
 * active observers and cancels when it has none.
 */
object LiveDataReactiveStreamsCustom {

    /**
     * Subscribes again each time the LiveData becomes active after having no observers.
     */
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> =
        publisher.toLiveData()
}
