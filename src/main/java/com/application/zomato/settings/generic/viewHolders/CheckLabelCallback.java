/*
 * Forwards ZCheckLabel state changes to a ToggleActionListener, mapping checked to onToggledOn and
 * unchecked to onToggledOff.
 */
package com.application.zomato.settings.generic.viewHolders;

import com.application.zomato.settings.generic.interfaces.ToggleActionListener;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

/**
 * Item listener for ZCheckLabels
 */

public final class CheckLabelCallback implements ZCheckLabel.CheckListener {

  public final ToggleActionListener toggleListener;

  public CheckLabelCallback(ToggleActionListener listener) {
    this.toggleListener = listener;
  }

  @Override
  public final boolean shouldToggle(ZCheckLabel zCheckLabel) {
    return true;
  }

  @Override
  public final void onUnchecked(ZCheckLabel zCheckLabel) {
    // A null listener is allowed; the state change is then dropped without error, here and in
    // onChecked.
    if (toggleListener != null) {
      toggleListener.onToggledOff();
    }
  }

  @Override
  public final void onChecked(ZCheckLabel zCheckLabel) {
    if (toggleListener != null) {
      toggleListener.onToggledOn();
    }
  }
}
