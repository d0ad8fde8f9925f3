package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A separator line in the colour its data names (light grey when it names none); hidden without data. */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZSeparator(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType> {

    override fun setData(data: SnippetConfigSeparatorType?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        setBackgroundColor(AtomicViewUtils.getColorFromData(context, data.colorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_200))
    }
}
