/*
 * Shows a popup of image, title, subtitle and button in a dialog. The companion's show builds an
 * AppCompatDialog around a fresh view and points the view's onDismiss at the dialog. It then
 * installs an interaction that runs the button's action and closes the dialog. Only after that
 * wiring are the data bound and the dialog shown.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDialog
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.DineButtonSnippetData
import com.library.zomato.ordering.dine.commons.snippets.DineButtonSnippetView
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dine page's popup: image, title, subtitle and a button. */
data class ZDinePopupData(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("button") @Expose override val buttonData: ButtonData? = null
) : DineButtonSnippetData, Serializable

/** Shows a [ZDinePopupData]; [onDismiss] closes the popup it is shown in. */
class ZDinePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : DineButtonSnippetView<ZDinePopupData>(context, attrs, defStyleAttr, interaction) {

    /**
     * A no-op by default, so calling it on a view that was not shown through show does nothing.
     */
    var onDismiss: () -> Unit = {}

    companion object {
        /** Shows [data] over [activity]; its button runs the button's action, then the popup closes. */
        @JvmStatic
        fun show(activity: Activity, data: ZDinePopupData) {
            val dialog = AppCompatDialog(activity)
            val view = ZDinePopupView(activity)
            // Set before the interaction is installed, because the interaction calls it after
            // running the action.
            view.onDismiss = { dialog.dismiss() }
            view.interaction = object : Interaction {
                override fun onButtonClicked(clickAction: ActionItemData?) {
                    // A null click action skips straight to closing; the popup closes either way.
                    clickAction?.let { ActionClickHelper.resolveAction(it, activity) }
                    view.onDismiss()
                }
            }
            // The data are bound before the view goes into the dialog, so the dialog opens already
            // filled.
            view.setData(data)
            dialog.setContentView(view)
            dialog.show()
        }
    }
}
