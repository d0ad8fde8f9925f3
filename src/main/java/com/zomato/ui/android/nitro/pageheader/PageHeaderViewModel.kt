package com.zomato.ui.android.nitro.pageheader

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/** The header of a page: its title. */
class PageHeaderViewModel : ViewModel() {
    var title: String? = null
}
