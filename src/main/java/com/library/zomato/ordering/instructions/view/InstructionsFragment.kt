package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.application.zomato.faq.views.ActionClickListener
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.menucart.rv.renderers.ChooseSnippetItemVR
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction

/**
 * The delivery instructions page: a header image, the instruction snippets of
 * [InstructionVMImpl] and its bottom button. A tapped snippet's or the button's action is resolved
 * here; the title shows in the toolbar once the header has scrolled away.
 */
class InstructionsFragment : OrderingListingFragment() {

    var viewModel: InstructionVMImpl? = null
    var headerImage: ImageView? = null
    var toolbarTitle: ZTextView? = null
    var progress: ProgressBar? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var bottomButton: ZUKButton? = null

    private val viewModelLazy = viewModels<InstructionVMImpl> {
        val addressId = (arguments?.getSerializable(ARG_ACTION) as? DeliveryInstructionAction)?.addressId
        OrderingListingViewModel.Factory(InstructionVMImpl.PAGE_URL, addressId?.let { "address_id=$it" }, create = ::InstructionVMImpl)
    }

    override fun listingViewModel() = viewModelLazy.value.also { viewModel = it }

    override fun refresh(firstLoad: Boolean) = listingViewModel().load(showLoader = firstLoad)

    override fun extraRenderers() = listOf(ChooseSnippetItemVR(InstructionsChooseSnippetListener(this)))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = inflater.inflate(R.layout.fragment_ordering_instructions, container, false)
        page.findViewById<FrameLayout>(R.id.instructions_list).addView(super.onCreateView(inflater, container, savedInstanceState))
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerImage = view.findViewById(R.id.instructions_header_image)
        toolbarTitle = view.findViewById(R.id.instructions_toolbar_title)
        progress = view.findViewById(R.id.instructions_progress)
        overlay = view.findViewById(R.id.instructions_overlay)
        bottomButton = view.findViewById(R.id.instructions_button)
        view.findViewById<View>(R.id.instructions_back).setOnClickListener(ActionClickListener(this, 11))
        view.findViewById<AppBarLayout>(R.id.instructions_app_bar).addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        bottomButton?.setOnClickListener { handleClick(this) }

        val vm = listingViewModel()
        vm.titleLD.observe(viewLifecycleOwner) { AtomicViewUtils.setTextData(toolbarTitle, it) }
        vm.bottomButtonLD.observe(viewLifecycleOwner) { button ->
            bottomButton?.visibility = if (button == null) View.GONE else View.VISIBLE
            button?.text?.let { bottomButton?.setButtonPrimaryText(it) }
        }
        vm.chosenItemLD.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
    }

    /** Shows [items] (the snippets of the page); entries that are not rows are left out. */
    fun setData(items: List<*>) {
        adapter?.setItems(items.filterIsInstance<UniversalRvData>())
    }

    companion object {
        /** The argument holding the [DeliveryInstructionAction] that opened the page; its address is asked for. */
        const val ARG_ACTION = "delivery_instruction_action"

        @JvmStatic
        fun onImageDataChanged(fragment: InstructionsFragment, imageData: ImageData?) =
            AtomicViewUtils.setImageData(fragment.headerImage, imageData)

        /** The toolbar title shows only once the app bar is fully collapsed. */
        @JvmStatic
        fun onAppBarOffsetChanged(fragment: InstructionsFragment, appBarLayout: AppBarLayout?, verticalOffset: Int) {
            val collapsed = appBarLayout != null && -verticalOffset >= appBarLayout.totalScrollRange
            fragment.toolbarTitle?.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun onLoadingStateChanged(fragment: InstructionsFragment, loading: Boolean?) {
            fragment.progress?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onOverlayDataChanged(fragment: InstructionsFragment, data: NitroOverlayData?) {
            fragment.overlay?.setItem(data)
            fragment.overlay?.visibility =
                if (data == null || data.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.GONE else View.VISIBLE
        }

        /** The bottom button: the keyboard closes and the button's action (if any) runs. */
        @JvmStatic
        fun handleClick(fragment: InstructionsFragment) {
            KeyboardUtils.hideKeyboard(fragment.context, fragment.view)
            fragment.viewModel?.bottomButtonLD?.value?.clickAction?.let { handleAction(fragment, it) }
        }

        @JvmStatic
        fun handleAction(fragment: InstructionsFragment, action: ActionItemData) {
            val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            // Dismissing the page goes back, as its back arrow does: to the page it was opened over.
            if (action.actionType == "dismiss_page") activity.onBackPressed() else ActionClickHelper.resolveAction(action, activity)
        }
    }

    /** The choose-one snippet the page keeps pinned above its list; null when it has none. */
    var stickySnippetData: ChooseOneSnippetType1Data? = null
        private set

    fun renderStickySnippet(data: ChooseOneSnippetType1Data?) {
        stickySnippetData = data
    }

}
