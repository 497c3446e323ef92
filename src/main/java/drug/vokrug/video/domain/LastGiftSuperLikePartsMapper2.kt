package drug.vokrug.video.domain

import drug.vokrug.RequestResult

class LastGiftSuperLikePartsMapper2 : Function1<Pair<List<fn.s_2>, RequestResult>, yl.q_2<*>> {
    override fun invoke(it: Pair<List<fn.s_2>, RequestResult>): yl.q_2<*> {
        // The RequestResult half is ignored; a null res yields km.i_2.b instead of yl.m_2.e.
        val res = gn.m0_2.V(it.first)
        return if (res != null) {
            yl.m_2.e(res)
        } else km.i_2.b
    }
}
