package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.zomato.commons.helpers.ResourceUtils

/**
 * The menu page's floating menu (v2): the button opens the menu's sections over a dimmed page;
 * the button (now "close") or the dimmed page closes it, and picking a section closes it too.
 */
class MenuFabV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface ItemClickListener {
        fun onMenuItemClicked(item: MenuFab.FabListData)
    }

    var itemClickListener: ItemClickListener? = null

    /** The button, its label, the dimmed page and the menu; [anchorView] is the view the menu's height follows. */
    inner class FabMenuHolder(root: View) {
        val fabButton: TextView = root.findViewById(R.id.menu_fab_v2_button)
        val labelView: TextView = fabButton
        val overlayView: View = root.findViewById(R.id.menu_fab_v2_overlay)
        val menuContainer: LinearLayout = root.findViewById(R.id.menu_fab_v2_menu)
        var anchorView: View? = null

        val closeClickListener = OnClickListener { close() }

        /** [collapsed] hides the menu and the dimmed page; false shows them. */
        fun updateCollapsedViews(collapsed: Boolean) {
            overlayView.visibility = if (collapsed) View.GONE else View.VISIBLE
            overlayView.isClickable = !collapsed
        }

        /** Fades the menu in ([open]) or out, then runs [endAction]. */
        fun animateMenu(open: Boolean, endAction: Runnable?) {
            menuContainer.animate().cancel()
            if (open) {
                menuContainer.alpha = 0f
                menuContainer.visibility = View.VISIBLE
            }
            menuContainer.animate().alpha(if (open) 1f else 0f).setDuration(ANIMATION_DURATION).withEndAction {
                if (!open) menuContainer.visibility = View.GONE
                endAction?.run()
            }.start()
        }

        fun open() {
            overlayView.setOnClickListener(closeClickListener)
            fabButton.setOnClickListener(closeClickListener)
            labelView.text = ResourceUtils.getString(R.string.ordering2_close)
            updateCollapsedViews(false)
            animateMenu(true, null)
        }

        fun close() {
            fabButton.setOnClickListener { open() }
            labelView.text = ResourceUtils.getString(R.string.ordering2_menu)
            updateCollapsedViews(true)
            animateMenu(false, null)
        }
    }

    /** A section row of the menu: a tap closes the menu and goes to [itemClickListener]. */
    inner class ItemViewHolder(val rootView: View, private val item: MenuFab.FabListData) {
        fun onItemClicked(view: View?) {
            holder.close()
            itemClickListener?.onMenuItemClicked(item)
        }
    }

    val holder: FabMenuHolder

    init {
        holder = FabMenuHolder(LayoutInflater.from(context).inflate(R.layout.layout_menu_fab_v2, this, true))
        holder.fabButton.setOnClickListener { holder.open() }
    }

    fun setData(data: MenuFab.FabListData?) {
        holder.menuContainer.removeAllViews()
        data?.items.orEmpty().forEach { row ->
            val rowView = LayoutInflater.from(context).inflate(R.layout.item_menu_fab_row, holder.menuContainer, false) as TextView
            rowView.text = row.title
            val itemHolder = ItemViewHolder(rowView, row)
            rowView.setOnClickListener(ViewClickDispatcher(itemHolder, 7))
            holder.menuContainer.addView(rowView)
        }
    }

    companion object {
        const val ANIMATION_DURATION = 200L
    }

    /** Told when the menu is opened or closed from outside it. */
    var fabClickListener: MenuFab.FabClickListener? = null
}
