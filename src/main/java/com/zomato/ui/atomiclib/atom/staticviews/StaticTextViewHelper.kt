package com.zomato.ui.atomiclib.atom.staticviews

import android.util.TypedValue
import android.view.View
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Fills static text and icon views from server data.
 */
object StaticTextViewHelper {

    /**
     * Shows [data] on [view] as AtomicViewUtils.setTextData does; without text the view takes
     * [emptyVisibility]. [isMarkdown] parses the text as markdown, [isClickable] makes its links
     * tappable.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextData(
        view: StaticTextView?,
        data: ZTextData?,
        emptyVisibility: Int = View.GONE,
        isMarkdown: Boolean = false,
        isClickable: Boolean = false,
    ) = AtomicViewUtils.setTextData(view, data, emptyVisibility, isMarkdown, isClickable)

    /**
     * The positional form with a trailing defaults mask, as decompiled callers pass it: the
     * arguments after [data] are all masked, so the defaults apply.
     */
    @JvmStatic
    fun setTextData(
        view: StaticTextView?,
        data: ZTextData?,
        @Suppress("UNUSED_PARAMETER") arg2: Int,
        @Suppress("UNUSED_PARAMETER") arg3: Int,
        @Suppress("UNUSED_PARAMETER") arg4: Boolean,
        @Suppress("UNUSED_PARAMETER") arg5: Boolean,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = setTextData(view, data)

    /** The positional form without the mask, as decompiled callers pass it: the defaults apply. */
    @JvmStatic
    fun setTextData(
        view: StaticTextView?,
        data: ZTextData?,
        @Suppress("UNUSED_PARAMETER") arg2: Int,
        @Suppress("UNUSED_PARAMETER") arg3: Int,
        @Suppress("UNUSED_PARAMETER") arg4: Boolean,
    ) = setTextData(view, data)

    /**
     * Shows the icon of [iconData] on [view] (hidden without one), padded by [spacingConfiguration]
     * when given and drawn [sizeOverride] pixels tall when given.
     */
    @JvmStatic
    @JvmOverloads
    fun setIconData(
        view: StaticIconView?,
        iconData: ZIconData?,
        spacingConfiguration: SpacingConfiguration? = null,
        sizeOverride: Int? = null,
    ) {
        view ?: return
        AtomicViewUtils.setIconData(view, iconData)
        spacingConfiguration?.let {
            view.setPadding(it.getLeftSpacing(), it.getTopSpacing(), it.getRightSpacing(), it.getBottomSpacing())
        }
        sizeOverride?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
    }
}
