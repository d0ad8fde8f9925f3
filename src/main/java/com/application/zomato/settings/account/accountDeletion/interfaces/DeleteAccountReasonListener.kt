package com.application.zomato.settings.account.accountDeletion.interfaces

/** Opens the follow-up page of each reason for deleting the account (reason rows 1 to 6). */
interface DeleteAccountReasonListener {
    fun showNotUsingAppPage()
    fun showDifferentAccountPage()
    fun showPrivacyConcernsPage()
    fun showNotificationReasonsPage()
    fun showAppIssuesPage()
    fun showOtherReasonPage()
}
