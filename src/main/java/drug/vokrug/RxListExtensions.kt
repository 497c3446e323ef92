package drug.vokrug

/**
 * Each helper runs a Kotlin collection function on every emitted list, so downstream gets a new
 * list and the upstream list is left as it is.
 */
object RxListExtensions {

    fun <InitialType, ResultType> io.reactivex.Flowable<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): io.reactivex.Flowable<List<ResultType>> {
        return this.J { list: List<InitialType> -> list.map(mapper) }
    }

    // km.p_2 maps the value of a yl.m_2, like map(...)
    fun <InitialType, ResultType> io.reactivex.Maybe<List<InitialType>>.mapListIndexed(mapper: (index: Int, item: InitialType) -> ResultType): io.reactivex.Maybe<List<ResultType>> {
        // The index is the position within each emitted list and restarts at 0 for every emission.
        return km.p_2(this, { list: List<InitialType> -> list.mapIndexed(mapper) }, 1)
    }

    fun <ItemType> io.reactivex.Flowable<List<ItemType>>.filterList(selector: (ItemType) -> Boolean): io.reactivex.Flowable<List<ItemType>> {
        return this.J { list: List<ItemType> -> list.filter(selector) }
    }

    fun <ItemType> io.reactivex.Maybe<List<ItemType>>.filterList(selector: (ItemType) -> Boolean): io.reactivex.Maybe<List<ItemType>> {
        return km.p_2(this, { list: List<ItemType> -> list.filter(selector) }, 1)
    }

    fun <InitialType, ResultType> io.reactivex.Maybe<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): io.reactivex.Maybe<List<ResultType>> {
        return km.p_2(this, { list: List<InitialType> -> list.map(mapper) }, 1)
    }

    /**
     * An empty list emits false.
     */
    fun <InitialType> io.reactivex.Flowable<List<InitialType>>.anyMapList(selector: (InitialType) -> Boolean): io.reactivex.Flowable<Boolean> {
        return this.J { list: List<InitialType> -> list.any(selector) }
    }

    fun <InitialType> io.reactivex.Maybe<List<InitialType>>.anyMapList(selector: (InitialType) -> Boolean): io.reactivex.Maybe<Boolean> {
        return km.p_2(this, { list: List<InitialType> -> list.any(selector) }, 1)
    }

    /**
     * An empty list emits 0.
     */
    fun <ItemType> io.reactivex.Flowable<List<ItemType>>.countList(selector: (ItemType) -> Boolean): io.reactivex.Flowable<Int> {
        return this.J { list: List<ItemType> -> list.count(selector) }
    }

    /**
     * Items mapped to null are dropped, so output positions may not match input, e.g. [a, b, c]
     * with b mapping to null gives two items.
     */
    fun <InitialType, ResultType : Any> io.reactivex.Flowable<List<InitialType>>.mapListNotNull(mapper: (InitialType) -> ResultType?): io.reactivex.Flowable<List<ResultType>> {
        return this.J { list: List<InitialType> -> list.mapNotNull(mapper) }
    }

    fun <InitialType, ResultType : Any> io.reactivex.Maybe<List<InitialType>>.mapListNotNull(mapper: (InitialType) -> ResultType?): io.reactivex.Maybe<List<ResultType>> {
        return km.p_2(this, { list: List<InitialType> -> list.mapNotNull(mapper) }, 1)
    }
}
