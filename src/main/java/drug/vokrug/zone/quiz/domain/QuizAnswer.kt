/*
 * Pairs a question id with the chosen answer. Parcelable lets it travel in Bundles.
 */
package drug.vokrug.zone.quiz.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizAnswer(val questionId: Long, val answer: Long) : Parcelable
