package com.zomato.ui.atomiclib.data;

/** A list row of the older recycler adapters, told apart by its view [type]. */
public class CustomRecyclerViewData implements java.io.Serializable {

    protected int type;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
