/*
 * TextWatcher that writes each text change back into its EditTextItem and then notifies an
 * optional EditTextListener; only onTextChanged does any work.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;

import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.interfaces.EditTextListener;

/**
 * Editext listener
 */

public final class EditTextWatcher implements TextWatcher {

  public final EditTextListener listener;
  public final EditTextItem item;

  public EditTextWatcher(EditTextItem item, EditTextListener listener) {
    this.item = item;
    this.listener = listener;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //Do Nothing
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    String text = s.toString();
    // The item is updated as a SpannableString before the listener runs, so the listener already
    // sees the new text on the item it receives.
    item.text = new SpannableString(text == null ? "" : text);
    // With a null listener the item is still updated; only the notification is skipped.
    if (listener != null) {
      listener.onTextEdited(item, s.toString());
    }
  }

  @Override
  public final void afterTextChanged(Editable s) {
    //Do Nothing
  }
}
