package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The sheet where a member enters an activation code: [inputField] takes the code, the apply button
 * checks it ([ViewClickDispatcher] kind 0), [progressView] shows while it is checked and
 * [errorView] when it is rejected.
 */
class ProActivationCodeBottomSheet : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    var actionData: ProApplyActivationCodeActionData? = null
    var inputField: ZTextInputField? = null
    var errorView: ZTextView? = null
    var progressView: ProgressBar? = null

    /** The code last applied. */
    var activationCode: String? = null

    /**
     * A sheet brought back after a turn keeps the action data its page handed it (its apply button's); its box, having an
     * id, keeps the code typed so far itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (actionData == null) actionData = savedInstanceState?.getSerializable(STATE_ACTION_DATA) as? ProApplyActivationCodeActionData
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        actionData?.let { outState.putSerializable(STATE_ACTION_DATA, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).let { root.setPadding(it, it, it, it) }
        inputField = ZTextInputField(context).apply { id = R.id.activation_code_input }.also { root.addView(it) }
        errorView = ZTextView(context).apply { visibility = View.INVISIBLE }.also { root.addView(it) }
        progressView = ProgressBar(context).apply { visibility = View.GONE }.also { root.addView(it) }
        val applyButton = ZButton(context).also { root.addView(it) }
        actionData?.let {
            applyButton.setButtonData(it.button)
            applyButton.setOnClickListener(ViewClickDispatcher(0, this, it))
        }
        return root
    }

    /**
     * Checks [code] with the server: a code it takes opens the gold cart of its plan with the code applied; a refused
     * code throws the server's message, which [ActivationCodeExceptionHandler] shows.
     */
    suspend fun verifyActivationCode(code: String?) {
        activationCode = code
        val response = RetrofitHelper.createService(ProActivationCodeApi::class.java, null).applyActivationCode(code.orEmpty())
        val body = response.body()
        if (!response.isSuccessful || body == null || body.status != "success") {
            throw IllegalStateException(body?.message ?: "HTTP ${response.code()}")
        }
        progressView?.visibility = View.GONE
        GoldCartActivity.start(requireContext(), body.planId, body.planAmount, activationCode = 1)
        dismissAllowingStateLoss()
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(clickAction, activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputField = null
        errorView = null
        progressView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    private companion object {
        const val STATE_ACTION_DATA = "action_data"
    }
}
