/*
 * Shows a quiz screen of questions with three answer buttons and a closing panel, acting as the
 * passive view for ZoneQuizPresenter. onCreateView looks up the widgets and forwards each tap to
 * the presenter, either as an answer code or as a close request. The presenter then pushes button
 * labels, questions and the finished state back through the IZoneQuizView methods. The widget
 * fields stay null until onCreateView runs, so any presenter call made earlier is skipped by the
 * safe calls.
 */
package drug.vokrug.zone.quiz.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.zone.quiz.domain.QuizQuestion

class ZoneQuizFragment : BaseCleanFragment<IZoneQuizView, ZoneQuizPresenter>(), IZoneQuizView {

    private var areaQuiz: View? = null
    private var labelQuestion: TextView? = null
    private var btnNegative: TextView? = null
    private var btnNeutral: TextView? = null
    private var btnPositive: TextView? = null
    private var pic: ImageView? = null
    private var finishView: VerticalIconTextButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_zone_choice, container, false)

        // Answer codes: 0 - positive, 1 - neutral, 2 - negative
        btnPositive = view?.findViewById(R.id.btn_positive)
        btnPositive?.setOnClickListener {
            presenter?.clickOnAnswerBtn(0)
        }
        btnNeutral = view?.findViewById(R.id.btn_neutral)
        btnNeutral?.setOnClickListener {
            presenter?.clickOnAnswerBtn(1)
        }
        btnNegative = view?.findViewById(R.id.btn_negative)
        btnNegative?.setOnClickListener {
            presenter?.clickOnAnswerBtn(2)
        }
        finishView = view?.findViewById(R.id.finish)
        // Tapping the finish panel's button lets the presenter choose between an exit confirmation
        // and sending the collected answers.
        finishView?.setActionOnButtonTap { presenter?.clickOnCloseBtn() }
        finishView?.imageView?.showServerImage(ImageType.STICKER.getMessageRef(653), ShapeProvider.ORIGINAL)
        areaQuiz = view?.findViewById(R.id.area_quiz)
        labelQuestion = view?.findViewById(R.id.label_question)
        pic = view?.findViewById(R.id.pic)
        return view
    }

    override fun initPresenter(): ZoneQuizPresenter = ZoneQuizPresenter()

    override fun setActionBarTitle(title: String) {
        // Requires the host activity to be an AppCompatActivity, since the cast throws otherwise;
        // a missing action bar only skips the title.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = title
    }

    override fun showExitDialog(caption: String, text: String, positeBtnText: String, negativeBtnText: String) {
        // Only the negative button gets an action here, and it closes the whole screen through
        // finish().
        ConfirmDialog()
            .setCaption(caption)
            .setText(text)
            .setPositiveText(positeBtnText)
            .setNegativeText(negativeBtnText)
            .setNegativeAction { finish() }
            .show(activity)
    }

    override fun setPositiveBtnText(text: String) {
        btnPositive?.text = text
    }

    override fun setNeutralBtnText(text: String) {
        btnNeutral?.text = text
    }

    override fun setNegativeBtnText(text: String) {
        btnNegative?.text = text
    }

    override fun finish() {
        activity?.finish()
    }

    override fun setFinishButtonText(value: String) {
        finishView?.setTextButton(value)
    }

    override fun setFinishInfoText(value: String) {
        finishView?.setTextInfo(value)
    }

    override fun showNextQuestion(question: QuizQuestion) {
        // The image reference is built from the question's imageId. The label text is replaced in
        // place, and the quiz area is redrawn to show the new content.
        pic?.showServerImage(ImageType.STICKER.getChoiceRef(question.imageId), ShapeProvider.ORIGINAL)
        labelQuestion?.text = question.questionText
        areaQuiz?.invalidate()
    }

    override fun showFinishView() {
        // Hides the question area and reveals the finish panel; nothing in this class switches
        // back.
        areaQuiz?.visibility = View.GONE
        finishView?.visibility = View.VISIBLE
    }
}
