package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.HomeHeaderConfig
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.ui.lib.data.tab.PageTypeEnum

/**
 * What the home screen offers its tab fragments: the tabs and home data, the header, the shown
 * tab and sub tab, and the floating view (and picture-in-picture player) that moves with the
 * header.
 */
interface HomeTabsCommunicator {
    fun getTabById(tabId: String): Tab?

    fun getCurrentTabId(): TabEnum?

    fun refreshCurrentTab(isUserAccessed: Boolean)

    fun onSubTabChanged(previousSubTabId: String?, currentSubTabPageType: String)

    fun onPageTypeChanged(pageTypeChanged: PageTypeEnum?)

    fun setSubTabUpdateListener(subTabLambda: (Any?) -> Unit)

    fun isGoldToggleVisible(subTabPageType: String): Boolean

    fun getHomeData(): LiveData<HomeData>

    fun getHeaderData(): LiveData<SearchSnippetHeaderData?>

    fun getHeaderConfig(): LiveData<HomeHeaderConfig>

    fun getShimmerVisibility(): LiveData<Boolean>

    fun getFloatingViewShifted(): MutableLiveData<Boolean>

    /** The header moved the floating view up to [floatingTop] px. */
    fun onFloatingViewShifted(floatingTop: Float)

    fun onFloatingViewReset()

    fun onFloatingViewCollapsed()
}
