package drug.vokrug.image.data

import drug.vokrug.annotations.NetworkScope
import wm.e_2
import yl.e0_2

@NetworkScope
class RxSchedulersImageDataSource {

    /**
     * Set once at construction, so every reader of this instance gets the same scheduler.
     */
    val scheduler: e0_2 = e_2.a
}
