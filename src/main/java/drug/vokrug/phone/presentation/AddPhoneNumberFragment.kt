/*
 * Add-phone screen that hosts an EditPhoneNumberFragment child under EDIT_PHONE_TAG and sends
 * next-button clicks to its presenter. onCreateView creates or reuses the child and hands it this
 * fragment's arguments. onViewCreated binds the layout and wires the button. onStart links the
 * child's presenter to this fragment's presenter. The presenter is built from the arguments and
 * drives the title, description, button text and enabled state through the view methods. These
 * methods do nothing while no binding exists.
 */
package drug.vokrug.phone.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.databinding.FragmentAddPhoneNumberBinding
import drug.vokrug.uikit.DrawableFactory

class AddPhoneNumberFragment : BaseCleanFragment<IAddPhoneNumberView, AddPhoneNumberPresenter>(), IAddPhoneNumberView {

    companion object {
        const val EDIT_PHONE_TAG = "EDIT_PHONE_TAG"
    }

    private var viewBinding: FragmentAddPhoneNumberBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_add_phone_number, container, false)
        // Looking up the tag first reuses a child restored after recreation instead of creating a
        // second one.
        val editPhoneFragment = childFragmentManager.findFragmentByTag(EDIT_PHONE_TAG)
            ?: EditPhoneNumberFragment()
        // The child receives the same arguments bundle as this fragment.
        editPhoneFragment.arguments = arguments
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.edit_phone_container, editPhoneFragment, EDIT_PHONE_TAG)
            commit()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means presenter calls made after the view is gone reach no views,
        // because every setter checks it for null.
        viewBinding = null
    }

    override fun setActionBarText(text: String) {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = text
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }

    override fun setDescriptionText(text: String) {
        viewBinding?.description?.setText(text)
    }

    override fun setNextButtonText(text: String) {
        viewBinding?.registrationButton?.setText(text)
    }

    override fun initPresenter(): AddPhoneNumberPresenter {
        return PresentersFactory.getAddPhonePresenter(getArguments())
    }

    override fun enableNextButton(enable: Boolean) {
        viewBinding?.registrationButton?.setEnabled(enable)
    }

    override fun onStart() {
        super.onStart()

        // The child is looked up here, after the transaction committed in onCreateView has had a
        // chance to run, so both presenters can be linked.
        val fragment = childFragmentManager.findFragmentByTag(EDIT_PHONE_TAG)
        if (fragment != null && fragment is EditPhoneNumberFragment) {
            presenter?.setEditPhonePresenter(fragment.presenter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentAddPhoneNumberBinding.bind(view)
        viewBinding?.registrationButton?.setOnClickListener { presenter?.nextButtonClicked() }
        viewBinding?.registrationButton?.setBackground(DrawableFactory.createButton(R.color.dgvg_main, activity))
    }
}
