package com.application.zomato.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One row of a language list ([language]); a tap on it is told to [listener]. */
class LanguageItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var language: LanguageData? = null

    interface Listener {
        fun onLanguageSelected(language: LanguageData?)
    }
}
