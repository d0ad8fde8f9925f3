/*
 * Recycler adapter for the place-search list. The constructor resets the items so the list starts
 * with a single current-location row. createViewHolder maps type 101 to a predicted-location row
 * and 11 to the current-location row. Each row is inflated, given the same side padding and bound
 * to a fresh view model whose click listener points back at this adapter, and the listeners reach
 * the screen through the listener field.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ItemPredictedLocationBinding;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.databinding.ItemCurrentLocationBinding;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItemVM;
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

public final class SearchPlaceAdapter extends RecyclerViewAdapter<RecyclerItem> {
    
    public final SearchPlaceListener listener;

    /**
     * Has no methods; CurrentLocationClickListener casts it to SearchPlaceListenerImpl to reach
     * the view model.
     */
    public interface SearchPlaceListener {
    }

    public SearchPlaceAdapter(SearchPlaceListener listener) {
        this.listener = listener;
        // Clearing first puts the current-location row at position 0, whatever the base class
        // already held in items.
        items.clear();

        CurrentLocationItem currentLocationItem = new CurrentLocationItem(ResourceUtils.getString(R.string.app_use_my_current_location));
        items.add(currentLocationItem);
    }

    @Override
    public final BindingViewHolder createViewHolder(RecyclerView parent, int type) {
        switch (type) {
            case 101: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_predicted_location, parent, false);
                // Only the left and right padding are set; top and bottom are forced to 0.
                itemView.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0,
                        ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0);
                final PredictedLocationItemVM viewmodel = new PredictedLocationItemVM();
                viewmodel.clickListener = new PredictedLocationClickListener(this, viewmodel);
                viewmodel.notifyPropertyChanged(94);
                ItemPredictedLocationBinding binding = ItemPredictedLocationBinding.bind(itemView);
                binding.setViewModel(viewmodel);
                return new BindingViewHolder<>(binding, viewmodel);
            }
            case 11: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_current_location, parent, false);
                itemView.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0,
                        ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0);
                // This view model takes its click listener in the constructor, while the predicted
                // row's listener is assigned after construction.
                CurrentLocationItemVM curr = new CurrentLocationItemVM(new CurrentLocationClickListener(this));
                ItemCurrentLocationBinding binding = ItemCurrentLocationBinding.bind(itemView);
                binding.setViewModel(curr);
                return new BindingViewHolder<>(binding, curr);
            }
        }
        // Any other type yields null, so only items whose getType returns 101 or 11 can be shown.
        return null;
    }
}
