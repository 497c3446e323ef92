package drug.vokrug.reactivemap

import io.reactivex.Flowable

/**
 * The current value is read as the flow is subscribed, after it listens for changes, so that a
 * value put in between is not lost; a null current value leaves the chain unchanged.
 */
fun <K, V> ReactiveMap<K, V>.getItemFlow(key: K): Flowable<V> = Flowable.defer {
    val changes = Flowable.merge<ReactiveMapEvent<K, V>>(observeAdd(), observeReplace())
        .filter { event -> event.key == key }
        .map { it.value }
        .replay(1)
    val connection = changes.connect()
    (get(key)?.let { changes.startWith(it) } ?: changes).doFinally(connection::dispose)
}

/**
 * This uses containsKey rather than a null check, so a key stored with a null value never gets
 * defaultValue.
 */
fun <K, V> ReactiveMap<K, V>.getItemFlow(
    key: K,
    defaultValue: V
): Flowable<V> = Flowable.defer {
    if (containsKey(key)) getItemFlow(key) else
        getItemFlow(key).startWith(defaultValue)
}

/**
 * Remove events for the key ignore the removed value and give defaultValue.
 */
fun <K, V> ReactiveMap<K, V>.getItemFlowWithDefaultValue(
    key: K,
    defaultValue: V,
): Flowable<V> =
    Flowable.merge(
        getItemFlow(key, defaultValue),
        observeRemove()
            .filter { event -> event.key == key }
            .map { defaultValue })
