package com.application.zomato.npsreview.view

import androidx.fragment.app.DialogFragment

/**
 * The dialog asking whether to leave the NPS survey; its action goes to the hosting activity when
 * that is a [QuitDialogHost].
 */
class QuitDialog : DialogFragment() {

    interface QuitDialogHost {
        /** The dialog's quit button was tapped. */
        fun onQuitDialogClicked(dialog: QuitDialog)

        /** The dialog's action was picked. */
        fun onQuitDialogAction(dialog: QuitDialog)
    }
}
