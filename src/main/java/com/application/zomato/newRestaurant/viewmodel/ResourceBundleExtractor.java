/*
 * Picks one of four extractions from the type field. Type 0 returns the navigation actions of a
 * successful MasterApiResponseData. Type 1 returns the bottom button of a successful
 * HomeListGenericResponse. Type 2 returns the successful payload as a TriviaBaseResponseModel. Any
 * other type maps a LoadState to a Boolean. The class also implements HomeViewPager.Listener, so
 * one instance can be handed over wherever that listener type is expected.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;

import com.library.zomato.ordering.data.MasterApiResponseData;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel;
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel;

/**
 * Several unrelated mappings share this class, keyed by the int given at construction.
 */
public final class ResourceBundleExtractor implements Function, HomeViewPager.Listener {
    // Selects which mapping this instance performs.
    public final int type;

    public ResourceBundleExtractor(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        boolean isLoading = true;
        Object result = null;
        switch (this.type) {
            case 0:
                Resource resource = (Resource) obj;
                // Both a null resource and a non-SUCCESS status fall through with the result still
                // null.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData != null) {
                        result = masterApiResponseData.getNavigationActions();
                    }
                }
                return result;
            case 1:
                Resource resource2 = (Resource) obj;
                // The resource must be non-null here. Any status except SUCCESS returns null
                // immediately.
                switch (resource2.status) {
                    case SUCCESS:
                        HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource2.data;
                        if (homeListGenericResponse != null) {
                            result = homeListGenericResponse.getBottomButton();
                        }
                        return result;
                    default:
                        return null;
                }
            case 2:
                Resource resource3 = (Resource) obj;
                int triviaQuizViewModelStaticFlag = TriviaQuizViewModel.STATIC_FLAG;
                // On SUCCESS the data is cast directly, so a payload of another type throws
                // ClassCastException instead of returning null. Non-SUCCESS statuses give null.
                return resource3.status != Resource.Status.SUCCESS ? null : (TriviaBaseResponseModel) resource3.data;
            default:
                LoadState loadState = (LoadState) obj;
                // isLoading is cleared for every state except LOADING. Example: LOADING gives
                // true, while FAILED gives false.
                if (loadState != LoadState.LOADING) {
                    isLoading = false;
                }
                return Boolean.valueOf(isLoading);
        }
    }
}
