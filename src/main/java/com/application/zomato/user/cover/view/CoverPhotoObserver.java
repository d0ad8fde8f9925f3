/*
 * Observes LiveData values and, according to the type fixed at construction, casts each value to a
 * Resource (type 0), a GenericListingResponse (type 1) or an EventData2 (any other type), then
 * reads the matching fragment class's static DEFAULT_INT into a local. It returns nothing and
 * changes no state.
 */
package com.application.zomato.user.cover.view;

import androidx.lifecycle.Observer;

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse;
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment;
import com.zomato.commons.events.EventData2;
import com.zomato.commons.network.Resource;
import com.zomato.library.locations.fragment.ConsumerLocationFragment;

public final class CoverPhotoObserver implements Observer {
  // Selects which of the shared observer bodies this instance runs.
  public final int type;

  public CoverPhotoObserver(int type) {
    this.type = type;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.type) {
      case 0:
        // A value of the wrong class for this type throws ClassCastException here, before the
        // constant is read.
        Resource resource = (Resource) obj;
        int coverPhotoFragmentDefaultInt = CoverPhotoFragment.DEFAULT_INT;
        break;
      case 1:
        GenericListingResponse response = (GenericListingResponse) obj;
        int genericListingFragmentDefaultInt = GenericListingFragment.DEFAULT_INT;
        break;
      default:
        EventData2 event = (EventData2) obj;
        int consumerLocationFragmentDefaultInt = ConsumerLocationFragment.DEFAULT_INT;
        break;
    }
  }
}
