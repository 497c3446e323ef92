package drug.vokrug.zone.quiz.domain

import java.util.ArrayList

import yl.h

/**
 * Questions come back as an ArrayList here; IZoneQuizRepository exposes them as a List.
 */
interface IZoneQuizDataSource {
    fun getQuizQuestionList(): h<ArrayList<QuizQuestion>>
    fun sendQuizResult(answers: ArrayList<QuizAnswer>)
}
