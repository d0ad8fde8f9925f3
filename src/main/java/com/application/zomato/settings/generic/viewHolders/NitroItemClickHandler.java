/*
 * Holds one list item and a listener, and reports that item through onItemClicked each time its
 * view is clicked.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.ListItemClickListener;

/**
 * Click handler for any list item
 */
public final class NitroItemClickHandler implements View.OnClickListener {

  public final ListItemClickListener listener;
  public final NitroListItemData item;

  public NitroItemClickHandler(ListItemClickListener listener, NitroListItemData item) {
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // Guards against a null listener; the View argument is ignored, so the same item is reported
    // whichever view was clicked.
    if (listener != null) {
      listener.onItemClicked(item);
    }
  }
}
