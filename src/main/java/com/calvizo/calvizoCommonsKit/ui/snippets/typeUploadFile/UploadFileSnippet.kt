package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows an [UploadFileData]; a tap hands it to the [listener] to open the file picker. */
class UploadFileSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Listener? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSelectFileClicked(unit: Unit, data: UploadFileData?)
    }
}
