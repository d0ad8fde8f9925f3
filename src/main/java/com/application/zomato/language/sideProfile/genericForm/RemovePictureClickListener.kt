package com.application.zomato.language.sideProfile.genericForm

import com.zomato.ui.atomiclib.snippets.dialog.Dialog2

/**
 * The "remove picture" confirmation of [activity]: "Remove" clears the form's photo and sends the
 * form again; either button closes the dialog.
 */
class RemovePictureClickListener(private val activity: GenericFormActivity) : Dialog2.DialogClickListener {

    override fun onPositiveButtonClicked(dialog: Dialog2?) {
        val viewModel = activity.getFormViewModel()
        viewModel.formValues[GenericFormActivity.formImageKey] = null
        viewModel.changedValues[GenericFormActivity.formImageKey] = null
        viewModel.onFormValuesChanged()
        dialog?.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
    }
}
