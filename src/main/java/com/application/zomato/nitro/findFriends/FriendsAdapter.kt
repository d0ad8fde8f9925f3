/*
 * Keeps every row in one list, [items], which the page fills with header and overlay rows through
 * setItems; showUsers keeps the first headerCount rows and appends one row per user after them.
 * Views are built in code, and each holder carries its own bind lambda, so onBindViewHolder only
 * passes the row to it. The overlay row is found by equality with overlayData, so changing its
 * type and calling refreshOverlay re-binds it in place.
 */
package com.application.zomato.nitro.findFriends

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.restaurantkit.newRestaurant.v14respage.models.PageHeaderData
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/**
 * The rows of the find-friends page: the header rows it is given ([setItems]), the overlay row
 * showing the load state, then one row per suggested user ([showUsers]). Rows are told apart by
 * their type: 2 the page heading, 1 and 5 section headings, 0 a list item, 3 the overlay, 4 a user.
 */
class FriendsAdapter(@JvmField val listener: Listener?) : RecyclerView.Adapter<FriendsAdapter.RowHolder>() {

    interface Listener {
        fun onUserClicked(user: User)
    }

    /**
     * Both setItems and showUsers edit this list in place and then call notifyDataSetChanged, so
     * the adapter's count always matches it.
     */
    @JvmField val items: MutableList<CustomRecyclerViewData> = ArrayList()

    /** The user rows, in the order of the loader's users; they follow the [headerCount] header rows. */
    @JvmField val userItems: MutableList<UserSnippetRvData> = ArrayList()

    /**
     * showUsers drops every row from this index onward, so the overlay row survives a load only if
     * it sits before it; zero clears the whole list.
     */
    @JvmField var headerCount: Int = 0

    /**
     * refreshOverlay only finds this row once the same object has been put into items through
     * setItems.
     */
    @JvmField var overlayData: NitroOverlayData? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CustomRecyclerViewData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Replaces the user rows after the header rows with rows of [users]. */
    @SuppressLint("NotifyDataSetChanged")
    fun showUsers(users: List<User>) {
        // Trims from the end: with 5 rows and headerCount 3 the last two go; when headerCount is
        // at least the size, nothing is removed.
        while (items.size > headerCount) items.removeAt(items.size - 1)
        userItems.clear()
        // The same row objects sit in both userItems and items, so a change made through
        // updateCounts shows once refreshItem re-binds that position.
        users.mapTo(userItems) { UserSnippetRvData(it) }
        items.addAll(userItems)
        notifyDataSetChanged()
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** Re-binds the overlay row after its data changed. */
    fun refreshOverlay() {
        // Returns when no overlay data is set; indexOf gives -1 when the row is not in the list,
        // which the next check skips.
        val position = items.indexOf(overlayData ?: return)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // Types 1 and 5, and any type not listed here, fall to the last branch, which casts the
        // row to HeaderRvData when it binds.
        return when (viewType) {
            TYPE_OVERLAY -> NitroOverlay<NitroOverlayData>(context).let { overlay ->
                RowHolder(overlay) { overlay.setItem(it as NitroOverlayData) }
            }
            TYPE_PAGE_HEADER -> textRows(context, 2, R.dimen.sushi_textsize_600) { listOf((it as PageHeaderData).title, it.subtitle) }
            TYPE_LIST_ITEM -> listItemRow(context)
            TYPE_USER -> textRows(context, 3, R.dimen.sushi_textsize_400) {
                val user = it as UserSnippetRvData
                listOf(user.user.name, user.countsText(context), if (user.followedByBrowser) context.getString(R.string.following) else null)
            }.apply {
                // The position is read when the tap happens, so the tap goes to the row now at
                // that place; getOrNull turns NO_POSITION (-1) into null, and the tap is dropped.
                itemView.setOnClickListener { (items.getOrNull(bindingAdapterPosition) as? UserSnippetRvData)?.let { row -> listener?.onUserClicked(row.user) } }
            }
            else -> textRows(context, 1, R.dimen.sushi_textsize_300) { listOf((it as HeaderRvData).title) }
        }
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(items[position])

    class RowHolder(view: View, val bind: (CustomRecyclerViewData) -> Unit) : RecyclerView.ViewHolder(view)

    /** A column of [count] texts, the first in [firstSizeRes]; a null text hides its line. */
    private fun textRows(context: Context, count: Int, firstSizeRes: Int, texts: (CustomRecyclerViewData) -> List<String?>): RowHolder {
        // Each bind writes the lambda's i-th text into child i, so the lambda must return at most
        // count texts, and with fewer, the lines after them keep their old text. A user the
        // signed-in user does not follow gets a null third text, so that line is hidden.
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            setPadding(padding, padding, padding, padding)
        }
        repeat(count) { index ->
            column.addView(ZTextView(context).apply {
                if (index == 0) setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(firstSizeRes))
            })
        }
        return RowHolder(column) { data ->
            texts(data).forEachIndexed { index, text ->
                (column.getChildAt(index) as ZTextView).apply {
                    this.text = text
                    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /** A [ZListItemRvData] row: separators around the glyph, the title and the end arrow. */
    private fun listItemRow(context: Context): RowHolder {
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        fun separator() = View(context).apply {
            setBackgroundColor(context.getColor(R.color.sushi_grey_200))
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
        }
        val icon = ZTextView(context)
        val title = ZTextView(context).apply { setPadding(padding, 0, padding, 0) }
        val arrow = ZTextView(context).apply { text = context.getString(R.string.list_item_arrow) }
        val row = LinearLayout(context).apply {
            setPadding(padding, padding, padding, padding)
            addView(icon)
            addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(arrow)
        }
        val top = separator()
        val bottom = separator()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(top)
            addView(row)
            addView(bottom)
        }
        // Binding only updates the views captured above, so every field is set on each bind;
        // otherwise a recycled row would keep the previous row's values.
        return RowHolder(column) { data ->
            val item = (data as ZListItemRvData).data
            icon.text = item.iconFontSource
            icon.setTextColor(item.iconFontColor)
            title.text = item.titleText
            arrow.visibility = if (item.showRightArrow) View.VISIBLE else View.GONE
            top.visibility = if (item.showTopSeparator) View.VISIBLE else View.GONE
            bottom.visibility = if (item.showBottomSeparator) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val TYPE_LIST_ITEM = 0
        const val TYPE_PAGE_HEADER = 2
        const val TYPE_OVERLAY = 3
        const val TYPE_USER = 4
    }
}
