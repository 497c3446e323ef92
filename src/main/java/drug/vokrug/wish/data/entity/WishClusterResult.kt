package drug.vokrug.wish.data.entity

import java.util.ArrayList

/**
 * dataType tells which field is filled: wishCluster for DATA_TYPE_WISH_CLUSTER, wishList for
 * DATA_TYPE_WISH_LIST.
 */
class WishClusterResult {

    /**
     * гео кода (так же обозначет урвень кластера)
     */
    var geoHash: String? = null

    /**
     * тип полученных данных
     */
    var dataType: Long = 0

    /**
     * заполнена если запрашивался кластер (зум вообще)
     */
    var wishCluster: WishCluster? = null

    /**
     * список желаний по этому кластеру (с учетом фильтра и радиуса)
     */
    var wishList: ArrayList<Wish>? = null

    companion object {

        const val DATA_TYPE_WISH_CLUSTER: Long = 0
        const val DATA_TYPE_WISH_LIST: Long = 1
    }

}
