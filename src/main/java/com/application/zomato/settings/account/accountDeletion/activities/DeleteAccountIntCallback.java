/*
 * Callback passed to draft deletion in clearDraftAndLogout. It casts its argument to Integer and
 * returns null, so the outcome of the draft cleanup never reaches the flow.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import kotlin.jvm.functions.Function1;

public final class DeleteAccountIntCallback implements Function1 {
    public DeleteAccountIntCallback() {
    }

    // The cleanup result is ignored.
    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        int deleteAccountActivityDefaultCode = DeleteAccountActivity.DEFAULT_CODE;
        return null;
    }
}
