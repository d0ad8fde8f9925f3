/*
 * Keeps the rows of a RecyclerView in one list it owns, and pairs each change to that list with
 * the matching notify call, so the shown rows and the list stay in step. A full replacement
 * notifies the whole data set, or, when animation is asked for, sends a DiffUtil result. Appends,
 * inserts, removals and updates notify only the positions they touch. Many methods are other names
 * for one operation, and the static ones forward to the adapter they are given. Subclasses still
 * supply the creation and binding of view holders.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A RecyclerView adapter over a mutable list of UniversalRvData, with the list operations that
 * notify the RecyclerView of exactly the rows they change. Ranges are given as (start, count) and
 * clipped to the list.
 */
public abstract class HelperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every getter returns this live list, not a copy. A change made through a returned list
     * reaches the RecyclerView only if the caller also notifies it.
     */
    private final ArrayList<UniversalRvData> items = new ArrayList<>();

    public ArrayList<UniversalRvData> getItems() {
        return items;
    }

    public ArrayList<UniversalRvData> getItemList() {
        return items;
    }

    public List<UniversalRvData> getDataList() {
        return items;
    }

    public List<UniversalRvData> getCurrentList() {
        return items;
    }

    public List<UniversalRvData> getCurrentItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getDataCount() {
        return items.size();
    }

    /** The item at position, or null outside the list. */
    public UniversalRvData getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<? extends UniversalRvData> list) {
        // A null list shows an empty list.
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<? extends UniversalRvData> list) {
        setData(list);
    }

    /**
     * Shows {@code list}; when {@code animateChanges}, only the rows that differ from the shown ones
     * are inserted, removed or redrawn (so their item animations run), else the whole list is.
     */
    public void setItems(List<? extends UniversalRvData> list, boolean animateChanges) {
        if (!animateChanges) {
            setData(list);
            return;
        }
        // Both lists are copied before the held list changes, because the callback reads them
        // while the diff is computed. Later changes to the caller's list therefore don't reach the
        // diff.
        final List<UniversalRvData> oldItems = new ArrayList<>(items);
        final List<UniversalRvData> newItems = list != null ? new ArrayList<>(list) : new ArrayList<>();
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows match only when they hold the same object, so an equal but new object
                // counts as one removal and one insertion. With old [A, B] and new [A, C], B is
                // removed and C is inserted at position 1.
                return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // A matched pair is one object compared with itself, which Objects.equals reports
                // as equal. So rows change here only by being inserted or removed.
                return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }
        });
        // The new items go in before dispatch, so rows bound in answer to the notifications read
        // the new list.
        items.clear();
        items.addAll(newItems);
        diff.dispatchUpdatesTo(this);
    }

    public void setData(List<? extends UniversalRvData> list, boolean animateChanges) {
        setItems(list, animateChanges);
    }

    public void updateItems(List<? extends UniversalRvData> list) {
        setData(list);
    }

    public void updateData(List<? extends UniversalRvData> list) {
        setData(list);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearItems() {
        clearData();
    }

    public void removeAll() {
        clearData();
    }

    public void addItem(UniversalRvData item) {
        items.add(item);
        // The new item is last, at the old size: with four items, position 4 is notified.
        notifyItemInserted(items.size() - 1);
    }

    public void addItem(int position, UniversalRvData item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /** Appends list at the end. */
    public void appendItems(List<? extends UniversalRvData> list) {
        if (list == null || list.isEmpty()) return;
        // Example: with three items, appending two notifies positions 3 and 4 as inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addData(List<? extends UniversalRvData> list) {
        appendItems(list);
    }

    public void addAll(List<? extends UniversalRvData> list) {
        appendItems(list);
    }

    /** Inserts list so that its first item lands at position. */
    public void insertItems(int position, List<? extends UniversalRvData> list) {
        if (list == null || list.isEmpty()) return;
        // Items at position and after shift down by the size of the list.
        items.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void addItems(int position, List<? extends UniversalRvData> list) {
        insertItems(position, list);
    }

    public void addItemsAt(int position, List<? extends UniversalRvData> list) {
        insertItems(position, list);
    }

    public void addData(int position, List<? extends UniversalRvData> list) {
        insertItems(position, list);
    }

    public void removeItem(int position) {
        // A position outside the list is ignored.
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItemAtIndex(int position) {
        removeItem(position);
    }

    /** Removes count items from start. */
    public void removeItems(int start, int count) {
        // The end is clipped to the list size: with five items, start 3 and count 4 remove
        // positions 3 and 4 only. A zero or negative count, or a start at or past the clipped end,
        // changes nothing.
        int end = Math.min(start + count, items.size());
        if (start < 0 || start >= end) return;
        items.subList(start, end).clear();
        notifyItemRangeRemoved(start, end - start);
    }

    public void removeItemRange(int start, int count) {
        removeItems(start, count);
    }

    public void removeItemsInRange(int start, int count) {
        removeItems(start, count);
    }

    public void removeRange(int start, int count) {
        removeItems(start, count);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    /** Replaces the item at position with item. */
    public void updateItem(int position, UniversalRvData item) {
        // A position outside the list is ignored and nothing is notified.
        if (position < 0 || position >= items.size()) return;
        items.set(position, item);
        notifyItemChanged(position);
    }

    /** Re-binds the row at position with payload. */
    public void updateItem(int position, Object payload) {
        // The payload reaches onBindViewHolder with payloads, and the held item stays as it is.
        notifyItemChanged(position, payload);
    }

    /** Re-binds the row that shows item, if the list holds it. */
    public void updateItem(UniversalRvData item) {
        // indexOf compares by equals and stops at the first match, so only that one row is
        // redrawn.
        int position = items.indexOf(item);
        if (position >= 0) notifyItemChanged(position);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void refreshItemRange(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    public void refreshItems(int start, int count) {
        refreshItemRange(start, count);
    }

    public static void appendItems(HelperAdapter adapter, List<? extends UniversalRvData> list) {
        adapter.appendItems(list);
    }

    public static void appendData(HelperAdapter adapter, List<? extends UniversalRvData> list) {
        adapter.appendItems(list);
    }

    public static void addData(HelperAdapter adapter, List<? extends UniversalRvData> list) {
        adapter.appendItems(list);
    }

    public static void addItems(HelperAdapter adapter, List<? extends UniversalRvData> list) {
        adapter.appendItems(list);
    }

    public static void addItem(HelperAdapter adapter, UniversalRvData item) {
        adapter.addItem(item);
    }

    public void submitItems(List<? extends UniversalRvData> list, boolean animateChanges) {
        setItems(list, animateChanges);
    }

    public UniversalRvData getItemAt(int position) {
        return getItem(position);
    }
}
