package drug.vokrug.video.domain

import drug.vokrug.RequestResult

class LastGiftSuperLikePartsMapper2 : Function1<Pair<List<fn.s_2>, RequestResult>, io.reactivex.MaybeSource<*>> {
    override fun invoke(it: Pair<List<fn.s_2>, RequestResult>): io.reactivex.MaybeSource<*> {
        // The RequestResult half is ignored; a null res yields io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE instead of io.reactivex.Maybe.just.
        val res = it.first.firstOrNull()
        return if (res != null) {
            io.reactivex.Maybe.just(res)
        } else io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE
    }
}
