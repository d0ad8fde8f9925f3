/*
 * Supplies home data as observable LiveData, plus tab floating view data that may be null.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData

interface HomeDataSource {

    fun getHomeDataLiveData(): LiveData<HomeData>
    fun getTabFloatingViewData(): TabFloatingViewData?
}
