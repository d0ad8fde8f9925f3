package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The delivery instructions page: a header image, the instruction snippets of
 * [InstructionVMImpl] and its bottom button. A tapped snippet's or the button's action is resolved
 * here; the title shows in the toolbar once the header has scrolled away.
 */
class InstructionsFragment : BaseFragment() {

    var viewModel: InstructionVMImpl? = null
    var adapter: UniversalAdapter? = null
    var headerImage: ImageView? = null
    var toolbarTitle: ZTextView? = null
    var progress: ProgressBar? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var bottomButton: ZUKButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ordering_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerImage = view.findViewById(R.id.instructions_header_image)
        toolbarTitle = view.findViewById(R.id.instructions_toolbar_title)
        progress = view.findViewById(R.id.instructions_progress)
        overlay = view.findViewById(R.id.instructions_overlay)
        bottomButton = view.findViewById(R.id.instructions_button)
        view.findViewById<View>(R.id.instructions_back).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<AppBarLayout>(R.id.instructions_app_bar).addOnOffsetChangedListener { bar, offset -> onAppBarOffsetChanged(this, bar, offset) }
        bottomButton?.setOnClickListener { handleClick(this) }

        @Suppress("UNCHECKED_CAST")
        val listAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        adapter = listAdapter
        view.findViewById<RecyclerView>(R.id.instructions_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = listAdapter
        }

        val vm = ViewModelProvider(this)[InstructionVMImpl::class.java]
        viewModel = vm
        vm.itemsLD.observe(viewLifecycleOwner) { setData(it) }
        vm.loadingLD.observe(viewLifecycleOwner) { onLoadingStateChanged(this, it) }
        vm.errorLD.observe(viewLifecycleOwner) { message ->
            onOverlayDataChanged(this, NitroOverlayData().apply {
                overlayType = if (message == null) NitroOverlayData.OVERLAY_TYPE_NONE else NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
            })
        }
        vm.titleLD.observe(viewLifecycleOwner) { AtomicViewUtils.setTextData(toolbarTitle, it) }
        vm.bottomButtonLD.observe(viewLifecycleOwner) { button ->
            bottomButton?.visibility = if (button == null) View.GONE else View.VISIBLE
            button?.text?.let { bottomButton?.setButtonPrimaryText(it) }
        }
        vm.actionEvent.observe(viewLifecycleOwner) { event -> event.handle { handleAction(this, it) } }
        if (savedInstanceState == null) vm.load()
    }

    /** Shows [items] (the snippets of the page); entries that are not rows are left out. */
    fun setData(items: List<*>) {
        adapter?.setItems(items.filterIsInstance<UniversalRvData>())
    }

    companion object {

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
            ActionClickHelper.resolveOrDismiss(action, activity)
        }
    }
}
