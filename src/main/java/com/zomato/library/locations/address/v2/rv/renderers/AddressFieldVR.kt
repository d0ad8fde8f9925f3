package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

/**
 * Renders AddressField rows as editable fields whose edits go to [interaction]; the rows live as
 * long as [lifecycleOwner].
 */
class AddressFieldVR(
    private val interaction: AddressFieldItemViewModel.AddressFieldInteraction?,
    val lifecycleOwner: LifecycleOwner?,
) : UniversalViewRenderer<AddressField>(AddressField::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AddressFieldViewHolder(parent.context, interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return UniversalRvViewHolder(view, view)
    }
}
