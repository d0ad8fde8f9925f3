/*
 * A RecyclerView adapter that shows one image per item from a list given by a function. It calls
 * that function on every count and bind, so it follows whatever list its caller holds. Callers
 * must still notify it of changes, as PhotosActivity does. pager() turns a RecyclerView into a
 * horizontal list that snaps to one item at a time.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** Photos one per page, each shown whole, from the URIs [uris] gives at bind time. */
class PhotoPagerAdapter(private val uris: () -> List<String?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER scales the whole photo to fit inside the page without cropping.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the list, or a null URI, skips the Glide load entirely.
        val uri = uris().getOrNull(position) ?: return
        // The cast holds because onCreateViewHolder only ever makes ImageViews.
        Glide.with(holder.itemView).load(Uri.parse(uri)).into(holder.itemView as ImageView)
    }

    /**
     * This is called often, so callers that map their photos inside the lambda rebuild the list
     * each time.
     */
    override fun getItemCount(): Int = uris().size

    companion object {
        /** A horizontal list that snaps one photo per page, showing [adapter]. */
        fun pager(list: RecyclerView, adapter: PhotoPagerAdapter): RecyclerView = list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            // Each item is MATCH_PARENT, so with the snap helper every swipe settles on exactly
            // one full photo.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }
}
