package com.application.zomato.search.events.viewModel;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.List;

/** The list of the events page as its loader fills it: the rows shown, replaced or appended to. */
public interface EventsCallbacks {

    List<UniversalRvData> getItems();

    void setData(List<? extends UniversalRvData> list);

    void addData(List<? extends UniversalRvData> list);
}
