package com.zomato.library.locations.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.impl.SheetListDialogTaskRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import java.io.Serializable

/**
 * Bottom sheet with a location prompt of the server (location off, precise location denied...):
 * a title, a subtitle and two buttons whose actions go to promptListener. Its arguments carry the
 * LocationPromptInitModel under "init_model".
 */
class UpdateLocationPromptFragment : BottomSheetDialogFragment() {

    var promptListener: PromptActionListener? = null

    /** The [promptListener], under the name the click handlers read it by. */
    val interaction: PromptActionListener? get() = promptListener

    lateinit var crossButtonContainer: FrameLayout
    lateinit var constraintLayout: ConstraintLayout

    private val initModel: LocationPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationPromptInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_update_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButtonContainer = ViewCompat.requireViewById(view, R.id.cross_button_container)
        constraintLayout = ViewCompat.requireViewById(view, R.id.prompt_content)
        val model = initModel
        ViewCompat.requireViewById<ZTextView>(view, R.id.prompt_title).setData(model?.title)
        ViewCompat.requireViewById<ZTextView>(view, R.id.prompt_subtitle).setData(model?.subtitle)
        bindButton(ViewCompat.requireViewById(view, R.id.prompt_primary_button), model?.primaryButton) {
            promptListener?.onPrimaryAction(it)
        }
        bindButton(ViewCompat.requireViewById(view, R.id.prompt_secondary_button), model?.secondaryButton) {
            promptListener?.onSecondaryAction(it)
        }
        crossButtonContainer.setOnClickListener { dismiss() }
        // Once laid out, the sheet peeks exactly its close button and content.
        view.post(SheetListDialogTaskRunnable(11, this, view))
    }

    /**
     * A missing button is hidden; a tap hands its action to [onClick] and closes the sheet, unless
     * it is the secondary button and the model keeps the sheet open after it.
     */
    private fun bindButton(button: ZButton, data: ButtonData?, onClick: (ActionItemData?) -> Unit) {
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setButtonData(data)
        button.setOnClickListener {
            onClick(data.clickAction)
            if (button.id != R.id.prompt_secondary_button || initModel?.dismissOnSecondaryActionClick != false) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        promptListener?.onDismiss(null)
    }

    interface PromptActionListener {
        fun onPrimaryAction(data: ActionItemData?)

        fun onSecondaryAction(data: ActionItemData?)

        /** Same as [onSecondaryAction], under the name the click handlers call. */
        fun onSecondaryActionClicked(data: ActionItemData?) = onSecondaryAction(data)

        fun onDismiss(data: ActionItemData?)
    }

    /**
     * What the prompt shows; type is the server's prompt type; [dismissOnSecondaryActionClick] closes
     * the sheet once its secondary button ran.
     */
    data class LocationPromptInitModel(
        val type: String? = null,
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null,
        val dismissOnSecondaryActionClick: Boolean? = null,
    ) : Serializable

    companion object {
        /** Tracks [eventType] (e.g. "tap") on a button of the prompt. */
        @JvmStatic
        fun trackButtonEvent(button: TrackableItem, eventType: String) {
            AtomicLibInit.provider?.getTrackingProvider()?.trackEvent(button, eventType)
        }
    }
}
