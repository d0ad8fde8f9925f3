/*
 * Builds a chat message's feedback sheet from the MessageFeedbackInitModel in its arguments.
 * onViewCreated wires the outside-tap close, adds one icon view per reaction and one button per
 * feedback entry, and offsets the buttons to the model's y. Each icon and button gets a click
 * listener given this fragment and that item. handleClickAction resolves a tapped action, then
 * close hides the keyboard and removes the fragment.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.home.MultiClickListener
import com.application.zomato.tabbed.home.TypedClickListener
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The feedback sheet over a chat message ("init_model": [MessageFeedbackInitModel]): a row of
 * reactions and the feedback buttons, at the message's height. A tap runs the action it carries
 * and closes the sheet; a tap outside closes it.
 */
class MessageFeedbackFragment : Fragment() {

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: MessageFeedbackInitModel): MessageFeedbackFragment =
            MessageFeedbackFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }

    var initModel: MessageFeedbackInitModel? = null
    var container: ViewGroup? = null
    var feedbackView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message_feedback, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel = arguments?.getSerializable(INIT_MODEL) as? MessageFeedbackInitModel
        container = view.findViewById(R.id.container)
        feedbackView = view.findViewById(R.id.feedback_view)
        container?.setOnClickListener { close() }
        // Without a model, only the outside-tap close is wired and the sheet stays empty.
        val model = initModel ?: return
        val reactions = view.findViewById<LinearLayout>(R.id.reactions)
        // orEmpty makes a null list add nothing.
        model.reaction.orEmpty().forEach { icon ->
            reactions.addView(ZIconFontTextView(view.context).apply {
                AtomicViewUtils.setIconData(this, icon)
                setOnClickListener(MultiClickListener(5, this@MessageFeedbackFragment, icon))
            })
        }
        model.buttons.orEmpty().forEach { button ->
            feedbackView?.addView(ZButton(view.context).apply {
                setButtonData(button)
                setOnClickListener(TypedClickListener(6, this@MessageFeedbackFragment, button))
            })
        }
        // The top margin is y cut to an integer and floored at 0: y = 340.6 gives 340, and y =
        // -12.7 gives 0.
        AtomicViewUtils.setMargins(feedbackView, top = model.y.toInt().coerceAtLeast(0))
    }

    /** Runs the tapped reaction's or button's action (when it has one) and closes the sheet. */
    fun handleClickAction(action: ActionItemData?) {
        val activity = activity ?: return
        // When the activity is finishing or destroyed, nothing runs and the sheet is not closed.
        if (activity.isFinishing || activity.isDestroyed) return
        // A null action only closes the sheet.
        action?.let { ActionClickHelper.resolveActionItem(it, activity) }
        close()
    }

    private fun close() {
        ChatKeyboardUtils.hideKeyboard(this)
        // isAdded guards parentFragmentManager, which throws when the fragment is detached;
        // commitAllowingStateLoss lets the removal go through after the state was saved.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
