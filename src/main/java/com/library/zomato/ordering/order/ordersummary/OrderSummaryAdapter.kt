package com.library.zomato.ordering.order.ordersummary

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.DispatchingClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.SnippetActionClickListener
import com.library.zomato.ordering.crystal.data.CrystalRefundData
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.deprecated.menuItem.MenuItemRvData
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The rows of an order's summary ([dataList], told apart by their type); invoice actions and calls to
 * the restaurant ([restaurantId]) go to [actionClickListener], the favourite mark of the order and a
 * tap on the restaurant (its menu) to [listener]. [callDataList] holds the call rows by position: entry p is the call row at p (the
 * slots before a call row repeat it).
 */
class OrderSummaryAdapter(val actionClickListener: ActionClickListener?) : SexyAdapter() {

    interface ActionClickListener {
        fun onActionClicked(actionItemData: ActionItemData?, actionItemCallback: ActionItemCallback?)
        fun onCallClicked(phoneNumbers: String?, resId: Int, isMaskingEnabled: Boolean)
    }

    /** The page's answer to a tap on the order's favourite mark. */
    interface OrderSummaryListener

    var listener: OrderSummaryListener? = null

    @JvmField
    var restaurantId: Int = 0

    val callDataList: MutableList<OrderSummaryCallData> = ArrayList()

    /** The row put between two sections. */
    @JvmField
    val separatorData = CustomRecyclerViewData(TYPE_SEPARATOR)

    init {
        dataList = arrayListOf(CustomRecyclerViewData(TYPE_LOADER))
    }

    /** Replaces the rows (and the loader row the adapter starts with). */
    fun setData(rows: List<CustomRecyclerViewData>) {
        dataList = ArrayList(rows)
        callDataList.clear()
        rows.forEachIndexed { index, row ->
            if (row is OrderSummaryCallData) {
                while (callDataList.size < index) callDataList.add(row)
                callDataList.add(row)
            }
        }
        notifyDataSetChanged()
    }

    /** Adds the header row of a section titled [title] to [rows]. */
    fun addSectionHeader(title: String?, rows: MutableList<CustomRecyclerViewData>) {
        rows.add(HeaderRvData().apply {
            this.title = title
            type = TYPE_SECTION_HEADER
        })
    }

    fun hideLoader() {
        val rows = dataList ?: return
        if (rows.removeAll { it.type == TYPE_LOADER }) notifyDataSetChanged()
    }

    /** Flips the favourite mark of the order's row. */
    fun toggleFavorite() {
        dataList?.forEachIndexed { index, row ->
            if (row is YourOrderData) {
                row.setFavorite(!row.isFavorite())
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = dataList?.get(position)?.type ?: TYPE_SEPARATOR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LOADER) return object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        val view = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return if (viewType == TYPE_CALL) {
            OrderSummaryCallViewHolder(view).also { holder ->
                view.setOnClickListener(SnippetActionClickListener(3, this, holder))
            }
        } else if (viewType == TYPE_RESTAURANT_HEADER) {
            // A tap on the restaurant opens its menu (the form click listener's case 16).
            view.setOnClickListener(DispatchingClickListener(this, 16))
            object : RecyclerView.ViewHolder(view) {}
        } else {
            object : RecyclerView.ViewHolder(view) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as? TextView ?: return
        text.text = when (val row = dataList?.get(position)) {
            is KeyValueStringPairData -> if (row.type == TYPE_ORDER_STATUS) {
                row.value?.toIntOrNull()?.let { text.setTextColor(it) }
                row.key
            } else listOfNotNull(row.key, row.value).joinToString("  ")
            is OrderSummaryCallData -> row.title
            is OrderSummaryRestHeaderData -> listOfNotNull(row.name, row.address).joinToString("\n")
            is OrderSummaryOrderDetailsData -> listOfNotNull(row.orderNumberKeyValue, row.paymentKeyValue, row.timeKeyValue,
                row.phoneKeyValue, row.deliveryAddressKeyValue, row.schedulingKeyValue)
                .joinToString("\n") { listOfNotNull(it.key, it.value).joinToString("  ") }
            is CrystalRefundData -> listOfNotNull(row.refundModel.refundToZcreditsString,
                row.refundModel.refundToZcreditsSubString).joinToString("\n")
            is MenuItemRvData -> row.orderItem?.let { "${it.quantity} x ${it.item_name}  ${it.display_cost}" }
            is BillItemData -> listOfNotNull(row.billInfo.itemName, row.billInfo.displayCost).joinToString("  ")
            is YourOrderData -> row.headerRvData.title
            is HeaderRvData -> row.title
            else -> null
        }
    }

    companion object {
        const val TYPE_SEPARATOR = 0
        const val TYPE_RESTAURANT_HEADER = 2
        const val TYPE_CALL = 6
        /** The order's status line; its value is the colour it is shown in. */
        const val TYPE_ORDER_STATUS = 13
        const val TYPE_SECTION_HEADER = 10
        const val TYPE_LOADER = 19
    }

    /** The rows, by position. */
    val items: List<Any> get() = dataList.orEmpty()
}
