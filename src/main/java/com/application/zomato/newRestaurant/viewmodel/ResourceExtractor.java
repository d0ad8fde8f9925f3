/*
 * Maps a Resource to one field of its payload, choosing the mapping by the constructor int. Type 0
 * returns the tabs metadata of a successful MasterApiResponseData. Any other type returns the
 * event duration of a successful TriviaLobbyEventTimelineResponse. In both cases a missing or
 * unsuccessful result maps to null.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;

import com.library.zomato.ordering.data.MasterApiResponseData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel;
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse;

public final class ResourceExtractor implements Function {
    // Selects which mapping this instance performs.
    public final int type;

    public ResourceExtractor(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        Object result = null;
        switch (this.type) {
            case 0:
                Resource resource = (Resource) obj;
                // A null resource is tolerated in this branch; any status but SUCCESS, or null
                // data, returns null.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData2 = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData2 != null) {
                        result = masterApiResponseData2.getTabsMetadata();
                    }
                }
                return result;
            default:
                Resource resource2 = (Resource) obj;
                int triviaLobbyViewModelDefaultInt = TriviaLobbyViewModel.DEFAULT_INT;
                // Any status other than SUCCESS returns null before the data is inspected.
                if (resource2.status != Resource.Status.SUCCESS) {
                    return null;
                }
                Object data = resource2.data;
                // The instanceof test makes a payload of another type, or null, give a null result
                // instead of throwing.
                TriviaLobbyEventTimelineResponse triviaLobbyEventTimelineResponse = data instanceof TriviaLobbyEventTimelineResponse ? (TriviaLobbyEventTimelineResponse) data : null;
                if (triviaLobbyEventTimelineResponse != null) {
                    result = triviaLobbyEventTimelineResponse.getEventDuration();
                }
                return result;
        }
    }
}
