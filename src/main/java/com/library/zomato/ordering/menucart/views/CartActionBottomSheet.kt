/*
 * Builds a cart sheet's views in code and stacks them top to bottom: close button, snippet list,
 * action button. It also gets a view model for this fragment, whose keyboard flag comes from the
 * arguments. The list's adapter is made with the fragment, before any view exists, so callers can
 * fill it through getCartAdapter at any time. Taps on the close container go to a ClickDispatcher
 * holding this sheet. Taps on the action button are handled by onBottomButtonClicked.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.CartActionSheetViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A sheet of the cart: a close button, a list of snippets and one action button; at most
 * [MAX_HEIGHT_RATIO] of the screen tall. Tapping the button tracks it, closes the sheet and runs
 * its action.
 */
class CartActionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, like the two fields below; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomButton: ZButton

    lateinit var closeButtonContainer: FrameLayout

    lateinit var recyclerView: RecyclerView

    /** Set before a change of the list's height that should animate; the resize clears it. */
    var animateHeightChange: Boolean = false

    var viewModel: CartActionSheetViewModel? = null

    /**
     * One adapter per fragment instance: a view built again reuses it and keeps its items.
     */
    private val cartAdapter = UniversalAdapter(ArrayList())

    fun getCartAdapter(): UniversalAdapter = cartAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CartActionSheetViewModel::class.java].also {
            // Missing arguments, or a missing key, leave the flag false.
            it.hideKeyboardOnScroll = arguments?.getBoolean(ARG_HIDE_KEYBOARD_ON_SCROLL) ?: false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        closeButtonContainer = FrameLayout(context).apply {
            addView(ZIconFontTextView(context).apply {
                setText(R.string.ordering_close_glyph)
                contentDescription = context.getString(R.string.ordering_close)
            })
            setOnClickListener(ClickDispatcher(this@CartActionBottomSheet, 11))
        }
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartAdapter
        }
        bottomButton = ZButton(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeButtonContainer)
            addView(recyclerView)
            addView(bottomButton)
        }
    }

    fun onBottomButtonClicked(buttonData: ButtonData, clickAction: ActionItemData) {
        // With no provider or no tracking provider the click is not tracked, but the sheet still
        // closes and the action still runs.
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
        // The activity is read before dismissSheet, so the action gets the host taken while the
        // sheet is still attached.
        val host = activity
        dismissSheet()
        ActionClickHelper.handleClickAction(clickAction, host)
    }

    fun dismissSheet() {
        // The state-loss variant keeps the dismissal from throwing when the host has already saved
        // its state.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * A fraction of the screen height: on a 2000 px tall screen the sheet can be at most 0.8 ×
         * 2000 = 1600 px.
         */
        const val MAX_HEIGHT_RATIO = 0.8

        /** The boolean argument that sets [CartActionSheetViewModel.hideKeyboardOnScroll]. */
        const val ARG_HIDE_KEYBOARD_ON_SCROLL = "hide_keyboard_on_scroll"
    }
}
