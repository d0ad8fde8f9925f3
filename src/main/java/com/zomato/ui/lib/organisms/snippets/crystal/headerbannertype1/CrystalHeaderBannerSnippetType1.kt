package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Crystal header banner type 1 (see [CrystalHeaderBannerSnippetDataType1]): image, title and
 * subtitle, and an icon at the right; taps on the banner and on the icon go to the [interaction].
 */
class CrystalHeaderBannerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CrystalHeaderBannerSnippetDataType1> {

    interface Interaction {
        fun onCrystalHeaderBannerSnippetType1Clicked(clickAction: ActionItemData?)
        fun onCrystalHeaderBannerRightIconClicked(clickAction: ActionItemData?)
    }

    var currentData: CrystalHeaderBannerSnippetDataType1? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightIcon = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        addView(image)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon)
        setOnClickListener { interaction?.onCrystalHeaderBannerSnippetType1Clicked(currentData?.actionItemData) }
        rightIcon.setOnClickListener {
            interaction?.onCrystalHeaderBannerRightIconClicked(currentData?.iconData?.clickAction ?: currentData?.actionItemData)
        }
    }

    override fun setData(data: CrystalHeaderBannerSnippetDataType1?) {
        currentData = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        AtomicViewUtils.setIconData(rightIcon, data?.iconData)
    }
}
