package com.zomato.ui.lib.organisms.snippets.promo.cards

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData

/** A voucher row of the offers list: its code, title and description, and a button that applies the code. */
class VoucherCardVR(private val interaction: Interaction?) :
    ViewRenderer<VoucherCardData, VoucherCardVR.VoucherCardVH>(VoucherCardData::class.java) {

    interface Interaction {
        fun onVoucherCardApplyClicked(code: String)
    }

    class VoucherCardVH(itemView: LinearLayout, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
        val code = ZTextView(itemView.context).apply { setTextViewType(23) }
        val title = ZTextView(itemView.context).apply { setTextViewType(12) }
        val description = ZTextView(itemView.context).apply { setTextViewType(12) }
        val applyButton = ZButton(itemView.context).apply { setText(R.string.apply) }

        init {
            itemView.orientation = LinearLayout.VERTICAL
            listOf(code, title, description, applyButton).forEach { itemView.addView(it) }
        }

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
        VoucherCardVH(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }, interaction)

    override fun bindView(item: VoucherCardData, holder: VoucherCardVH) = holder.bind(item)
}
