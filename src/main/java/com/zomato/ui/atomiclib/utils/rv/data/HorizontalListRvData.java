package com.zomato.ui.atomiclib.utils.rv.data;

import java.util.List;

/**
 * The horizontal row that HorizontalListVR draws: its inner rows scroll sideways, each drawn by the
 * renderers the VR was given.
 */
public class HorizontalListRvData extends HorizontalRvData {

    public HorizontalListRvData() {
    }

    public HorizontalListRvData(List<UniversalRvData> horizontalListItems) {
        super(horizontalListItems);
    }
}
