package drug.vokrug.zone.quiz.domain

import java.util.ArrayList

import io.reactivex.Flowable

/**
 * Questions come back as an ArrayList here; IZoneQuizRepository exposes them as a List.
 */
interface IZoneQuizDataSource {
    fun getQuizQuestionList(): Flowable<ArrayList<QuizQuestion>>
    fun sendQuizResult(answers: ArrayList<QuizAnswer>)
}
