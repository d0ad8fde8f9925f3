package com.application.zomato.tabbed.fragment

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData

/** The container of the money tab: its sub tabs like any other tab's, under the tab's header image. */
class MoneyTabsFragmentV2 : TabsFragment() {

    var imageView: ImageView? = null
    var imageData: ImageData? = null
}
