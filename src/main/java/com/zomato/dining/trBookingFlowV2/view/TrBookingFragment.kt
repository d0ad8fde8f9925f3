/*
 * Builds the booking page in three steps. onAttach picks the back handler, onCreate builds a
 * TrBookingViewModel from the arguments, and onViewCreated wires the list and observers and asks
 * for the first load. The view model's loading, error and page LiveData drive the progress bar,
 * the error text and showPage. showPage fills the title, the bottom button and the list from each
 * page that arrives. The view model outlives the view, so a rebuilt view is handed the last page
 * again by LiveData rather than waiting for a new request.
 */
package com.zomato.dining.trBookingFlowV2.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.bookmarks.BookmarksClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.dining.trBookingFlowV2.TrBookingInitModel
import com.zomato.dining.trBookingFlowV2.TrBookingResponse
import com.zomato.dining.trBookingFlowV2.TrBookingViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A restaurant's table booking page: its title, the booking snippets and a bottom button whose
 * tap runs its click action through the dining handler. Back goes to the host's
 * [backPressHandler] when it has one.
 */
class TrBookingFragment : BaseCommonsKitFragment() {

    /** The host that handles back on the booking page (a flow of several steps, say). */
    interface BackPressHandler {
        /**
         * Called by the host's back handling.
         */
        fun handleBackPress()
    }

    override val commonsTag: String = "DiningSdk"

    /**
     * Stays null when neither the parent fragment nor the host context implements
     * BackPressHandler.
     */
    var backPressHandler: BackPressHandler? = null
        private set

    private var viewModel: TrBookingViewModel? = null
    private var pageAdapter: UniversalAdapter? = null

    fun getViewModel(): TrBookingViewModel = viewModel!!

    /** Runs [clickAction] through the dining handler while the page is shown. */
    fun handleClickAction(clickAction: ActionItemData?) {
        // Returns without acting if the fragment is detached or its activity is finishing or
        // destroyed.
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        // If no handler is registered under commonsTag, the action is dropped.
        ClickActionHandlerRegistry.getHandler(commonsTag)?.handleClickAction(clickAction, activity)
    }

    /** After a refresh the page starts again from its top. */
    fun onPageRefresh() {
        // Does nothing when the view or the list is not there.
        view?.findViewById<RecyclerView>(R.id.tr_booking_rv)?.scrollToPosition(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity, and the handler is chosen again on
        // every attach.
        backPressHandler = (parentFragment as? BackPressHandler) ?: (context as? BackPressHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? TrBookingInitModel
        // The factory only runs when this fragment has no view model yet, so later arguments do
        // not change the one already built.
        viewModel = ViewModelProvider(this, TrBookingViewModel.Factory(initModel))[TrBookingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tr_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        pageAdapter = adapter
        view.findViewById<RecyclerView>(R.id.tr_booking_rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val vm = getViewModel()
        vm.loadingLD.observe(viewLifecycleOwner) {
            // A null value hides the progress bar, the same as false.
            view.findViewById<View>(R.id.tr_booking_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        vm.errorLD.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tr_booking_error).apply {
                text = it
                // Only null hides the error; an empty message still leaves the view visible.
                visibility = if (it == null) View.GONE else View.VISIBLE
            }
        }
        // Observers tied to viewLifecycleOwner are removed with the view, and a new view gets the
        // latest page on observing.
        vm.pageLD.observe(viewLifecycleOwner) { showPage(view, it) }
        // Loads on a fresh view, or on a restored one that holds no page yet. A view restored from
        // saved state while a page is held shows that page without asking again.
        if (savedInstanceState == null || vm.pageLD.value == null) vm.loadPage()
    }

    private fun showPage(view: View, page: TrBookingResponse) {
        AtomicViewUtils.setTextData(view.findViewById(R.id.tr_booking_title), page.title)
        // The button is set up again from each page, and its listener is handed that page's bottom
        // container.
        AtomicViewUtils.setupButton(view.findViewById(R.id.tr_booking_button), page.bottomContainer?.buttonData, BookmarksClickListener(10, this, page.bottomContainer))
        // Nothing is listed if the adapter was never set.
        val adapter = pageAdapter ?: return
        // Snippets of types this build has no renderer for are left out of the list.
        adapter.setData(
            BaseGenericBottomSheetVMImpl.toRvItems(page.results)
                .filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 }
        )
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: TrBookingInitModel?): TrBookingFragment = TrBookingFragment().apply {
            // A null model is stored as null and read back in onCreate as null.
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }
}
