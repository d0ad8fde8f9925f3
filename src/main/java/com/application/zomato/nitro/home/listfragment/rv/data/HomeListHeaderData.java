/*
 * Marks a header row in the home list recycler; it holds no data and always reports item type 114.
 */
package com.application.zomato.nitro.home.listfragment.rv.data;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public class HomeListHeaderData implements RecyclerItem {
    public HomeListHeaderData() {
        this(false);
    }

    @Override
    public final int getType() {
        return 114;
    }

    public HomeListHeaderData(boolean flag) {
    }
}
