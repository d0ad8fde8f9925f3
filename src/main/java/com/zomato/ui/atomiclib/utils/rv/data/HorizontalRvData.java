package com.zomato.ui.atomiclib.utils.rv.data;

import java.util.List;

/**
 * A row that shows a horizontally scrolling list of other rows. id names the row (e.g. a
 * search-history rail), listType its kind, height a fixed row height in pixels (0 or less: wrap
 * the content), and scrollData where the inner list should scroll on its next bind.
 */
public class HorizontalRvData implements UniversalRvData {

    private String id;
    private String listType;
    private Integer height;
    private List<UniversalRvData> horizontalListItems;
    private ScrollData scrollData = new ScrollData();

    public HorizontalRvData() {
    }

    public HorizontalRvData(List<UniversalRvData> horizontalListItems) {
        this.horizontalListItems = horizontalListItems;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public List<UniversalRvData> getHorizontalListItems() {
        return horizontalListItems;
    }

    public void setHorizontalListItems(List<UniversalRvData> horizontalListItems) {
        this.horizontalListItems = horizontalListItems;
    }

    public ScrollData getScrollData() {
        return scrollData;
    }

    public void setScrollData(ScrollData scrollData) {
        this.scrollData = scrollData;
    }

    /**
     * A pending scroll of the inner list: to scrollToPos, unless shouldResetScroll asks to go back
     * to the start instead.
     */
    public static class ScrollData {
        private Integer scrollToPos;
        private boolean shouldResetScroll;

        public Integer getScrollToPos() {
            return scrollToPos;
        }

        public void setScrollToPos(Integer scrollToPos) {
            this.scrollToPos = scrollToPos;
        }

        public boolean getShouldResetScroll() {
            return shouldResetScroll;
        }

        public void setShouldResetScroll(boolean shouldResetScroll) {
            this.shouldResetScroll = shouldResetScroll;
        }
    }
}
