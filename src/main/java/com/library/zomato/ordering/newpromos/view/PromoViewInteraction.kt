package com.library.zomato.ordering.newpromos.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData

/** What the promo page's rows ask of the page: run a promo's action, apply a typed voucher code, find a shown voucher. */
interface PromoViewInteraction {
    fun onPromoActionClicked(item: ActionItemData?, promoCode: String)
    fun onVoucherCodeApply(voucherCode: String)
    fun findVoucherCardData(voucherCode: String): VoucherCardData?
}
