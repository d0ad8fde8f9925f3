package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.camera.core.TargetTaskTypeRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image text snippet v2 type 19 (see [V2ImageTextSnippetDataType19]): image, title, subtitle and a
 * tag; a tag that asks for it is rounded into a pill once it is laid out ([runPostedAction]).
 */
class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType19> {

    companion object {
        /** Runs what [view] posted after binding: rounds its tag's corners to half the tag's height. */
        @JvmStatic
        fun runPostedAction(view: ZV2ImageTextSnippetType19) {
            if (view.data?.bottomTagRadiusEqualToHeight != true) return
            val background = view.tagView.background as? GradientDrawable ?: return
            background.cornerRadius = view.tagView.height / 2f
        }
    }

    var data: V2ImageTextSnippetDataType19? = null
        private set

    val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    val tagView = ZTag(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tagView)
        addView(title)
        addView(subtitle)
    }

    override fun setData(data: V2ImageTextSnippetDataType19?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        tagView.setTagData(data?.tagData)
        tagView.post(TargetTaskTypeRunnable(this, 13))
    }
}
