package com.application.zomato.settings.account.accountDeletion.interfaces

/** The steps of the account deletion flow its pages ask for. */
interface DeleteAccountFlowListener {
    /** Keeps the text typed in the comment box, sent with the deletion. */
    fun setComments(str: String)
    fun showAnythingElsePage()
    fun continueDeletion()
    fun submitDeletion()
    fun hideLoadingDialog()
    /** After the account is deleted: drops the user's drafts and signs out. */
    fun clearDraftAndLogout()
    /** The user kept the account and goes back to settings. */
    fun closeWithResult()
    fun openNotificationSettings()
    fun openBugFeedback()
    fun openPrivacyFeedback()
}
