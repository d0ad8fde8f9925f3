/*
 * A Builder gathers the title, items, button text and click listener, and its show() creates a new
 * dialog, binds the builder into it and shows it. The dialog's init stacks the title, the item
 * rows and the button in one vertical column, and bind fills them in, adding one text row per
 * item.
 */
package com.library.zomato.ordering.treats

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A dialog listing items (an order's dishes, its taxes and charges) under a title, one row each
 * (an order item shows its name and cost), with one button whose tap goes to the click listener.
 */
open class ListItemsDialog(context: Context) : AppCompatDialog(context) {

    interface ClickListener {
        fun onButtonClicked(dialog: ListItemsDialog)
    }

    val titleView = ZTextView(context).apply { setTextViewType(44) }
    val itemsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val button = ZButton(context).apply { setButtonType(ZButton.TYPE_TEXT) }

    init {
        // 20dp in pixels: at density 2 this is 40px on three sides and 20px at the bottom.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            addView(titleView)
            addView(itemsLayout)
            addView(button)
        })
    }

    /**
     * Rows are appended without clearing, so bind suits a fresh dialog, which is what show()
     * passes it.
     */
    internal fun bind(builder: Builder) {
        titleView.text = builder.title
        titleView.visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        builder.items?.forEach { item ->
            itemsLayout.addView(ZTextView(context).apply {
                setTextViewType(13)
                // Null parts are dropped, so an item named "Dal" with no cost reads "Dal"; other
                // items show their toString, and a null item shows no text.
                text = if (item is OrderItem) listOfNotNull(item.item_name, item.display_cost).joinToString("  ") else item?.toString()
            })
        }
        button.text = builder.buttonText
        // With a listener, the tap is the listener's to handle, dismissal included; with none, the
        // dialog dismisses itself.
        button.setOnClickListener { builder.clickListener?.onButtonClicked(this) ?: dismiss() }
    }

    open class Builder(val context: Context) {
        @JvmField
        var items: ArrayList<*>? = null
        @JvmField
        var title: String? = null
        @JvmField
        var clickListener: ClickListener? = null
        var buttonText: CharSequence? = null

        fun setButtonText(textRes: Int) {
            buttonText = context.getString(textRes)
        }

        open fun show(): ListItemsDialog = ListItemsDialog(context).also {
            it.bind(this)
            it.show()
        }
    }
}
