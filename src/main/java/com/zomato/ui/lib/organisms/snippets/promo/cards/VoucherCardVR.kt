package com.zomato.ui.lib.organisms.snippets.promo.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData

/** A voucher row of the offers list: its code, title and description, and a button that applies the code. */
class VoucherCardVR(private val interaction: Interaction?) :
    ViewRenderer<VoucherCardData, VoucherCardVR.VoucherCardVH>(VoucherCardData::class.java) {

    interface Interaction {
        fun onVoucherCardApplyClicked(code: String)
    }

    /** Shows the row of `item_promo_voucher`, the layout the promo page's rows use too. */
    class VoucherCardVH(itemView: View, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
        val code: ZTextView = itemView.findViewById<ZTextView>(R.id.promo_code).apply { setTextViewType(23) }
        val title: ZTextView = itemView.findViewById<ZTextView>(R.id.promo_title).apply { setTextViewType(12) }
        val description: ZTextView = itemView.findViewById<ZTextView>(R.id.promo_description).apply { setTextViewType(12) }
        val applyButton: ZTextView = itemView.findViewById(R.id.promo_add)

        fun bind(data: VoucherCardData) {
            val voucherCode = data.voucher?.voucherCode
            code.text = voucherCode
            title.setData(data.voucher?.title)
            description.setData(data.voucher?.description)
            applyButton.visibility = if (voucherCode == null) View.GONE else View.VISIBLE
            applyButton.setOnClickListener { voucherCode?.let { interaction?.onVoucherCardApplyClicked(it) } }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VoucherCardVH =
        VoucherCardVH(LayoutInflater.from(parent.context).inflate(R.layout.item_promo_voucher, parent, false), interaction)

    override fun bindView(item: VoucherCardData, holder: VoucherCardVH) = holder.bind(item)
}
