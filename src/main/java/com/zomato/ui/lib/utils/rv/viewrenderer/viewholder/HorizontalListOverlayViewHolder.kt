/*
 * Builds a layered row in code. A background frame holds an image and a Lottie animation, and a
 * horizontal RecyclerView sits above it, both inside the FrameLayout item view. bind stores the
 * data for the tap handler, then redraws the background and replaces the inner list. The adapter
 * can also be changed on its own, as payload handling does, without touching the background.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

/**
 * The row of a [BGLayoutType4Data]: its items scroll sideways in [container] over a background
 * ([overlayView]: colour, [imageView] or [animationView]); a tap on the background goes to the
 * [interaction] with the row's action.
 */
class HorizontalListOverlayViewHolder(
    itemView: FrameLayout,
    renderers: MutableList<Any>,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBGActionButtonClicked(clickAction: ActionItemData?)
    }

    val overlayView: FrameLayout = FrameLayout(itemView.context)
    val imageView: ImageView = ZRoundedImageView(itemView.context)
    /**
     * Starts hidden; updateBackground shows it only when the data has a non-empty animation url.
     */
    val animationView = ZLottieAnimationView(itemView.context).apply { visibility = View.GONE }
    /**
     * One adapter per holder, built from the shared renderers; container uses this same instance,
     * so changes made through adapter show in the list.
     */
    val adapter = UniversalAdapter(renderers)
    val container = RecyclerView(itemView.context).apply {
        layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@HorizontalListOverlayViewHolder.adapter
    }

    private var data: BGLayoutType4Data? = null

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // Add order sets drawing order: the image under the animation inside overlayView, and
        // overlayView under container, so the list draws over the background.
        overlayView.addView(imageView, FrameLayout.LayoutParams(match, match))
        overlayView.addView(animationView, FrameLayout.LayoutParams(match, match))
        itemView.addView(overlayView, FrameLayout.LayoutParams(match, match))
        itemView.addView(container, FrameLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Reads data at tap time, so the action comes from the last bind; before any bind it
        // passes null.
        overlayView.setOnClickListener { interaction?.onBGActionButtonClicked(data?.clickAction) }
    }

    fun bind(data: BGLayoutType4Data) {
        this.data = data
        updateBackground(data.backgroundData)
        setItems(data.items)
    }

    fun setItems(items: List<UniversalRvData>?) {
        adapter.setItems(items.orEmpty())
    }

    fun updateBackground(background: BGLayoutType4Data.BackgroundData?) {
        // A missing colour gives 0, which is fully transparent, so a background without bgColor
        // clears the fill left by a previous row.
        overlayView.setBackgroundColor(AtomicViewUtils.getColorFromData(itemView.context, background?.bgColor) ?: 0)
        AtomicViewUtils.setImageData(imageView, background?.imageData)
        val animation = background?.animationData
        // Null animation data and a null or empty url both hide the view, so a recycled row does
        // not keep the previous row's animation.
        if (animation?.url.isNullOrEmpty()) {
            animationView.visibility = View.GONE
        } else {
            animationView.visibility = View.VISIBLE
            animationView.setAnimationData(animation)
        }
    }
}
