/*
 * Logout completion callback for DeleteAccountActivity. It relaunches the app's entry activity on
 * a fresh task, tagged with the "DeleteAccount" source and a fromSplash extra set to true, and
 * then finishes the delete-account screen.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import android.content.Intent;

import com.application.zomato.login.ZomatoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountRestartCallback implements Function0 {
    public final DeleteAccountActivity activity;

    public DeleteAccountRestartCallback(DeleteAccountActivity deleteAccountActivity) {
        this.activity = deleteAccountActivity;
    }

    @Override
    public final Object invoke() {
        int deleteAccountActivityDefaultCode = DeleteAccountActivity.DEFAULT_CODE;
        DeleteAccountActivity deleteAccountActivity = this.activity;
        deleteAccountActivity.getClass();
        Intent intent = ZomatoActivity.newLaunchIntent(deleteAccountActivity, "DeleteAccount");
        intent.putExtra("fromSplash", true);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        deleteAccountActivity.startActivity(intent);
        // Runs after startActivity, so the new task is already requested when this screen closes.
        deleteAccountActivity.finish();
        return Unit.INSTANCE;
    }
}
