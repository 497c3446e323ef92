/*
 * Declares how quiz questions are streamed and how answers are submitted.
 */
package drug.vokrug.zone.quiz.domain

import java.util.ArrayList

import io.reactivex.Flowable

interface IZoneQuizDataSource {
    fun getQuizQuestionList(): Flowable<List<QuizQuestion>>
    fun sendQuizResult(answers: ArrayList<QuizAnswer>)
}
