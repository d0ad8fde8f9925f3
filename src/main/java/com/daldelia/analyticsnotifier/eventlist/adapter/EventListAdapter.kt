/*
 * Binds a list of event strings to rows built as bare TextViews. Each row shows the string at its
 * position, and the row count is the list's size.
 */
package com.daldelia.analyticsnotifier.eventlist.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The list of tracked analytics events, one row per event (its text). */
class EventListAdapter(val events: List<String>) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val outer: EventListAdapter
            get() = this@EventListAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder = EventViewHolder(TextView(parent.context))

    /**
     * The cast holds because onCreateViewHolder builds every row as a TextView.
     */
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        (holder.itemView as TextView).text = events[position]
    }

    override fun getItemCount(): Int = events.size
}
