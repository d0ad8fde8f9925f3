package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The tag row of the address form: its chips in [recyclerView] and the error under them. Default
 * tags always show; the others show while [nonDefaultTagsShown].
 */
class AddressTagFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val errorText: TextView = itemView.findViewById(R.id.address_tag_error)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.address_tag_rv)
    var adapter: UniversalAdapter? = null
    var tagField: AddressTagField? = null
    var nonDefaultTagsShown = false
}
