package com.application.zomato.main

import android.content.Context
import androidx.lifecycle.LiveData
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * What the home screen offers the pages it hosts: its side drawer, sign-in, bottom sheets and
 * popups, the status and navigation bars, and any interface of its own that a page asks for.
 */
interface HomePageCommunicator {
    fun openDrawer()

    fun closeEndDrawer()

    fun isDrawerClosed(): Boolean

    fun getDynamicDrawerData(): LiveData<DynamicDrawerData>

    fun toggleDrawerLoader(showLoader: Boolean)

    /** Opens sign-in; [onPostLogin] runs once the user has signed in. */
    fun requestLogin(onPostLogin: (Context) -> Unit, forceRefresh: Boolean?)

    fun showBottomSheet(data: GenericBottomSheetData?)

    /** True when the popup of [pageKey] carries [data] and has not been shown yet. */
    fun shouldShowPopup(pageKey: String?, data: String?): Boolean

    fun updateProfileImage(data: UpdateProfileActionData?)

    fun updateNavigationBarColor(color: Int)

    fun resetStatusBarConfig()

    fun getStatusBarDummyHeight(): Int

    fun getBottomBarHeight(): Int

    fun playRefreshSound()

    /** The home screen (or its model) as [clazz]; null when it is neither. */
    fun <T> get(clazz: Class<T>): T?
}
