/*
 * Passes quiz requests straight through to the injected IZoneQuizDataSource: the question stream
 * and the answer submission each go to the matching call on it, unchanged.
 */
package drug.vokrug.zone.quiz.data

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.annotations.UserScope
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource
import drug.vokrug.zone.quiz.domain.IZoneQuizRepository
import drug.vokrug.zone.quiz.domain.QuizAnswer
import drug.vokrug.zone.quiz.domain.QuizQuestion

import java.util.ArrayList

import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
@UserScope
class ZoneQuizRepository(private val serverDataSource: IZoneQuizDataSource) : IZoneQuizRepository {

    override fun getQuizQuestionList(): Flowable<List<QuizQuestion>> {
        return serverDataSource.getQuizQuestionList()
    }

    /**
     * Returns nothing, so the caller learns neither success nor failure of the submission.
     */
    override fun sendQuizResult(answers: ArrayList<QuizAnswer>) {
        serverDataSource.sendQuizResult(answers)
    }
}
