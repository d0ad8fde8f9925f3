package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

/** The holder of an order's dish row (type 38 data), its description cut to the lines its container fits, at most [maxDescLines]. */
class OrderSnippetViewHolderType4(val descContainer: FrameLayout) : RecyclerView.ViewHolder(descContainer) {

    val dishDesc: ZTruncatedTextView = ZTruncatedTextView(descContainer.context).also { descContainer.addView(it) }

    val maxDescLines = 3
}
