package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.phoneverification.view.ClickDispatchListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.commons.helpers.ResourceUtils

/**
 * A dish row: binds its dish ([data], also given to [viewModel]); a tap on the row is an item
 * click. Subclasses draw the dish.
 */
open class MenuItemViewHolder(
    itemView: View,
    val viewModel: MenuItemVM,
    interaction: MenuItemInteraction?
) : BaseMenuItemViewHolder(itemView, interaction) {

    /** What the menu page does for its dish rows. */
    interface Callback : MenuItemInteraction

    var data: MenuItemData? = null
        private set

    /** Size and spacing of the dish's veg/non-veg tag icon, in px. */
    protected val tagIconSize: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    protected val tagIconSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    init {
        itemView.setOnClickListener(ClickDispatchListener(this, 10))
    }

    open fun bind(data: MenuItemData?) {
        this.data = data
        viewModel.menuItemData = data
    }

    /** The row's dish model, under the name the description taps read it by. */
    val itemDataHolder: MenuItemVM get() = viewModel

    /** The dish's description, in rows whose layout has one. */
    val descriptionText: TextView? = itemView.findViewById(R.id.description)

    /** [text] in [colorRes] followed by [suffix] when there is one; the second value tells whether it was added. */
    fun getDescriptionSpannable(text: String?, colorRes: Int, suffix: CharSequence?): Pair<CharSequence, Boolean>? {
        text ?: return null
        val builder = SpannableStringBuilder(text)
        builder.setSpan(ForegroundColorSpan(ResourceUtils.getColor(colorRes)), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val withSuffix = !suffix.isNullOrEmpty()
        if (withSuffix) builder.append(suffix)
        return Pair(builder, withSuffix)
    }

    /** After a tap on the full description opened the dish, the row shows the short description again. */
    fun onDescriptionTapHandled() {
        viewModel.menuItemData?.isDescriptionExpanded = false
    }

    /** [data] under the name the row's click listeners read it by. */
    val itemData: MenuItemData? get() = data

    /** [viewModel] under the name the rows' taps read the dish through. */
    val item: MenuItemVM get() = viewModel

    /** A tap on the dish's subtitle row: the row opens the dish's full description. */
    fun bindLayout(subtitleView: LinearLayout) {
        viewModel.menuItemData?.isDescriptionExpanded = true
        descriptionText?.maxLines = Int.MAX_VALUE
        subtitleView.requestLayout()
    }
}
