package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet recommending add-ons before checkout: the suggested dishes ([adapter]) and the
 * checkout [actionButton] in [bottomContainer]. [checkoutClicked] tells a checkout from a plain
 * close; the host hears of both through the callbacks.
 */
class AddOnRecommendationFragment : BottomSheetDialogFragment() {
    var adapter: UniversalAdapter? = null
    var actionButton: ZButton? = null
    var bottomContainer: View? = null

    /** The suggested dishes' list and the footer kept above [bottomContainer]; set by nothing yet. */
    var recyclerView: RecyclerView? = null
    var stickyFooter: View? = null

    /** Whether the list lays its dishes out in a grid. */
    fun isGridLayout(): Boolean = recyclerView?.layoutManager is GridLayoutManager
    var checkoutClicked: Boolean = false
    var onCheckout: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    var viewModel: AddOnRecommendationViewModel? = null

    /** Same as [viewModel]. */
    val recommendationViewModel: AddOnRecommendationViewModel?
        get() = viewModel

    /** Same as [adapter]. */
    val recommendationAdapter: UniversalAdapter?
        get() = adapter

    /** Whether the recommendations sit inside a page rather than in their own sheet. */
    fun isInlineMode(): Boolean = !showsDialog

    fun showBottomButton() {
        bottomContainer?.visibility = View.VISIBLE
    }

    fun hideBottomButton() {
        bottomContainer?.visibility = View.GONE
    }

    companion object {
        private const val ARG_RECOMMENDATION_MODEL = "recommendation_model"

        /** The sheet for [model]'s add-ons, which go with it as its "recommendation_model" argument. */
        @JvmStatic
        fun newInstance(model: OpenAddOnRecommendationModel): AddOnRecommendationFragment =
            AddOnRecommendationFragment().apply { arguments = Bundle().apply { putSerializable(ARG_RECOMMENDATION_MODEL, model) } }
    }

}
