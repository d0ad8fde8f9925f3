/*
 * A RecyclerView adapter over a fixed list of settings rows. A row's type picks the layout, and
 * binding then fills that layout according to the row's class. List rows get a click handler only
 * when clickable. Text boxes get a watcher that reports edits to the page's EditTextListener.
 * Holders are bare ViewHolders, so views are found by id on each bind.
 */
package com.application.zomato.settings.generic.fragments

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.settings.generic.data.EditTextItem
import com.application.zomato.settings.generic.data.NitroListItemData
import com.application.zomato.settings.generic.data.NitroPageHeaderData
import com.application.zomato.settings.generic.data.SettingsItemTypes
import com.application.zomato.settings.generic.interfaces.EditTextListener
import com.application.zomato.settings.generic.interfaces.ListItemClickListener
import com.application.zomato.settings.generic.viewHolders.EditTextWatcher
import com.application.zomato.settings.generic.viewHolders.NitroItemClickHandler
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** Draws the rows of a settings page, one layout per row type. */
class SettingsListAdapter(
    private val items: List<CustomRecyclerViewData>,
    private val clickListener: ListItemClickListener?,
    private val editTextListener: EditTextListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The row decides its own type. An EditTextItem, for example, gives its itemType, 14 unless
     * changed.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not listed gets the section header layout, which must hold the title and
        // subtitle ids bindTexts uses.
        val layout = when (viewType) {
            SettingsItemTypes.PAGE_HEADER -> R.layout.settings_item_page_header
            SettingsItemTypes.LIST_ITEM -> R.layout.settings_item_list
            SettingsItemTypes.EDIT_TEXT -> R.layout.settings_item_edit_text
            else -> R.layout.settings_item_section_header
        }
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Binding goes by class, not by view type, so a row's class and type must match its
        // layout. For example, a NitroListItemData has type 13 and gets the list layout with its
        // arrow and divider. A row of none of these classes is left as inflated.
        when (val item = items[position]) {
            is NitroPageHeaderData -> bindTexts(view, item.title, item.subtitle)
            is HeaderRvData -> bindTexts(view, item.title, item.subtitle)
            is NitroListItemData -> {
                bindTexts(view, item.title, item.subtitle)
                view.findViewById<View>(R.id.settings_item_arrow).visibility = if (item.showRightIcon) View.VISIBLE else View.GONE
                view.findViewById<View>(R.id.settings_item_divider).visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
                // Recycled views are reset from the row every time, so a non-clickable row gets a
                // null listener in place of the one from the row shown before.
                view.isClickable = item.isClickable
                view.setOnClickListener(if (item.isClickable) NitroItemClickHandler(clickListener, item) else null)
            }
            is EditTextItem -> {
                val editText = view.findViewById<EditText>(R.id.settings_edit_text)
                editText.hint = item.hint
                // The box is at least lineCount lines tall, one by default.
                editText.minLines = item.lineCount
                // A recycled box drops the watcher of the row it showed before.
                (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                // setText triggers text watchers. Because the old watcher is removed first, this
                // row's text isn't reported for the previous row. Because the new watcher is added
                // only afterwards, loading the text isn't reported as an edit.
                editText.setText(item.text)
                val watcher = EditTextWatcher(item, editTextListener)
                editText.addTextChangedListener(watcher)
                // The tag keeps the watcher so the next bind of this view can remove it.
                editText.tag = watcher
            }
        }
    }

    private fun bindTexts(view: View, title: String?, subtitle: String?) {
        view.findViewById<TextView>(R.id.settings_item_title).text = title
        val subtitleView = view.findViewById<TextView>(R.id.settings_item_subtitle)
        subtitleView.text = subtitle
        // A null or empty subtitle hides its view, leaving the title alone.
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
