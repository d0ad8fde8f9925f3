package com.application.zomato.newRestaurant.view

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration

/**
 * Background colour of the menu page's header snippets (R.id.recyclerView of [activity]): the
 * colour a row's data gives, or none when it gives none.
 */
class ColorConfigProvider(private val activity: Activity) : SnippetColorDecoration.Provider {
    override fun getBackgroundColor(position: Int): Int? {
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? UniversalAdapter
        val item = adapter?.items?.getOrNull(position) as? BackgroundColorProvider ?: return null
        return AtomicViewUtils.getColorFromData(activity, item.bgColor)
    }
}
