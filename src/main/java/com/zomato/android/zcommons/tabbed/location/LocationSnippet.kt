package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The location row of a home tab's header: a left image, the location's title over its subtitle,
 * and three action icons, each coloured from the header data. A null colour gives back the text's
 * own colour; a left image without a url is hidden.
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftImageView = ZRoundedImageView(context).apply { visibility = GONE }
    private val textContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val action1 = ZIconFontTextView(context)
    private val action2 = ZIconFontTextView(context)
    private val action3 = ZIconFontTextView(context)
    private val profileImageView = ZRoundedImageView(context).apply { visibility = GONE }
    private val defaultTitleColor = title.currentTextColor
    private val defaultSubtitleColor = subtitle.currentTextColor

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        textContainer.addView(title)
        textContainer.addView(subtitle)
        addView(leftImageView)
        addView(textContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(action1)
        addView(action2)
        addView(action3)
        addView(profileImageView)
    }

    var titleColor: Int? = null
        set(value) {
            field = value
            title.setTextColor(value ?: defaultTitleColor)
        }

    var subtitleColor: Int? = null
        set(value) {
            field = value
            subtitle.setTextColor(value ?: defaultSubtitleColor)
        }

    var leftImage: ImageData? = null
        set(value) {
            field = value
            AtomicViewUtils.setImageData(leftImageView, value)
        }

    var firstActionColor: Int = action1.currentTextColor
        set(value) {
            field = value
            action1.setTextColor(value)
        }

    var secondActionColor: Int = action2.currentTextColor
        set(value) {
            field = value
            action2.setTextColor(value)
        }

    var thirdActionColor: Int = action3.currentTextColor
        set(value) {
            field = value
            action3.setTextColor(value)
        }

    /**
     * Shows the user's new profile [image] at the end of the row (hidden without a url), then runs
     * [onUpdated].
     */
    fun updateProfileImage(image: ImageData?, onUpdated: () -> Unit) {
        AtomicViewUtils.setImageData(profileImageView, image)
        onUpdated()
    }

    /** The pill on the right of the row: its first action. */
    val rightPillContainer: View
        get() = action1

    companion object {
        /** Lays [view] out again, once the pass that was running when the update was posted is over. */
        @JvmStatic
        fun runPendingUpdate(view: LocationSnippet) {
            view.requestLayout()
        }
    }
}
