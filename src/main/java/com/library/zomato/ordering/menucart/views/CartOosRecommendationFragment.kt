package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The sheet offering replacements for the cart's dishes that went out of stock; swiping it away closes it. */
class CartOosRecommendationFragment : BaseBottomSheetProviderFragment() {

    /** The sheet's host loads the recommendations again when the overlay's retry is tapped. */
    interface RetryListener {
        fun onOosRecommendationsRetry()
    }

    /** Whether the sheet closed without a tap of its button; the tap clears it. */
    var isCancelled = true

    lateinit var header: View
    lateinit var btMenu: View
    var overlay: NitroOverlay<NitroOverlayData>? = null

    @Suppress("UNCHECKED_CAST")
    var recommendationAdapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_oos_recommendation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById(R.id.oos_header)
        btMenu = view.findViewById(R.id.oos_bt_menu)
        overlay = view.findViewById(R.id.oos_overlay)
        view.findViewById<RecyclerView>(R.id.oos_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recommendationAdapter
        }
    }

    fun retry() {
        (parentFragment as? RetryListener ?: activity as? RetryListener)?.onOosRecommendationsRetry()
    }

    /** Same as [recommendationAdapter]. */
    val mAdapter: UniversalAdapter?
        get() = recommendationAdapter

    /** The cart that opened the sheet, which carries out the actions of the sheet's rows. */
    val resolverInterface: BaseCartFragment?
        get() = parentFragment as? BaseCartFragment ?: activity as? BaseCartFragment

    val viewModel: CartOosRecommendationViewModel? by lazy {
        ViewModelProvider(this)[CartOosRecommendationViewModel::class.java]
    }

    companion object {
        /** A button of the sheet was tapped: its click action runs over the sheet's page. */
        @JvmStatic
        fun handleButtonClick(fragment: CartOosRecommendationFragment, buttonData: ButtonData) {
            ActionClickHelper.resolveActionItem(buttonData.clickAction, fragment.activity)
        }
    }

    /** The header's title and subtitle. */
    val title: ZTextView
        get() = header.findViewById(R.id.oos_title)
    val subtitle: ZTextView
        get() = header.findViewById(R.id.oos_subtitle)

    /** The sheet's tab strip, scrolled to keep the selected tab in sight; null while the sheet has no view. */
    val tabLayout: com.google.android.material.tabs.TabLayout?
        get() = view?.findViewById(R.id.oos_tab_layout)
}
