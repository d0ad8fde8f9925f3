/*
 * LiveData observer that casts each emitted value to Boolean; a value of any other type throws
 * ClassCastException.
 */
package com.application.zomato.subscription.view;

import androidx.lifecycle.Observer;

public final class SubscriptionStateObserver implements Observer {
  @Override
  public final void onChanged(Object obj) {
    Boolean existingMember = (Boolean) obj;
    SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
  }
}
