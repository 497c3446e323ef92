/*
 * Applies a Kotlin collection operation to each List emitted by a Flowable or Maybe, so callers
 * can reshape the items without unpacking the list themselves. Each emitted list is replaced by a
 * new list or by a derived value. An empty list gives an empty list, false or 0. The Flowable
 * forms call map, and the Maybe forms build MaybeMap around the source. One mapList form takes the
 * RxJava 3 Flowable, and overload resolution picks it by receiver type.
 */
package drug.vokrug

/**
 * Being members of an object, the extensions are only in scope inside with(RxListExtensions) or
 * through an import of the member.
 */
object RxListExtensions {

    /**
     * The mapper runs on every item of every emitted list: [1, 2, 3] with { it * 2 } emits [2, 4,
     * 6], and an exception in the mapper becomes onError.
     */
    fun <InitialType, ResultType> io.reactivex.Flowable<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): io.reactivex.Flowable<List<ResultType>> {
        return this.map { list: List<InitialType> -> list.map(mapper) }
    }

    fun <InitialType, ResultType> io.reactivex.rxjava3.core.Flowable<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): io.reactivex.rxjava3.core.Flowable<List<ResultType>> {
        return this.map { list: List<InitialType> -> list.map(mapper) }
    }

    // MaybeMap maps the value of a Maybe, like map(...)
    fun <InitialType, ResultType> io.reactivex.Maybe<List<InitialType>>.mapListIndexed(mapper: (index: Int, item: InitialType) -> ResultType): io.reactivex.Maybe<List<ResultType>> {
        // The index passed is the item's position in that one list: ["a", "b"] with { i, s ->
        // "$i$s" } gives ["0a", "1b"].
        return io.reactivex.internal.operators.maybe.MaybeMap(this, { list: List<InitialType> -> list.mapIndexed(mapper) })
    }

    /**
     * Order is kept, and a list with no matches still emits, as an empty list.
     */
    fun <ItemType> io.reactivex.Flowable<List<ItemType>>.filterList(selector: (ItemType) -> Boolean): io.reactivex.Flowable<List<ItemType>> {
        return this.map { list: List<ItemType> -> list.filter(selector) }
    }

    fun <ItemType> io.reactivex.Maybe<List<ItemType>>.filterList(selector: (ItemType) -> Boolean): io.reactivex.Maybe<List<ItemType>> {
        // An empty Maybe completes without calling the selector.
        return io.reactivex.internal.operators.maybe.MaybeMap(this, { list: List<ItemType> -> list.filter(selector) })
    }

    fun <InitialType, ResultType> io.reactivex.Maybe<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): io.reactivex.Maybe<List<ResultType>> {
        return io.reactivex.internal.operators.maybe.MaybeMap(this, { list: List<InitialType> -> list.map(mapper) })
    }

    /**
     * any stops at the first match and gives false for an empty list.
     */
    fun <InitialType> io.reactivex.Flowable<List<InitialType>>.anyMapList(selector: (InitialType) -> Boolean): io.reactivex.Flowable<Boolean> {
        return this.map { list: List<InitialType> -> list.any(selector) }
    }

    fun <InitialType> io.reactivex.Maybe<List<InitialType>>.anyMapList(selector: (InitialType) -> Boolean): io.reactivex.Maybe<Boolean> {
        return io.reactivex.internal.operators.maybe.MaybeMap(this, { list: List<InitialType> -> list.any(selector) })
    }

    /**
     * Counts matches per list: [1, 2, 3, 4] with { it % 2 == 0 } emits 2.
     */
    fun <ItemType> io.reactivex.Flowable<List<ItemType>>.countList(selector: (ItemType) -> Boolean): io.reactivex.Flowable<Int> {
        return this.map { list: List<ItemType> -> list.count(selector) }
    }

    /**
     * Items mapped to null are dropped: ["1", "x", "3"] with { it.toIntOrNull() } emits [1, 3].
     */
    fun <InitialType, ResultType : Any> io.reactivex.Flowable<List<InitialType>>.mapListNotNull(mapper: (InitialType) -> ResultType?): io.reactivex.Flowable<List<ResultType>> {
        return this.map { list: List<InitialType> -> list.mapNotNull(mapper) }
    }

    fun <InitialType, ResultType : Any> io.reactivex.Maybe<List<InitialType>>.mapListNotNull(mapper: (InitialType) -> ResultType?): io.reactivex.Maybe<List<ResultType>> {
        return io.reactivex.internal.operators.maybe.MaybeMap(this, { list: List<InitialType> -> list.mapNotNull(mapper) })
    }

    // Call forms that take the source as an argument, RxListExtensions.mapList(source, mapper), as
    // some callers write them; each does what the extension of the same name does.
    @JvmName("mapListOf")
    fun <InitialType, ResultType> mapList(source: io.reactivex.Flowable<List<InitialType>>, mapper: (InitialType) -> ResultType): io.reactivex.Flowable<List<ResultType>> =
        source.mapList(mapper)

    /**
     * Shares the JVM name mapListOf with the Flowable form, and the two stay apart by parameter
     * type.
     */
    @JvmName("mapListOf")
    fun <InitialType, ResultType> mapList(source: io.reactivex.Maybe<List<InitialType>>, mapper: (InitialType) -> ResultType): io.reactivex.Maybe<List<ResultType>> =
        source.mapList(mapper)
}
