/*
 * Base for hand-written data bindings of list rows that show a title, an optional subtitle and a
 * click listener, all taken from an observable view model. Setting viewModel observes it as field
 * 0 and requests a rebind. executeBindings then writes all three values through the subclass
 * hooks.
 */
package com.zomato.ui.android.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.application.zomato.R

/**
 * A list row bound to an observable view model: the model's title (and subtitle, when the layout
 * has one) and the row's click listener, written again whenever the model changes.
 */
abstract class TitleRowBinding<VM : Observable>(root: View) :
    ViewDataBinding(null, root, 1) {

    val title: TextView = root.findViewById(R.id.title)
    /**
     * This is null when the layout has no subtitle view, and the subtitle is then skipped.
     */
    val subtitle: TextView? = root.findViewById(R.id.subtitle)
    private var dirty = true

    var viewModel: VM? = null
        set(value) {
            field = value
            updateRegistration(0, value)
            invalidateAll()
        }

    init {
        setRootTag(root)
    }

    protected abstract fun titleOf(viewModel: VM): String?

    protected open fun subtitleOf(viewModel: VM): String? = null

    protected abstract fun clickListenerOf(viewModel: VM): View.OnClickListener?

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        // With no model, the previous texts and listener stay as they were.
        val model = viewModel ?: return
        title.text = titleOf(model)
        subtitle?.text = subtitleOf(model)
        root.setOnClickListener(clickListenerOf(model))
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Returning true lets the data-binding library schedule a rebind for the change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = true }
        return true
    }
}
