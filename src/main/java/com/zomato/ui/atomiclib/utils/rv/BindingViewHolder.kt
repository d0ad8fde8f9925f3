package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A data-binding row: its item goes to the view model, then the binding updates the views at
 * once.
 */
open class BindingViewHolder<T, VM : ItemBinder>(itemView: View, val binding: ViewDataBinding, viewModel: VM?) :
    RecyclerViewHolder<T, VM>(itemView, viewModel) {

    constructor(binding: ViewDataBinding, viewModel: VM?) : this(binding.root, binding, viewModel)

    override fun bind(item: T?) {
        super.bind(item)
        binding.executePendingBindings()
    }
}
