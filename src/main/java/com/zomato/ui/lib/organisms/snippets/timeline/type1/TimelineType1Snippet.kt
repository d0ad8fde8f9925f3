package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Timeline snippet type 1 (see [TimelineDataType1]): title, subtitle and the container's button,
 * whose tap goes to the [listener].
 */
class TimelineType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimelineDataType1> {

    interface Listener {
        fun onTimelineContainerButtonClicked(buttonData: ButtonData?)
    }

    /** The bound data, null before the first [setData]. */
    var data: TimelineDataType1? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val containerButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(containerButton)
        containerButton.setOnClickListener { listener?.onTimelineContainerButtonClicked(data?.containerButton) }
    }

    override fun setData(data: TimelineDataType1?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        val button = data?.containerButton
        containerButton.visibility = if (button == null) View.GONE else View.VISIBLE
        button?.let { containerButton.setButtonData(it) }
    }

    /** The timeline's line, stretched to its container's height; none in this layout. */
    var lineView: View? = null

    /** The [listener] under the name other click sites use. */
    val interaction: Listener? get() = listener
}

/** The name other click sites give timeline snippet type 1. */
typealias TimelineSnippetType1View = TimelineType1Snippet

/** The name the timeline height task gives timeline snippet type 1. */
typealias TimelineSnippetType1 = TimelineType1Snippet
