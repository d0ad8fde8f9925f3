/*
 * Extends the profile list adapter with holder creation for four extra view-type codes: 500, 501,
 * 505 and 600. Any other code is sent to ProfileRecyclerViewAdapter. Three of the custom branches
 * inflate a layout, create a fresh view model, attach it to the binding and return a holder
 * carrying both, so the holder's view model is the one the layout is bound to. Code 501 is built
 * by NitroHeaderViewHolder. The constructor's rvItem is reached as this.rvItem and, for the photo
 * row, becomes the listener when it implements FeedPhotoListener.
 */
package com.application.zomato.user.expertDetail.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.camera.core.Mp3ExtractorsFactory;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.LayoutPhotoRowBinding;
import com.application.zomato.user.expertDetail.viewHolder.PhotoRowViewHolder;
import com.application.zomato.user.expertDetail.viewHolder.UserSnippetViewHolder;
import com.application.zomato.user.expertDetail.viewModel.ExpertPhotoViewModel;
import com.application.zomato.user.profile.recyclerView.ProfileRecyclerViewAdapter;
import com.library.zomato.ordering.databinding.PaymentPageHeaderLayoutBinding;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PaymentPageHeaderItem;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.PaymentPageHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedPhotoListener;
import com.zomato.ui.android.databinding.LayoutUserSnippetBinding;
import com.zomato.ui.android.mvvm.recyclerview.RvItem;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.NitroHeaderViewHolder;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder;

public final class ExpertRecyclerViewFactory extends ProfileRecyclerViewAdapter {
    public ExpertRecyclerViewFactory(RvItem rvItem, int i) {
        super(rvItem, i);
    }

    // Creates holders for the expert-specific view types and defers all others to the parent.
    @Override
    public final BindingViewHolder createItemViewHolder(RecyclerView recyclerView, int i) {
        if (i == 500) {
            // The view is inflated with attachToRoot false so the RecyclerView adds it itself. A
            // bottom padding of nitro_side_padding is then applied to the row.
            View inflateRecyclerItem = Mp3ExtractorsFactory.inflateFromRecyclerView(recyclerView, R.layout.payment_page_header_layout, recyclerView, false);
            inflateRecyclerItem.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding));
            // Each holder gets its own PaymentPageHeaderViewModel over a new
            // PaymentPageHeaderItem. bind attaches to the view already inflated instead of
            // inflating a second time.
            PaymentPageHeaderViewModel headerViewModel = new PaymentPageHeaderViewModel(new PaymentPageHeaderItem());
            PaymentPageHeaderLayoutBinding bind = PaymentPageHeaderLayoutBinding.bind(inflateRecyclerItem);
            bind.setData(headerViewModel);
            return new BindingViewHolder<>(inflateRecyclerItem, bind, headerViewModel);
        } else if (i == 501) {
            return NitroHeaderViewHolder.create(recyclerView);
        } else {
            if (i == 505) {
                // If rvItem is not a FeedPhotoListener, the photo view model is built with a null
                // listener instead of failing.
                ExpertPhotoViewModel photoViewModel = this.rvItem instanceof FeedPhotoListener ? new ExpertPhotoViewModel((FeedPhotoListener) this.rvItem) : new ExpertPhotoViewModel(null);
                LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                LayoutPhotoRowBinding photoRowBinding = (LayoutPhotoRowBinding) DataBindingUtil.inflate(inflater, R.layout.layout_photo_row, recyclerView, false, null);
                photoRowBinding.setViewModel(photoViewModel);
                return new PhotoRowViewHolder(photoRowBinding, photoViewModel);
            }
            // Every code other than 500, 501, 505 and 600 reaches the parent here.
            if (i != 600) {
                return super.createItemViewHolder(recyclerView, i);
            }
            UserSnippetViewModel userSnippetViewModel = new UserSnippetViewModel();
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            // Unlike the photo row, the user snippet is inflated with a null parent, so the
            // RecyclerView's layout parameters are not applied during inflation.
            LayoutUserSnippetBinding userSnippetBinding = (LayoutUserSnippetBinding) DataBindingUtil.inflate(inflater, R.layout.layout_user_snippet, null, false, null);
            userSnippetBinding.setViewModel(userSnippetViewModel);
            return new UserSnippetViewHolder<>(userSnippetBinding, userSnippetViewModel);
        }
    }
}
