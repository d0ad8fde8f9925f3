/*
 * onCreateView builds the binding, and onViewCreated fills the sheet from its Serializable
 * argument: the title, an adapter of snippet rows, and whether a second button exists.
 * onButtonDataUpdated reads binding, buttonConfig and bottomSheetData, so onViewCreated must have
 * run first. Taps end in handleActionItem, which either closes the sheet or passes the action on.
 * onItemsChanged replaces the rows and can be called from outside with the sheet.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.daldelia.quickdelivery.databinding.QdGenericBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The quick-delivery pages' server-driven sheet ("init_model": [GenericBottomSheetData]): the header's
 * title, the rows of its snippets and a bottom button whose tap runs its action, then its secondary
 * actions. A dismiss action closes the sheet; the others are resolved as the quick-delivery page's are.
 */
class GenericBottomSheet : BottomSheetDialogFragment() {

    /** Whether the sheet has a second bottom button; a single one takes the whole width. */
    data class ButtonConfig(val bottomButton2Exists: Boolean? = null)

    lateinit var binding: QdGenericBottomSheetBinding
    var bottomSheetData: GenericBottomSheetData? = null
    var buttonConfig: ButtonConfig? = null
    var adapter: UniversalAdapter? = null
    var heightRatio = 0.8

    /**
     * The view is not attached here because the dialog fragment adds the returned view itself.
     * binding is lateinit and throws if read before this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QdGenericBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, gives null rather than throwing.
        val data = arguments?.getSerializable(ARG_DATA) as? GenericBottomSheetData
        bottomSheetData = data
        buttonConfig = ButtonConfig(data?.bottomButton2 != null)
        // heightRatio stays 0.8 when the data carries none.
        data?.heightRatio?.let { heightRatio = it }
        AtomicViewUtils.setTextData(binding.title, ZTextData.create(type = 26, data = data?.header?.title))
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        onItemsChanged(this, BaseGenericBottomSheetVMImpl.toRvItems(data?.items))
        EventObserver(this, 10).onChanged(data?.bottomButton)
    }

    /** Lays the bottom button out for the data it now shows. */
    fun onButtonDataUpdated() {
        val params = binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // A null flag counts as no second button, so the single button takes the full width and
        // the larger bottom margin.
        if (buttonConfig?.bottomButton2Exists != true) {
            adjustForSingleButton()
            params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }
        if (bottomSheetData?.type == TYPE_WITH_TOP_MARGIN) {
            params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }
        // Setting the params back makes the view lay out again, which also applies the width that
        // adjustForSingleButton changed in place.
        binding.bottomButton.root.layoutParams = params
    }

    fun adjustForSingleButton() {
        binding.bottomButton.root.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun handleActionItem(action: ActionItemData) {
        // Both dismiss action types close the sheet. Any other type goes to ActionClickHelper with
        // the host activity, which is null once the sheet is detached.
        when (action.actionType) {
            "dismiss", "dismiss_page" -> dismissSheet(false)
            else -> ActionClickHelper.handleActionItem(action, activity)
        }
    }

    /**
     * Plain dismiss throws if the host's state is already saved; passing true lets the dismissal
     * lose that state instead.
     */
    fun dismissSheet(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        const val ARG_DATA = "init_model"
        const val TYPE_WITH_TOP_MARGIN = "type_with_top_margin"

        @JvmStatic
        fun onItemsChanged(sheet: GenericBottomSheet, items: List<*>?) {
            // A null list gives no rows, and entries that are not UniversalRvData are dropped. For
            // example, a list of two rows and a null sets two rows.
            sheet.adapter?.setData(items.orEmpty().filterIsInstance<UniversalRvData>())
        }
    }
}
