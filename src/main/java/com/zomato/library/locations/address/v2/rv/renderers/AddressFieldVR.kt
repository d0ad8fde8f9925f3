/*
 * Creates the list rows for address-form text fields: each holder wraps an AddressFieldViewHolder,
 * and binding only pushes the AddressField into it. When the interaction is the address form view
 * model and a lifecycle owner is given, each holder also observes the form's missing field
 * identifiers. That set is mapped to whether this holder's field is in it, and the result goes to
 * a CartUiObserver along with the holder and its item view model.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressField
import com.application.zomato.feedingindia.cartPage.view.CartUiObserver
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder2
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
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
        // Full width, so the field spans the list.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = AddressFieldViewHolder2(view)
        // On the address form, a required field left empty at a save shows its error (CartUiObserver kind 2).
        val field = view.tagWithText
        // Without an AddressFormViewModel, a lifecycle owner or an item view model, the row gets
        // no missing-field observer. The identifier is read on each emission, so the check follows
        // whatever field the holder is currently bound to.
        if (interaction is AddressFormViewModel && lifecycleOwner != null && field != null) {
            interaction.missingFields.map { field.addressField?.identifier in it }
                .observe(lifecycleOwner, CartUiObserver(2, holder, field))
        }
        return holder
    }

    /**
     * The cast holds only for holders made by createViewHolder above.
     */
    override fun bindView(item: AddressField, holder: RecyclerView.ViewHolder) {
        (holder as AddressFieldViewHolder2).fieldView.setData(item)
    }
}
