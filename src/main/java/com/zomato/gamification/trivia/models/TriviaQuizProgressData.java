package com.zomato.gamification.trivia.models;

/** The progress of a trivia quiz's video: its config and whether the low-internet message is due. */
public class TriviaQuizProgressData {

    /** The video's config; its low-internet message shows when the video stalls. */
    public static class VideoConfig {
        private Object lowInternetConfig;

        public Object getLowInternetConfig() {
            return lowInternetConfig;
        }
    }

    private VideoConfig videoConfig;
    private boolean shouldShowLowInternetConfig;

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public boolean getShouldShowLowInternetConfig() {
        return shouldShowLowInternetConfig;
    }

    public void setShouldShowLowInternetConfig(boolean shouldShowLowInternetConfig) {
        this.shouldShowLowInternetConfig = shouldShowLowInternetConfig;
    }
}
