package com.application.zomato.user.drawer

import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns the drawer's content into its rows. */
class DrawerDataCurator {

    /** The rows of [data]'s snippets; a snippet whose type the user dismissed ([countChecker]) stays out. */
    fun curateData(data: DynamicDrawerData?, countChecker: DrawerCountChecker): List<UniversalRvData> =
        GenericListingCurator.rowsOf(data?.results.orEmpty().filter { countChecker.hasCount(it.type) })
}
