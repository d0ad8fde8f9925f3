package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The customisation sheet of a menu dish. The page that opens it hands it the dish's customisation
 * view model ([customisationViewModel]); [savedMenuItem] keeps the dish as it was when the sheet was
 * closed.
 */
class MenuCustomizationFragment : BaseMenuCustomizationFragment() {

    var customisationViewModel: MenuCustomisationViewModel? = null
    var savedMenuItem: ZMenuItem? = null

    override fun initDependencies(context: Context) {}

    override fun setupViewModel() {}

    override fun getViewModel(): MenuCustomisationViewModel? = customisationViewModel

    override fun getViewRenderers(): MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        ArrayList()

    fun customisationViewModel(): MenuCustomisationViewModel? = customisationViewModel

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
