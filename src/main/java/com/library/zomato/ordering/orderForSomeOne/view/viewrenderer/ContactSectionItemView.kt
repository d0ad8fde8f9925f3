/*
 * Builds a contact row in code: a horizontal LinearLayout with the name and phone stacked in a
 * weighted column and the edit label at the end. setData stores the item, fills both texts and
 * gives the edit label a SnippetClickListener built from this view and the item.
 * ContactSectionItemVR passes in the interaction, which is the fragment.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.SnippetClickListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A saved contact of the order-for-someone list: name over phone number, and an edit button that
 * hands the contact to [interaction].
 */
class ContactSectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ContactSectionItem> {

    interface Interaction {
        fun onEditContact(item: ContactSectionItem?)
    }

    /**
     * Only setData changes it, so it always matches the texts shown.
     */
    var data: ContactSectionItem? = null
        private set

    private val name = ZTextView(context)
    private val phone = ZTextView(context)
    /**
     * The edit label's text and colour never change; only its listener is reset for each item.
     */
    private val edit = ZTextView(context).apply {
        setText(R.string.ordering2_edit)
        setTextColor(context.getColor(R.color.sushi_red_500))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Padding is set on the sides only; top and bottom stay 0.
        val side = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        setPadding(side, 0, side, 0)
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(name)
            addView(phone)
        }
        // Width 0 with weight 1 gives the text column all the space the edit label leaves, which
        // keeps the label at the end.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(edit)
    }

    override fun setData(data: ContactSectionItem?) {
        this.data = data
        // A null item clears both texts, yet the edit listener is still set, with null data.
        name.text = data?.name
        phone.text = data?.phone
        edit.setOnClickListener(SnippetClickListener(10, this, data))
    }
}
