package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/** Header snippet type 9: an image, a title and a subtitle over a bottom strip with a button at its right. */
class HeaderSnippetDataType9(
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : ListingSnippetData() {

    data class BottomContainer(
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
    ) : Serializable
}

/** Header snippet type 9 (see [HeaderSnippetDataType9]); its bottom button's tap goes to the [interaction]. */
class ZHeaderSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<HeaderSnippetDataType9>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
    }
}
