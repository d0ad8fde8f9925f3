/*
 * Inflates layout_image_text_snippet_type_13 into this frame, and a nested ViewHolder finds and
 * binds its image, animation, title, subtitle and top-right icon. A RecyclerView row on any view
 * with those ids can use the same holder. The frame's setData only forwards to it. When the image
 * data carries a non-empty animation url, the holder shows the animation in place of the image.
 * Taps on the row and on the right icon are wired to two separate click helpers built from the
 * holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image text snippet type 13: a wide image, or its animation when the image carries one, with a
 * title and subtitle below and an icon at the top right. [ViewHolder] binds the same layout
 * wherever it is included.
 */
class ZImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType13> {

    /** What a screen does on the taps of the snippet. */
    interface Interaction {
        fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)

        fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?)
    }

    /** Binds the snippet's layout inside [itemView]. */
    class ViewHolder(itemView: View, var interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

        var data: ImageTextSnippetDataType13? = null
            private set

        /** The bound [data], as some screens call it. */
        val snippetData: ImageTextSnippetDataType13?
            get() = data

        /**
         * Each view is looked up by id and may be null, so a layout that lacks one still binds,
         * and the safe calls skip the missing view.
         */
        private val image: ImageView? = itemView.findViewById(R.id.image)
        private val lottie: ZLottieAnimationView? = itemView.findViewById(R.id.lottie_animation_view)
        private val title: TextView? = itemView.findViewById(R.id.title)
        private val subtitle: TextView? = itemView.findViewById(R.id.subtitle)
        private val rightIcon: TextView? = itemView.findViewById(R.id.right_icon)

        init {
            // The icon has its own clickable listener, so a tap on the icon is taken by the icon
            // and not passed on to the row's listener.
            itemView.setOnClickListener(SnippetClickListener(this, 5))
            rightIcon?.setOnClickListener(SnippetClickDispatcher(this, 6))
        }

        fun setData(data: ImageTextSnippetDataType13?) {
            this.data = data
            val animation = data?.imageData?.animationData
            // isNullOrEmpty is true for a missing animation, a missing url or an empty url. In
            // each of those cases the image branch below is taken.
            if (!animation?.url.isNullOrEmpty()) {
                image?.visibility = View.GONE
                lottie?.visibility = View.VISIBLE
                lottie?.setAnimationData(animation)
            } else {
                lottie?.visibility = View.GONE
                AtomicViewUtils.setImageData(image, data?.imageData)
            }
            AtomicViewUtils.setTextData(title, data?.titleData)
            AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
            AtomicViewUtils.setIconData(rightIcon, data?.topRightIcon)
        }
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this frame and the
     * holder's itemView is this frame itself.
     */
    val viewHolder = ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_13, this, true),
        interaction
    )

    override fun setData(data: ImageTextSnippetDataType13?) = viewHolder.setData(data)
}
