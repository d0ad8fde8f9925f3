/*
 * Maps one LiveData value to another, with the type chosen at construction picking the conversion:
 * tab data to its navigation header's right buttons, a value passed through unchanged, a Resource
 * to its page config, a Resource to a curated listing, or a Resource to a tokenisation state. Each
 * branch casts its input first, so a value of the wrong class throws ClassCastException. Missing
 * nested data gives null, an empty list or an error state rather than an exception.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse;
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator;
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData;
import com.zomato.commons.network.Resource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import payments.zomato.paymentkit.tokenisation.FullPageOptInData;
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel;

public final class MultiResourceMapper implements Function {
    // Selects which of the shared mapping bodies this instance runs.
    public final int type;

    public MultiResourceMapper(int type) {
        this.type = type;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Returned by types 2 and 3 when the resource's status or data rules out a real result.
        Object result = null;
        switch (this.type) {
            case 0:
                // Gives null when the tab has no navigation header, instead of failing on the
                // nested call.
                NavigationHeaderData headerData = ((TabData2) obj).getNavigationHeaderData();
                if (headerData != null) {
                    return headerData.getRightButtons();
                }
                return null;
            case 1:
                // Type 1 returns its input unchanged; the constant read has no effect on the
                // result.
                Void v = (Void) obj;
                int fullScreenVideoPlayer1PageVMDefaultValue = FullScreenVideoPlayer1PageVM.DEFAULT_VALUE;
                return v;
            case 2:
                Resource resource = (Resource) obj;
                // Only SUCCESS with non-null data yields the page config; any other status, or
                // SUCCESS with null data, falls through and returns null.
                switch (resource.status) {
                    case SUCCESS:
                        HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                        if (homeListGenericResponse != null) {
                            result = homeListGenericResponse.getPageConfig();
                        }
                        break;
                    default:
                        break;
                }
                return result;
            case 3:
                Resource resource2 = (Resource) obj;
                // A non-success resource returns null, while success with null data returns the
                // empty list, so the two cases give different results to the observer.
                if (resource2.status == Resource.Status.SUCCESS) {
                    GenericListingCurator genericListingCurator = new GenericListingCurator();
                    EmptyList list = EmptyList.INSTANCE;
                    GenericListingResponse genericListingResponse = (GenericListingResponse) resource2.data;
                    if (genericListingResponse != null) {
                        // The curator is given null as its second argument, so only the response
                        // shapes the curated list.
                        return genericListingCurator.curate(genericListingResponse, null);
                    }
                    return list;
                }
                return result;
            default:
                Resource resource3 = (Resource) obj;
                // Branches on the status ordinal: 0 gives SuccessState when data is present and
                // ErrorState with the resource message when it is null, 1 gives ErrorState, 2
                // gives EmptyState. Any other ordinal throws NoWhenBranchMatchedException, so a
                // new status constant added to the enum would throw here.
                int ordinal = resource3.status.ordinal();
                if (ordinal == 0) {
                    FullPageOptInData fullPageOptInData = (FullPageOptInData) resource3.data;
                    if (fullPageOptInData != null) {
                        return new TokenisationViewModel.TokenisationState.SuccessState(fullPageOptInData);
                    }
                    return new TokenisationViewModel.TokenisationState.ErrorState(resource3.message);
                } else if (ordinal == 1) {
                    return new TokenisationViewModel.TokenisationState.ErrorState(resource3.message);
                } else {
                    if (ordinal == 2) {
                        return TokenisationViewModel.TokenisationState.EmptyState.INSTANCE;
                    }
                    throw new NoWhenBranchMatchedException();
                }
        }
    }
}
