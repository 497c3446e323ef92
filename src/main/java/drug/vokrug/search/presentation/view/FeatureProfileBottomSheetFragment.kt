/*
 * Bottom sheet that inflates a fixed feature profile layout and hands all behaviour to a presenter
 * built without arguments. It binds no views and registers no listeners itself. The companion
 * supplies a tag and a factory for callers that show it.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.clean.base.presentation.BaseCleanBottomSheetFragment
import drug.vokrug.search.R
import drug.vokrug.search.presentation.presenter.FeatureProfilePresenter

class FeatureProfileBottomSheetFragment :
        BaseCleanBottomSheetFragment<IAddToPhotoLineView, FeatureProfilePresenter>(),
        IFeatureProfileView {

    companion object {
        /**
         * The simple class name, used as the transaction tag when this sheet is shown or looked
         * up.
         */
        var TAG: String = FeatureProfileBottomSheetFragment::class.java.simpleName

        fun create(): FeatureProfileBottomSheetFragment {
            val fragment = FeatureProfileBottomSheetFragment()
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // injects the dependencies of this fragment
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_feature_profile_bottom_sheet, container, false)

    override fun initPresenter(): FeatureProfilePresenter =
            FeatureProfilePresenter()
}
