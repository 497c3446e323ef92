package drug.vokrug.zone.quiz.domain

import java.util.ArrayList

import yl.h

interface IZoneQuizRepository {
    /**
     * Questions come back as a read-only List, while answers are still sent as an ArrayList.
     */
    fun getQuizQuestionList(): h<List<QuizQuestion>>
    fun sendQuizResult(answers: ArrayList<QuizAnswer>)
}
