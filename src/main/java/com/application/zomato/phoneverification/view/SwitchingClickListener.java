/*
 * A click listener selected by switchId; every branch returns at once, so a click does nothing
 * whatever the id, including ids other than 0 and 1.
 */
package com.application.zomato.phoneverification.view;

import android.view.View;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int switchId;

    public SwitchingClickListener(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchId) {
            case 0:
                return; // OTPVerificationActivity
            case 1:
                return;
            default:
                // DiningSearchV14Fragment
                return;
        }
    }
}
