/*
 * Serves quiz questions from a BehaviorProcessor that is filled lazily with a fixed in-code list
 * on the first request and replayed to later subscribers, while answer submission is a no-op.
 * destroy completes the processor, ending current subscriptions.
 */
package drug.vokrug.zone.quiz.data

import androidx.compose.runtime.internal.StabilityInferred


import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource
import drug.vokrug.zone.quiz.domain.QuizAnswer
import drug.vokrug.zone.quiz.domain.QuizQuestion


import java.util.ArrayList

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
@NetworkScope
class ZoneQuizServerDataSource(
        serverDataSource: IServerDataSource
) : IZoneQuizDataSource, IDestroyable {

    /**
     * A BehaviorProcessor hands its latest value to each new subscriber, so every caller gets the
     * same list.
     */
    private val quizQuestionListProcessor: BehaviorProcessor<List<QuizQuestion>> =
            BehaviorProcessor.create()

    override fun destroy() {
        quizQuestionListProcessor.onComplete()
    }

    override fun getQuizQuestionList(): Flowable<List<QuizQuestion>> {
        // Fixed local question set, emitted once on first request
        if (quizQuestionListProcessor.getValue() == null) {
            quizQuestionListProcessor.onNext(listOf(
                    QuizQuestion(0L, "!Как ты относишься к пирожкам с капустой?", 664L),
                    QuizQuestion(1L, "!Как ты относишься к розовым единорогам?", 644L),
                    QuizQuestion(2L, "!Каждую минуту в мире 360 раз ударяет молния!", 645L))
            )
        }
        return quizQuestionListProcessor
    }

    override fun sendQuizResult(answers: ArrayList<QuizAnswer>) {
        // Results are not sent anywhere
    }
}
