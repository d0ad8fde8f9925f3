/*
 * View click listener bound to one NitroListItemData that passes that item to a
 * ListItemClickListener on every click.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.ListItemClickListener;

public final class ListItemClickHandler implements View.OnClickListener {

  public final ListItemClickListener listener;
  public final NitroListItemData item;

  public ListItemClickHandler(ListItemClickListener listener, NitroListItemData item) {
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // With a null listener clicks are ignored; the clicked View is never read, only the bound
    // item.
    if (listener != null) {
      listener.onItemClicked(item);
    }
  }
}
