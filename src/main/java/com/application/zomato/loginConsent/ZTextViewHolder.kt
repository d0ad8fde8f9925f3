package com.application.zomato.loginConsent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Shows a [ZTextData] row; a row without text takes no room. */
class ZTextViewHolder(private val textView: ZTextView) : RecyclerView.ViewHolder(textView) {

    fun bind(data: ZTextData) {
        textView.text = data.text
        textView.visibility = if (data.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
