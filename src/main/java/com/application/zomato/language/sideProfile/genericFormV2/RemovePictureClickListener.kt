package com.application.zomato.language.sideProfile.genericFormV2

import com.zomato.ui.atomiclib.snippets.dialog.Dialog2

/** The remove-picture dialog of [activity]: yes removes the picture, no only closes the dialog. */
class RemovePictureClickListener(private val activity: GenericFormActivityV2) : Dialog2.DialogClickListener {

    override fun onPositiveButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
        activity.removePicture()
    }

    override fun onNegativeButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
    }
}
