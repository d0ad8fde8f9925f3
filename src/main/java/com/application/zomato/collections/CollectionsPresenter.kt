package com.application.zomato.collections

import android.content.Context
import com.zomato.zdatakit.utils.Utils

/** Opens the collection a tapped card stands for, in the app's own screens. */
class CollectionsPresenter(private val context: Context) {

    /** Opens the card's deeplink (a card without one opens nothing). */
    fun openCollection(data: NitroCollectionCardData) {
        Utils.openDeeplink(context, data.deeplink, null)
    }
}
