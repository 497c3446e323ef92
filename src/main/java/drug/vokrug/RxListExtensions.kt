package drug.vokrug

/**
 * Each helper runs a Kotlin collection function on every emitted list, so downstream gets a new
 * list and the upstream list is left as it is.
 */
object RxListExtensions {

    fun <InitialType, ResultType> yl.h<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): yl.h<List<ResultType>> {
        return this.J { list: List<InitialType> -> list.map(mapper) }
    }

    // km.p_2 maps the value of a yl.m_2, like map(...)
    fun <InitialType, ResultType> yl.m_2<List<InitialType>>.mapListIndexed(mapper: (index: Int, item: InitialType) -> ResultType): yl.m_2<List<ResultType>> {
        // The index is the position within each emitted list and restarts at 0 for every emission.
        return km.p_2(this, { list: List<InitialType> -> list.mapIndexed(mapper) }, 1)
    }

    fun <ItemType> yl.h<List<ItemType>>.filterList(selector: (ItemType) -> Boolean): yl.h<List<ItemType>> {
        return this.J { list: List<ItemType> -> list.filter(selector) }
    }

    fun <ItemType> yl.m_2<List<ItemType>>.filterList(selector: (ItemType) -> Boolean): yl.m_2<List<ItemType>> {
        return km.p_2(this, { list: List<ItemType> -> list.filter(selector) }, 1)
    }

    fun <InitialType, ResultType> yl.m_2<List<InitialType>>.mapList(mapper: (InitialType) -> ResultType): yl.m_2<List<ResultType>> {
        return km.p_2(this, { list: List<InitialType> -> list.map(mapper) }, 1)
    }

    /**
     * An empty list emits false.
     */
    fun <InitialType> yl.h<List<InitialType>>.anyMapList(selector: (InitialType) -> Boolean): yl.h<Boolean> {
        return this.J { list: List<InitialType> -> list.any(selector) }
    }

    fun <InitialType> yl.m_2<List<InitialType>>.anyMapList(selector: (InitialType) -> Boolean): yl.m_2<Boolean> {
        return km.p_2(this, { list: List<InitialType> -> list.any(selector) }, 1)
    }

    /**
     * An empty list emits 0.
     */
    fun <ItemType> yl.h<List<ItemType>>.countList(selector: (ItemType) -> Boolean): yl.h<Int> {
        return this.J { list: List<ItemType> -> list.count(selector) }
    }

    /**
     * Items mapped to null are dropped, so output positions may not match input, e.g. [a, b, c]
     * with b mapping to null gives two items.
     */
    fun <InitialType, ResultType : Any> yl.h<List<InitialType>>.mapListNotNull(mapper: (InitialType) -> ResultType?): yl.h<List<ResultType>> {
        return this.J { list: List<InitialType> -> list.mapNotNull(mapper) }
    }

    fun <InitialType, ResultType : Any> yl.m_2<List<InitialType>>.mapListNotNull(mapper: (InitialType) -> ResultType?): yl.m_2<List<ResultType>> {
        return km.p_2(this, { list: List<InitialType> -> list.mapNotNull(mapper) }, 1)
    }
}
