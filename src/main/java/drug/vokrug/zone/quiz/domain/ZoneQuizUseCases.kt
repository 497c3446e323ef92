/*
 * Passes calls straight to the repository. The question Flowable is fetched once, at construction,
 * and the same instance is shared after that.
 */
package drug.vokrug.zone.quiz.domain

import drug.vokrug.annotations.UserScope

import java.util.ArrayList

@UserScope
class ZoneQuizUseCases(private val zoneQuizRepository: IZoneQuizRepository) {

    val getQuizQuestions = zoneQuizRepository.getQuizQuestionList()

    fun sendQuizResult(answers: ArrayList<QuizAnswer>) {
        zoneQuizRepository.sendQuizResult(answers)
    }
}
