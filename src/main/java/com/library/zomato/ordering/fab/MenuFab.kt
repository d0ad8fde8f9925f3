package com.library.zomato.ordering.fab

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.application.zomato.qrScanner.view.DispatchingClickListener
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import java.io.Serializable

/**
 * The menu page's floating "menu" button: a tap opens the list of the menu's sections
 * ([FabListData.items]); picking one closes the list and tells [menuClickListener].
 */
class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The fab's list: a title with its rows, or one row (a section of the menu). */
    data class FabListData(
        val title: String? = null,
        val items: List<FabListData>? = null,
        val tooltipText: String? = null
    ) : Serializable

    interface FabListener {
        fun onFabClicked()
    }

    interface FabClickListener {
        fun onFabToggled(data: FabListData?)
    }

    interface MenuClickListener {
        fun onMenuClicked(data: FabListData?)
    }

    /** The button ([containerView]) and the list it opens. */
    inner class MenuFabViewHolder(val containerView: View?) {
        var fabListener: FabListener? = null
        private val tooltipHelper = NitroTooltipHelper()

        /** Whether the list is open; [buttonData] styles the button and the list's header. */
        var isExpanded = false
        var buttonData: MenuFabButtonData? = null
        private var tooltipSeen = false

        val fabView: View get() = containerView ?: this@MenuFab
        var tooltipView: View? = findViewById(R.id.menu_fab_tooltip)
        val listHeader: View = findViewById(R.id.menu_fab_list_header)
        val listTitle: TextView = findViewById(R.id.menu_fab_list_title)
        val listSubtitle: TextView = findViewById(R.id.menu_fab_list_subtitle)
        val backgroundOverlay: View = findViewById(R.id.menu_fab_overlay)
        val drawerText: TextView = findViewById(R.id.menu_fab_drawer_text)

        /** While the list is open, a tap on the button or on the dimmed page closes it. */
        val clickListener = View.OnClickListener { toggleMenu(null) }

        /** The tooltip was on screen when the list opened: it isn't shown again. */
        fun onTooltipHidden(config: ToolTipConfigData?) {
            tooltipSeen = true
        }

        /** The button shows the menu icon, or (selected) the close icon while the list is open. */
        fun updateIcon(showMenuIcon: Boolean) {
            fabView.isSelected = !showMenuIcon
        }

        /** Fades the list and the dimmed page in ([show]) or out, then runs [endAction]. */
        fun animateList(show: Boolean, endAction: (() -> Unit)?) {
            listContainer.visibility = View.VISIBLE
            backgroundOverlay.visibility = View.VISIBLE
            listContainer.alpha = if (show) 0f else 1f
            listContainer.animate().alpha(if (show) 1f else 0f).setDuration(LIST_ANIMATION_DURATION).withEndAction {
                if (!show) {
                    listContainer.visibility = View.GONE
                    backgroundOverlay.visibility = View.GONE
                }
                endAction?.invoke()
            }.start()
        }

        /** Opens the list (the expand routine, [ViewClickListener] kind 8), or closes it when it is open; a [row] picked closes it and is told to [menuClickListener]. */
        fun toggleMenu(row: FabListData?) {
            if (!isExpanded && row == null) ViewClickListener(this, 8).onClick(fabView) else collapse()
            fabClickListener?.onFabToggled(data)
            if (row != null) menuClickListener?.onMenuClicked(row)
        }

        /** Undoes the expand routine: the label empties, the menu icon returns, the list and the overlay fade out and the button opens the list again. */
        fun collapse() {
            isExpanded = false
            drawerText.text = ""
            updateIcon(true)
            fabView.setOnClickListener(DispatchingClickListener(this, 6))
            animateList(false, null)
        }

        fun handleClick(view: View?) {
            containerView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            toggleMenu(null)
            fabListener?.onFabClicked()
        }

        /** Shows the list's tooltip over the button, if it has one. */
        fun showTooltip(config: ToolTipConfigData?) {
            val activity = context as? Activity ?: return
            if (tooltipSeen) return
            val text = data?.tooltipText ?: return
            tooltipHelper.showTooltip(activity, containerView, text, null, config?.dismissOnOutsideTouch != false, 0)
        }
    }

    var fabClickListener: FabClickListener? = null
    var menuClickListener: MenuClickListener? = null

    private val listContainer: LinearLayout
    val viewHolder: MenuFabViewHolder

    var data: FabListData? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_menu_fab, this, true)
        listContainer = findViewById(R.id.menu_fab_list)
        viewHolder = MenuFabViewHolder(findViewById(R.id.fabButton))
        viewHolder.containerView?.setOnClickListener(DispatchingClickListener(viewHolder, 6))
    }

    fun setData(data: FabListData?) {
        this.data = data
        listContainer.removeAllViews()
        findViewById<TextView>(R.id.fabButton).text = data?.title
        data?.items.orEmpty().forEach { row ->
            val rowView = LayoutInflater.from(context).inflate(R.layout.item_menu_fab_row, listContainer, false) as TextView
            rowView.text = row.title
            rowView.setOnClickListener { viewHolder.toggleMenu(row) }
            listContainer.addView(rowView)
        }
    }

    /** A tap on the button; [fromUser] false opens or closes the list without telling the fab listener. */
    fun onFABIconClicked(fromUser: Boolean) {
        if (fromUser) viewHolder.handleClick(viewHolder.containerView) else viewHolder.toggleMenu(null)
    }

    companion object {
        const val LIST_ANIMATION_DURATION = 200L
    }

    /** Whether the list of the menu's sections is open. */
    fun isOpen(): Boolean = viewHolder.isExpanded

    val isMenuOpen: Boolean get() = viewHolder.isExpanded

    fun closeMenu() {
        viewHolder.collapse()
    }
}
