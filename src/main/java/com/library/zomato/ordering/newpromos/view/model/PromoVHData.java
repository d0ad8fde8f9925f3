package com.library.zomato.ordering.newpromos.view.model;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher;

/**
 * A promo row of the promo page: its voucher and whether it is the selected one. Java, as its
 * callers both pass a nullable voucher and read it as non-null.
 */
public class PromoVHData extends CustomRecyclerViewData {

    private final Voucher voucher;
    private final boolean selected;

    public PromoVHData(Voucher voucher, boolean selected) {
        this.voucher = voucher;
        this.selected = selected;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public boolean isSelected() {
        return selected;
    }
}
