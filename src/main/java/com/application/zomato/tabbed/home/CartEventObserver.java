/*
 * LiveData observer whose behavior is fixed by the mode given at construction: mode 0 relays a
 * one-shot instant cart update, and any other mode only casts the value to AlertData.
 */
package com.application.zomato.tabbed.home;

import androidx.lifecycle.Observer;

import com.zomato.android.zcommons.utils.CommonEventKeys;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.EventData2;
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2;
import com.zomato.ui.atomiclib.data.AlertData;

public final class CartEventObserver implements Observer {
  public final int mode;

  public CartEventObserver(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.mode) {
      case 0:
        EventData2 event = (EventData2) obj;
        // The shared flag makes the relay one-shot: posting INSTANT_CART_UPDATE clears it, so
        // later emissions post nothing until the flag is set true again.
        if (InstantCartManagerImpl.shouldPostCartEvent) {
          EventBus.INSTANCE.post(new EventData2(CommonEventKeys.INSTANT_CART_UPDATE, null));
          InstantCartManagerImpl.shouldPostCartEvent = false;
          return;
        }
        return;
      default:
        AlertData alertData = (AlertData) obj;
        int crystalBottomSheetFragmentV2DefaultValue = CrystalBottomSheetFragmentV2.DEFAULT_VALUE;
        return;
    }
  }
}
