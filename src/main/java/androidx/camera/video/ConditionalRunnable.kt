/*
 * Runs one of three UI or media actions chosen by `kind`, passing each the `flag` given at
 * construction. `run` dispatches by `kind`: 0 releases a `MediaCodec`, 1 shows or hides the
 * keyboard for a tag input, and any other value refreshes a payment snippet. `target` must match
 * the type its kind casts to.
 */
package androidx.camera.video

import android.media.MediaCodec
import android.view.View
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Utils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View

// One runnable type for several call sites; `kind` selects which one, `flag` is its boolean argument.
class ConditionalRunnable(
    val target: Any?,
    val kind: Int,
    val flag:Boolean
    ) : Runnable {
    /**
     * Fixes `kind` at 2, which falls to the `else` branch of `run`.
     */
    constructor(snippetView: PaymentSnippetType4View, flag: Boolean):this(snippetView,2,flag)

    /**
     * A `target` of the wrong type throws `ClassCastException`. Kind 0 accepts null; kinds 1 and 2
     * do not.
     */
    override fun run() {
        when (kind) {
            0-> releaseCodec(target as MediaCodec?, flag)
            1-> toggleKeyboard(target as TagInputLayout, flag)
            else -> run(target as PaymentSnippetType4View, flag)
        }
    }

    /**
     * Does nothing when `shouldRelease` is false or `codec` is null.
     */
    fun releaseCodec(codec: MediaCodec?, shouldRelease: Boolean) {
        if (shouldRelease) {
            if (codec != null) {
                codec.release()
            }
        }
    }

    fun toggleKeyboard(layout: TagInputLayout, show: Boolean) {
        // Stays null when the layout has no input field or the field has no edit text, and is then
        // still passed on.
        var editText: TextInputEditText? = null
        if (show) {

            var zTextInputFieldBase = layout.inputField
            if (zTextInputFieldBase != null) {
                var inputEditText = zTextInputFieldBase.getInputEditText()
                if (inputEditText != null) {
                    editText = inputEditText
                }
            }

            KeyboardUtils.showKeyboard(editText)

            return
        }

        var zTextInputFieldBase2 = layout.inputField
        if (zTextInputFieldBase2 != null) {
            var inputEditText = zTextInputFieldBase2.getInputEditText()
            if (inputEditText != null) {
                editText = inputEditText
            }
        }

        // Hiding needs the layout's context, which showing does not.
        KeyboardUtils.hideKeyboard(layout.context, editText)
    }

    fun run(snippetView: PaymentSnippetType4View, state: Boolean) {
        PaymentSnippetType4Utils.updateSelection(snippetView.data, state, 1, snippetView.textFieldBase, snippetView.listener)
        // `data` is read again after `updateSelection`, so `updateTriangle` sees the data in the
        // state that call leaves it.
        var viewType4Data = snippetView.data
        var triangle = snippetView.findViewById<View>(R.id.triangle)
        var errorView = snippetView.errorView
        var textFieldBase = snippetView.textFieldBase
        PaymentSnippetType4Utils.updateTriangle(snippetView, viewType4Data, errorView, textFieldBase, triangle)
    }
}
