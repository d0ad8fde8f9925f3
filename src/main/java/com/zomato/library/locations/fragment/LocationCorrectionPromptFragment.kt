package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Bottom sheet asking the user to correct a location that looks wrong: a title, a subtitle and two
 * buttons. A button runs its click action and closes the sheet. Its arguments carry the
 * [LocationCorrectionPromptInitModel] under "init_model".
 */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {

    private val initModel: LocationCorrectionPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationCorrectionPromptInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_update_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = initModel
        ViewCompat.requireViewById<ZTextView>(view, R.id.prompt_title).setData(model?.title)
        ViewCompat.requireViewById<ZTextView>(view, R.id.prompt_subtitle).setData(model?.subtitle)
        bindButton(ViewCompat.requireViewById(view, R.id.prompt_primary_button), model?.primaryButton, MultiActionClickListener(8, this, model))
        bindButton(ViewCompat.requireViewById(view, R.id.prompt_secondary_button), model?.secondaryButton, DispatchingClickListener(10, this, model))
        ViewCompat.requireViewById<View>(view, R.id.cross_button_container).setOnClickListener(ViewClickDispatcher(this, 20))
    }

    private fun bindButton(button: ZButton, data: ButtonData?, onClick: View.OnClickListener) {
        button.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        button.setButtonData(data)
        button.setOnClickListener(onClick)
    }

    /** The primary button: runs its action (a missing button runs none) and closes the sheet. */
    fun onPrimaryButtonClicked(buttonData: ButtonData?) = onButtonClicked(buttonData)

    /** Runs the button's click action and closes the sheet. */
    fun onButtonClicked(buttonData: ButtonData?) {
        ActionClickHelper.handleActionItem(buttonData?.clickAction, activity, this)
        dismiss()
    }

    data class LocationCorrectionPromptInitModel(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null,
    ) : Serializable
}
