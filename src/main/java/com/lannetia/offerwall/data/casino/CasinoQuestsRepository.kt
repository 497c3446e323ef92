/*
 * Joins the server and memory sources for the current user. Requesting quests goes to the server
 * and returns a Result without storing it. The caller then passes that Result to setCasinoQuests,
 * which writes it into memory. The flow and hasQuests both read from that memory copy.
 */
package com.lannetia.offerwall.data.casino

import io.reactivex.disposables.CompositeDisposable
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class CasinoQuestsRepository(
    private val serverDataSource: CasinoQuestsServerDataSource,
    private val localDataSource: CasinoQuestsLocalDataSource
) : ICasinoQuestsRepository, IDestroyable {
    private val compositeDisposable = CompositeDisposable()

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun getCasinoQuestsFlow(): Flowable<CasinoQuestsAnswer> {
        return localDataSource.getCasinoQuestsFlow()
    }

    override fun hasQuests(): Boolean {
        // Reads the current in-memory snapshot, so this is false until a non-empty answer has been
        // stored.
        return !localDataSource.getCasinoQuests().casinoQuests.isEmpty()
    }

    override fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>> {
        return serverDataSource.requestCasinoQuests()
    }

    override fun setCasinoQuests(result: Result<CasinoQuestsAnswer>) {
        // On failure an empty answer stamped with the current time is stored
        localDataSource.setCasinoQuests(result.getOrDefault(CasinoQuestsAnswer(System.currentTimeMillis(), emptyList())))
    }
}
