/*
 * Same two operations as the data source, as seen by the use cases.
 */
package drug.vokrug.zone.quiz.domain

import java.util.ArrayList

import io.reactivex.Flowable

interface IZoneQuizRepository {
    fun getQuizQuestionList(): Flowable<List<QuizQuestion>>
    fun sendQuizResult(answers: ArrayList<QuizAnswer>)
}
