package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.viewmodels.OfferItemSelectionSheetViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment.Companion.DEFAULT_HEIGHT_RATIO
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet where the user picks the items of an offer. It is never taller than [heightRatio] of
 * the screen ([DEFAULT_HEIGHT_RATIO] by default).
 */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {

    /** What the page under the sheet hears of it. */
    interface Communicator {
        fun onBottomButtonClicked()
    }

    var heightRatio: Double = DEFAULT_HEIGHT_RATIO

    /** The sheet's state, made from its "item_data" argument. */
    var viewModel: OfferItemSelectionSheetViewModel? = null

    /** The page the sheet was opened from, when it listens. */
    val communicator: Communicator?
        get() = parentFragment as? Communicator ?: activity as? Communicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = OfferItemSelectionSheetViewModel(arguments?.getSerializable("item_data") as? OfferItemSelectionSheetModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_offer_item_selection_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.offer_sheet_recycler)
        actionContainer = view.findViewById(R.id.offer_sheet_action_container)
        bottomContainer = view.findViewById(R.id.offer_sheet_bottom_container)
        val buttonData = viewModel?.getSheetModel()?.getBottomButton()
        view.findViewById<ZButton>(R.id.offer_sheet_bottom_button).apply {
            setButtonData(buttonData)
            setOnClickListener(OfferSheetButtonClickListener(this@OfferItemSelectionSheetFragment, buttonData, TRACKING_SOURCE))
        }
    }

    /** The sheet's container (the parent of the sheet's content), once the sheet is shown. */
    val sheetContainer: View?
        get() = view?.parent as? View

    /** The sheet opens fully at [height] px. */
    fun setSheetHeight(height: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = height
    }

    companion object {
        const val DEFAULT_HEIGHT_RATIO = 0.8

        /** The source the bottom button's taps are tracked with. */
        const val TRACKING_SOURCE = "offer_item_selection_sheet"
    }

    /** The sheet's item list, its adapter, and the action and bottom bars laid over the list. */
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var actionContainer: View? = null
    var bottomContainer: View? = null
}
