package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.renderers.FooterVR
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuItemCustomisationViewModel
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR

/**
 * The customisation sheet of a menu dish. Unless the page that opens it hands it the dish's
 * customisation view model ([customisationViewModel]), the sheet loads the dish of its arguments for
 * the page's restaurant; [savedMenuItem] keeps the dish as it was when the sheet was closed.
 */
open class MenuCustomizationFragment : BaseMenuCustomizationFragment() {

    var customisationViewModel: MenuCustomisationViewModel? = null
    var savedMenuItem: ZMenuItem? = null

    /** The sheet's handler for delayed steps (cleared when a sheet is destroyed). */
    val handlerLiveData: Lazy<Handler> = lazy { mainHandler }

    override fun initDependencies(context: Context) {}

    override fun setupViewModel() {
        if (customisationViewModel != null) return
        val page = activity as? MenuCartActivity
        val repo = page?.getSmartMenuCartRepo()
        val resId = repo?.resId ?: page?.intent?.getIntExtra("res_id", 0) ?: 0
        customisationViewModel = ViewModelProvider(
            this,
            MenuItemCustomisationViewModel.Factory(repo, resId, customizationHelperData, page?.menuCart),
        ).get(MenuItemCustomisationViewModel::class.java)
    }

    override fun setupObservers() {
        super.setupObservers()
        // A dish that failed to load shows the no-content view; its retry loads the dish again.
        noContentView.setOnRefreshClickListener { getViewModel()?.fetchData(0) }
        // Once its rows are laid out, the sheet takes their height (at most getSheetHeight()) as its peek height.
        getViewModel()?.getMenuHeaderLiveData()?.observe(viewLifecycleOwner) {
            mView.post(androidx.activity.ViewStateTaskRunnable(this, 10))
        }
        (customisationViewModel as? MenuItemCustomisationViewModel)?.addButtonText?.observe(viewLifecycleOwner) {
            addButton.text = it
        }
        (customisationViewModel as? MenuItemCustomisationViewModel)?.itemQuantity?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.SwitchingObserver(this, 9),
        )
        (customisationViewModel as? MenuItemCustomisationViewModel)?.miniCartUpdate?.observe(viewLifecycleOwner) {
            it?.let(::showMiniCartUpdate)
        }
    }

    /** Shows an add-on change on the mini cart sheet, opening the sheet when it is not open. */
    fun showMiniCartUpdate(update: MiniCartSheetFragment.MiniCartUpdateItemData) {
        val sheet = miniCartFragment?.takeIf { it.isAdded }
            ?: MiniCartSheetFragment().also {
                miniCartFragment = it
                it.showNow(childFragmentManager, "MiniCartSheetFragment")
            }
        sheet.onItemUpdated(update)
    }

    override fun getViewModel(): MenuCustomisationViewModel? = customisationViewModel

    /** A tab of the sheet waiting to be selected (no file sets one). */
    class PendingSelection(val tabId: String)

    private var pendingSelection: PendingSelection? = null

    fun getPendingSelection(): PendingSelection? = pendingSelection

    override fun getViewRenderers(): MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        arrayListOf<Any>(ChooseManySectionVH.Renderer(ChooseManyClickListener(this)), EmptySnippetVR(), FooterVR())

    /** Option [selectedItemIndex] of [group] was tapped with its [buttonType] control. */
    fun handleClick(group: ZMenuGroup, selectedItemIndex: Int, buttonType: CustomizationSelectionButtonType) {
        (customisationViewModel as? MenuItemCustomisationViewModel)?.onOptionClicked(group, selectedItemIndex)
    }

    fun customisationViewModel(): MenuCustomisationViewModel? = customisationViewModel

    /** The tab [data] of the sheet's tab strip was tapped: its section is selected, while the sheet is open. */
    fun onMenuTabClicked(data: MenuCustomisationTabRvData?) = androidx.camera.core.impl.ScreenSetupTaskRunnable(12, this, data).run()

    @JvmName("customisationViewModelOf")
    fun getCustomisationViewModel(): MenuCustomisationViewModel? = customisationViewModel

    @JvmName("adapterOf")
    fun getAdapter(): UniversalAdapter = adapter

    fun getMenuAdapter(): UniversalAdapter = adapter

    @JvmName("noContentViewOf")
    fun getNoContentView(): NoContentView = noContentView

    @JvmName("recyclerViewOf")
    fun getRecyclerView(): RecyclerView = recyclerView

    fun closeCustomisation() {
        dismissSheet(true)
    }
}
