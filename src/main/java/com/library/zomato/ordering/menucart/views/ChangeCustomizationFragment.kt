/*
 * On attach it finds its listener, gets a view model for this fragment, gives it the listener's
 * initial cart state and feeds it the customisation data from the arguments. onCreateView inflates
 * the layout, makes a new empty adapter for the list and finds the add-to-cart button, add-item
 * text and loader. viewModel is set in onAttach; adapter and addItemTextView are set in
 * onCreateView. Their getters throw if called before that. getMenuCartViewModel reaches the menu
 * view model held by the activity, not this sheet's own.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.viewmodels.CartChangeTracker
import com.library.zomato.ordering.menucart.viewmodels.ChangeCustomizationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet listing the cart items of one dish, one per customisation, to change their quantities.
 * Closing it without saving rolls each item back to its quantity when the sheet opened; the host
 * page ([customisationClickListener]) hears of every item change.
 */
class ChangeCustomizationFragment : BaseBottomSheetProviderFragment() {

    companion object {
        /**
         * Both values go in as Serializable under the keys read back in onAttach and getMenuItem.
         */
        fun newInstance(customizationHelperData: CustomizationHelperData, menuItem: ZMenuItem): ChangeCustomizationFragment =
            ChangeCustomizationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("customizationHelperData", customizationHelperData)
                    putSerializable("menu_item", menuItem)
                }
            }
    }

    /** What the page that opened the sheet does with it. */
    interface CustomisationClickListener {
        /**
         * Read once in onAttach and handed to the view model as its cart change tracker.
         */
        val initialCartState: CartChangeTracker?

        /** [source]: what changed the item; [position]: its row. */
        fun handleItemUpdate(orderItem: OrderItem, source: Int, position: Int)
    }

    /**
     * Set in onAttach; reading it earlier throws, which customizationViewModel avoids.
     */
    lateinit var viewModel: ChangeCustomizationViewModel
        private set
    var customisationClickListener: CustomisationClickListener? = null
    var mAddCartTV: ZButton? = null
    /**
     * Replaced on each onCreateView, so a reference kept from an earlier view points at an adapter
     * no list shows.
     */
    lateinit var adapter: UniversalAdapter
        private set
    private lateinit var addItemTextView: TextView
    private var loader: ProgressBar? = null

    /**
     * Null-safe access for callers that may run before onAttach.
     */
    val customizationViewModel: ChangeCustomizationViewModel?
        get() = if (::viewModel.isInitialized) viewModel else null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, when there is one, is the only candidate: a parent that is not a
        // listener gives null, and the context is not tried.
        customisationClickListener = (parentFragment ?: context) as? CustomisationClickListener
        viewModel = ViewModelProvider(this).get(ChangeCustomizationViewModel::class.java)
        // Null when there is no listener.
        viewModel.cartChangeTracker = customisationClickListener?.initialCartState
        (arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData)?.let {
            viewModel.handleCustomizationData(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_customization, container, false)
        adapter = UniversalAdapter(ArrayList())
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChangeCustomizationFragment.adapter
        }
        mAddCartTV = view.findViewById(R.id.add_cart_button)
        addItemTextView = view.findViewById(R.id.add_item_text)
        loader = view.findViewById(R.id.loader)
        return view
    }

    /**
     * The JVM names here and below keep these functions from clashing with the getters generated
     * for the viewModel and adapter properties.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): ChangeCustomizationViewModel = viewModel

    @JvmName("adapterOf")
    fun getAdapter(): UniversalAdapter = adapter

    fun getAddItemTextView(): TextView = addItemTextView

    /**
     * A missing or mistyped argument gives a new empty ZMenuItem, so the result is never null.
     */
    fun getMenuItem(): ZMenuItem = arguments?.getSerializable("menu_item") as? ZMenuItem ?: ZMenuItem()

    /** The menu page's view model, shared through the activity. */
    fun getMenuCartViewModel(): MenuCartViewModel =
        ViewModelProvider(requireActivity(), MenuCartViewModel.Factory(null)).get(MenuCartViewModel::class.java)

    fun toggleLoader(show: Boolean) {
        // Before onCreateView the loader is null and the call does nothing.
        loader?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** [saveChanges] false: the items were rolled back before closing. */
    fun closeSheet(saveChanges: Boolean) {
        // Does nothing once the sheet is no longer added; state-loss dismissal avoids a throw
        // after the host saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }
}
