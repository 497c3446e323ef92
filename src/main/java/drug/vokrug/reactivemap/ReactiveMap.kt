package drug.vokrug.reactivemap

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * A mutable map that reports its changes: putting a new key gives Add, putting an existing key
 * gives Replace (with the old value), removing a key gives Remove (with the removed value). The
 * flows carry only the changes made after subscription; clear() reports a Remove for each entry.
 */
class ReactiveMap<K, V>(
    private val map: MutableMap<K, V> = HashMap()
) : MutableMap<K, V> by map {

    /**
     * Serialized so that put and remove on different threads may emit at once; events go out after
     * the lock is released, so across threads their order can differ from the order the map
     * changed in.
     */
    private val addProcessor = PublishProcessor.create<ReactiveMapEvent.Add<K, V>>().toSerialized()
    private val replaceProcessor = PublishProcessor.create<ReactiveMapEvent.Replace<K, V>>().toSerialized()
    private val removeProcessor = PublishProcessor.create<ReactiveMapEvent.Remove<K, V>>().toSerialized()

    fun observeAdd(): Flowable<ReactiveMapEvent.Add<K, V>> = addProcessor

    fun observeReplace(): Flowable<ReactiveMapEvent.Replace<K, V>> = replaceProcessor

    fun observeRemove(): Flowable<ReactiveMapEvent.Remove<K, V>> = removeProcessor

    override fun put(key: K, value: V): V? {
        val hadKey: Boolean
        val old: V?
        synchronized(map) {
            // containsKey tells an existing key mapped to null apart from a new key, which put's
            // return value alone cannot.
            hadKey = map.containsKey(key)
            old = map.put(key, value)
        }
        if (hadKey) {
            @Suppress("UNCHECKED_CAST")
            replaceProcessor.onNext(ReactiveMapEvent.Replace(key, value, old as V))
        } else {
            addProcessor.onNext(ReactiveMapEvent.Add(key, value))
        }
        return old
    }

    override fun putAll(from: Map<out K, V>) {
        // Each entry goes through put, so each one sends its own Add or Replace.
        from.forEach { (key, value) -> put(key, value) }
    }

    override fun remove(key: K): V? {
        val hadKey: Boolean
        val old: V?
        synchronized(map) {
            hadKey = map.containsKey(key)
            old = map.remove(key)
        }
        if (hadKey) {
            @Suppress("UNCHECKED_CAST")
            removeProcessor.onNext(ReactiveMapEvent.Remove(key, old as V))
        }
        return old
    }

    override fun clear() {
        val removed: List<Pair<K, V>>
        synchronized(map) {
            // The snapshot is taken under the lock, so the Remove events carry exactly the entries
            // the map held when it was cleared.
            removed = map.entries.map { it.key to it.value }
            map.clear()
        }
        removed.forEach { (key, value) -> removeProcessor.onNext(ReactiveMapEvent.Remove(key, value)) }
    }
}
