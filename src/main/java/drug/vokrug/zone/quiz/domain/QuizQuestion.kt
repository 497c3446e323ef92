/*
 * Holds a question's id, text and image id. Parcelable lets it travel in Bundles.
 */
package drug.vokrug.zone.quiz.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizQuestion(val questionId: Long, val questionText: String, val imageId: Long) : Parcelable
