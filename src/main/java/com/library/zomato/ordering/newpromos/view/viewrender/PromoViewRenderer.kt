package com.library.zomato.ordering.newpromos.view.viewrender

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.planpage.view.OnClickDispatcher
import com.library.zomato.ordering.newpromos.view.PromoViewInteraction
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A promo row of the promo page: the voucher's code, title and description, and an apply button
 * that is off for the voucher already selected. A tap on the row runs the promo's action on the
 * page, a tap on apply applies its code.
 */
class PromoViewRenderer(itemView: View, private val interaction: PromoViewInteraction?) :
    RecyclerView.ViewHolder(itemView) {

    private val code: TextView = itemView.findViewById(R.id.promo_code)
    private val title: TextView = itemView.findViewById(R.id.promo_title)
    private val description: TextView = itemView.findViewById(R.id.promo_description)
    private val addButton: TextView = itemView.findViewById(R.id.promo_add)

    fun bindPromo(data: PromoVHData) {
        val voucher = data.voucher
        code.text = voucher?.voucherCode
        AtomicViewUtils.setTextData(title, voucher?.title)
        AtomicViewUtils.setTextData(description, voucher?.description)
        addButton.isEnabled = !data.isSelected
        itemView.setOnClickListener { onPromoClicked(data) }
        addButton.setOnClickListener(OnClickDispatcher(7, this, data))
    }

    fun onPromoClicked(data: PromoVHData) {
        val voucherCode = data.voucher?.voucherCode ?: return
        interaction?.onPromoActionClicked(null, voucherCode)
    }

    fun onPromoAddClicked(data: PromoVHData) {
        if (data.isSelected) return
        val voucherCode = data.voucher?.voucherCode ?: return
        interaction?.onVoucherCodeApply(voucherCode)
    }
}
