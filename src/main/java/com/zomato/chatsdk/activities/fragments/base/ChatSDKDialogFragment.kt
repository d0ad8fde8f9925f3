package com.zomato.chatsdk.activities.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.feedingindia.cartPage.view.SwitchClickListener
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The chat SDK's alert: image, title, subtitle and up to two buttons. A tapped button is handed to
 * [listener] and closes the dialog; a blocking dialog cannot be closed otherwise. A tap on the dialog
 * itself goes to [dialogClickListener] ([SwitchClickListener] kind 17).
 */
class ChatSDKDialogFragment : DialogFragment() {

    /** What the dialog's buttons do. */
    interface Listener {
        fun onPositiveActionClicked(action: ButtonData?)
        fun onNeutralActionClicked(action: ButtonData?)
    }

    var listener: Listener? = null

    private val viewData: ChatSDKDialogViewData?
        get() = arguments?.getSerializable(ARG_VIEW_DATA) as? ChatSDKDialogViewData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val data = viewData
        isCancelable = data?.isBlocking != true
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).also { AtomicViewUtils.setImageData(it, data?.image) })
            addView(TextView(context).also { AtomicViewUtils.setTextData(it, data?.title) })
            addView(TextView(context).also { AtomicViewUtils.setTextData(it, data?.subtitle) })
            addView(actionButton(data?.positiveAction) { listener?.onPositiveActionClicked(it) })
            addView(actionButton(data?.neutralAction) { listener?.onNeutralActionClicked(it) })
            setOnClickListener(SwitchClickListener(this@ChatSDKDialogFragment, 17))
        }
    }

    private fun actionButton(action: ButtonData?, onClick: (ButtonData?) -> Unit) = Button(requireContext()).apply {
        text = action?.text
        visibility = if (action == null) View.GONE else View.VISIBLE
        setOnClickListener {
            onClick(action)
            dismissAllowingStateLoss()
        }
    }

    /** Builds and shows the dialog over [activity]. */
    class Builder(private val activity: FragmentActivity) {
        var viewData: ChatSDKDialogViewData? = null
        var listener: Listener? = null

        fun setViewData(viewData: ChatSDKDialogViewData?) = apply { this.viewData = viewData }

        fun setListener(listener: Listener?) = apply { this.listener = listener }

        fun show(): ChatSDKDialogFragment = ChatSDKDialogFragment().also {
            it.arguments = Bundle().apply { putSerializable(ARG_VIEW_DATA, viewData) }
            it.listener = listener
            it.show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "ChatSDKDialogFragment"
        private const val ARG_VIEW_DATA = "view_data"
    }

    /** Told when back is pressed on the dialog. */
    interface DialogListener {
        fun onBackPress(dialog: ChatSDKDialogFragment)
    }

    var dialogListener: DialogListener? = null

    /** Told when the dialog itself is tapped. */
    interface DialogClickListener {
        fun onDialogClicked(dialog: ChatSDKDialogFragment)
    }

    var dialogClickListener: DialogClickListener? = null
}
