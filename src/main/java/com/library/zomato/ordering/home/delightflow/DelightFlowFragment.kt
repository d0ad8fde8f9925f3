package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.application.zomato.user.bookmarks.BookmarksClickListener
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The delight flow page: a header (the flow's title, and a close icon whose action the page runs)
 * over the rows of the flow.
 */
class DelightFlowFragment : OrderingListingFragment() {

    private val initModel: DelightFlowInitModel by lazy {
        requireArguments().getSerializable(KEY_INIT_MODEL) as DelightFlowInitModel
    }
    private val viewModelLazy = viewModels<DelightFlowViewModel> {
        OrderingListingViewModel.Factory(DelightFlowViewModel.PAGE_URL, postBody = initModel.data?.postBody, create = ::DelightFlowViewModel)
    }
    val viewModel: DelightFlowViewModel? get() = viewModelLazy.value

    private var title: ZTextView? = null

    /** The header's close icon; a tap elsewhere that should close the flow is passed on to it. */
    var clickTarget: View? = null

    override fun listingViewModel() = viewModelLazy.value

    override fun refresh(firstLoad: Boolean) = viewModelLazy.value.setInitModel(initModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        val header = inflater.inflate(R.layout.layout_delight_flow_header, container, false)
        title = header.findViewById(R.id.delight_flow_title)
        clickTarget = header.findViewById(R.id.delight_flow_close)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInitModel(initModel)
    }

    /** Shows the flow's header: its title, and its close icon running the icon's action. */
    fun bindInitModel(model: DelightFlowInitModel) {
        val header = model.data?.headerData
        AtomicViewUtils.setTextData(title, header?.title)
        clickTarget?.setOnClickListener(model.data?.let { BookmarksClickListener(1, this, it) })
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(model: DelightFlowInitModel) = DelightFlowFragment().apply { arguments = bundleOf(KEY_INIT_MODEL to model) }
    }
}
