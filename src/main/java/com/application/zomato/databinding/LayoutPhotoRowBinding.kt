/*
 * Binds one photo row to an ExpertPhotoViewModel. Setting viewModel registers the model for change
 * notifications and marks the row dirty. Each later executeBindings copies the model's selected
 * flag onto the photo and routes a tap on the row to the model. The dirty flag is read and written
 * only under the binding's own lock.
 */
package com.application.zomato.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.user.expertDetail.viewModel.ExpertPhotoViewModel

/** The layout_photo_row row: the photo shows the model's selection; a tap goes to the model. */
class LayoutPhotoRowBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 1) {

    val photo: ImageView = root.findViewById(R.id.photo)
    private var dirty = true

    var viewModel: ExpertPhotoViewModel? = null
        set(value) {
            field = value
            // Registers the model in observed slot 0, the single slot given to the super
            // constructor, so the model's property changes reach onFieldChange.
            updateRegistration(0, value)
            invalidateAll()
        }

    init {
        setRootTag(root)
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        // A null model leaves the photo's selection and the click listener as the last bind left
        // them.
        val model = viewModel ?: return
        photo.isSelected = model.selected
        root.setOnClickListener { model.onPhotoClicked() }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Any change from the registered model marks the row dirty, and returning true asks the
     * library to rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = true }
        return true
    }
}
