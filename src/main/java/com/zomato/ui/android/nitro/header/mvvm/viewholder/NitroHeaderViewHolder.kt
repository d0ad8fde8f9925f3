/*
 * Builds the section header row holder. create inflates layout_nitro_header, binds a fresh Model
 * as the binding's viewModel and hands both to BindingViewHolder. Model.setItem keeps the item
 * only if it is HeaderRvData, then notifies, so the binding redraws the title and subtitle from
 * it.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Bindable
import com.application.zomato.R
import com.zomato.ui.android.databinding.TitleRowBinding
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** A section header row ([HeaderRvData]): its title and subtitle. */
class NitroHeaderViewHolder private constructor(binding: Binding, viewModel: Model) :
    BindingViewHolder<HeaderRvData, NitroHeaderViewHolder.Model>(binding, viewModel) {

    class Model : ItemViewModel() {
        @get:Bindable
        var header: HeaderRvData? = null
            private set

        override fun setItem(item: Any?) {
            // Any other type, or null, clears the header, so the row shows empty texts.
            header = item as? HeaderRvData
            notifyChange()
        }
    }

    private class Binding(root: View) : TitleRowBinding<Model>(root) {
        override fun titleOf(viewModel: Model) = viewModel.header?.title

        override fun subtitleOf(viewModel: Model) = viewModel.header?.subtitle

        override fun clickListenerOf(viewModel: Model): View.OnClickListener? = null
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): NitroHeaderViewHolder {
            val binding = Binding(LayoutInflater.from(parent.context).inflate(R.layout.layout_nitro_header, parent, false))
            val model = Model()
            // The model is set before the holder is built so that its change notices reach this
            // binding.
            binding.viewModel = model
            return NitroHeaderViewHolder(binding, model)
        }
    }
}
