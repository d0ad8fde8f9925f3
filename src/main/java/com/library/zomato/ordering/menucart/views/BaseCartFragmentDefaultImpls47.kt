/*
 * Hands the gold card data, which may be null, to the fragment to update its gold card.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

internal class BaseCartFragmentDefaultImpls47(
    private val fragment: BaseCartFragment
) : Function1<GoldCardRVData?, Unit> {
    override fun invoke(goldCardData: GoldCardRVData?) {
        fragment.updateGoldCard(goldCardData);
    }
}
