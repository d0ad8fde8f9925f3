package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

/** The rank row of an order summary: its title, shown as a row of its own view type. */
public class FoodRankInfo extends CustomRecyclerViewData implements Serializable {
    @SerializedName("title") @Expose private TextData title;

    public TextData getTitle() {
        return title;
    }
}
