/*
 * Routes a click to the snippet it was created for. The constructor fixes a target object and an
 * integer kind. onClick switches on that kind, casts the target to the one type that kind expects,
 * and then calls that snippet's interaction callback, the tracking provider or the snippet's own
 * action. The creator must pair each kind with the matching target type, because a mismatch throws
 * ClassCastException when the click happens, not at construction. Several branches read the
 * snippet's data at click time, so they use whatever data is bound when the click occurs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.view.View

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.ZV3ImageTextSnippetType66
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioDeleteConfirmListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionSnippetV4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer

/**
 * Click listener shared by several snippets: [clickKind] selects the handling and [target] is the snippet it acts on.
 */
class SnippetClickHandler(
    val target: Any,
    val clickKind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Kinds 0 through 12 each have their own branch; any other value, including negatives,
        // falls through to the text tag branch at the end.
        when (clickKind) {
            6 -> {
                (target as AudioInstructionSnippetV4).apply snippet@{
                    // While recording is in progress, deleteRecording is called directly without a
                    // dialog; otherwise a confirmation dialog is shown first.
                    if (audioInstructionView?.isRecording() == true) {
                        deleteRecording()
                    } else {
                        val dialog = Dialog2.DialogBuilder(context).apply {
                            // The @snippet label is required because inside the builder's apply
                            // block a plain this is the builder, while the strings must come from
                            // the audio snippet's resources.
                            title = this@snippet.resources.getString(R.string.audio_delete_confirmation)
                            positiveButtonText = this@snippet.resources.getString(R.string.yes)
                            negativeButtonText = this@snippet.resources.getString(R.string.no)
                            // The listener is given the snippet so its dialog callbacks can act on
                            // that snippet.
                            dialogInteractionListener = AudioDeleteConfirmListener(this@snippet)
                        }
                        dialog.show()
                    }
                }
            }
            2 -> {
                (target as V2ImageTextSnippetType51).apply {
                    // The button's click action takes priority. The snippet-level action is used
                    // when the data, the button or its action is null, and null is passed when
                    // both are missing.
                    interaction?.onV2ImageTextSnippetType51Click(
                        data?.button?.clickAction
                            ?: data?.clickAction
                    )
                }
            }
            5 -> {
                (target as ZV3ImageTextSnippetType66).apply {
                    interaction?.onV3ImageTextSnippetType66Click(
                        data?.buttonData?.clickAction
                    )
                }
            }
            3 -> {
                (target as V2ImageTextSnippetType65).apply {
                    interaction?.onV2ImageTextSnippetType65Clicked(
                        data?.clickAction,
                        data
                    )
                }
            }

            11 -> {
                (target as TextSnippetType4).apply {
                    // Tracking here goes through AtomicLibInit.provider, while kinds 1 and 7 go
                    // through AtomicLibInit.initProvider.
                    AtomicLibInit.provider?.getTrackingProvider()?.trackClick(snippetData?.rightButtonData)
                }
            }

            4 -> {
                // All handling for this kind is delegated to handleClick on
                // ZV3ImageTextSnippetType33, which receives the cast target.
                ZV3ImageTextSnippetType33.handleClick(target as ZV3ImageTextSnippetType33)
            }
            1 -> {
                (target as V2ImageTextSnippetType34).apply {
                    // The interaction fires only when a bottom container exists, but the
                    // trackClick below runs even when the container is null.
                    data?.bottomContainer?.also {
                        interaction?.onImageTextSnippetDataType34BottomContainerClicked(
                            it
                        )
                    }
                    AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(
                        data?.bottomContainer
                    )
                }
            }
            12 -> {
                (target as ZVideoAllControlsView1).apply {
                    // If viewModel is null, the click does nothing.
                    viewModel?.onPlayClicked()
                }
            }
            0 -> {
                (target as ZV2ImageTextSnippetType2).apply {
                    interaction?.onImageTextType2V2Click(snippetData)
                }
            }
            10 -> {
                (target as SnackbarType2).apply {
                    interaction?.onSnackbarClick()
                }
            }
            7 -> {
                (target as MultilineTextSnippetType7).apply {
                    // The "tap" event is sent only when button2 data exists, but the callback
                    // below still runs, and its data may be null.
                    data?.bottomContainerData?.button2Data?.let {
                        AtomicLibInit.initProvider?.getTrackingProvider()?.trackEvent(
                            it,
                            "tap",
                        )
                    }
                    interaction?.onMultilineTextSnippetType7Button2Click(data)
                }
            }
            8 -> {
                (target as ZV2ResCardType13).apply {
                    // Nothing happens when data is null; when data is present, the right button's
                    // click action passed on may still be null.
                    data?.let {
                        interaction?.onZV2ResType13RightButtonClicked(
                            it.ratingContainerData?.rightButton?.clickAction
                        )
                    }
                }
            }

            9 -> {
                (target as ZV2RestaurantCardType4).apply {
                    // The callback receives the card's data as it is at click time, even if that
                    // data is null.
                    interaction?.onResCardType4SnippetClicked(this.data)
                }
            }


            else -> {
                (target as TextTagItemViewRenderer.TextTagItemViewHolder).apply {
                    // When the holder's data is null, the click is ignored.
                    data?.also { textTagItemData->
                        if (textTagItemData.actionItemData?.actionType.equals("tooltip", ignoreCase = false)) {
                            showTooltipPopUp(tagTextView, textTagItemData.actionItemData)
                        } else {
                            interaction?.onTextTagItemClicked(textTagItemData)
                        }
                    }
                }
            }

        }

    }

}
