/*
 * Static entry points, most of them named after ExoPlayer Player.Listener callbacks, each taking a
 * BaseSnippetInteractionProvider plus that event's arguments. Every body is empty, so each call
 * has no effect and returns Unit, and neither the provider nor the arguments are ever read.
 * @JvmStatic compiles each one into a static method, so Java code can call
 * PlayerListenerForwarder.onIsPlayingChanged(...) directly instead of going through INSTANCE.
 */
package com.library.zomato.ordering.home

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.Tracks

/**
 * The suppression silences the inspection that would flag every empty body below.
 */
@Suppress("EmptyMethod")
object PlayerListenerForwarder {
    /**
     * Primitive arguments such as repeatMode, positionMs or shuffleModeEnabled cannot be null and
     * are ignored, so any value is accepted.
     */
    @JvmStatic fun onRepeatModeChanged(provider: BaseSnippetInteractionProvider, repeatMode: Int) {}
    @JvmStatic fun onSeekPositionChanged(provider: BaseSnippetInteractionProvider, positionMs: Long) {}
    @JvmStatic fun onContentPositionChanged(provider: BaseSnippetInteractionProvider, contentPositionMs: Long) {}
    @JvmStatic fun onShuffleChanged(provider: BaseSnippetInteractionProvider, shuffleModeEnabled: Boolean) {}
    @JvmStatic fun onLoadingChanged(provider: BaseSnippetInteractionProvider, isLoading: Boolean) {}
    @JvmStatic fun onPlayerStatusChanged(provider: BaseSnippetInteractionProvider, playWhenReady: Int, playbackState: Int) {}
    /**
     * Non-null object parameters such as timeline still get Kotlin's entry null checks, so a Java
     * caller passing null here throws even though the body is empty.
     */
    @JvmStatic fun onTimelineChanged(provider: BaseSnippetInteractionProvider, timeline: Timeline, reason: Int) {}
    @JvmStatic fun onTrackSelectionParametersChanged(provider: BaseSnippetInteractionProvider, parameters: TrackSelectionParameters) {}
    @JvmStatic fun onTracksChanged(provider: BaseSnippetInteractionProvider, trackInfo: Tracks) {}
    @JvmStatic fun onVideoSizeChanged(provider: BaseSnippetInteractionProvider, videoSize: com.google.android.exoplayer2.video.VideoSize) {}
    @JvmStatic fun onVolumeChanged(provider: BaseSnippetInteractionProvider, volume: Float) {}
    @JvmStatic fun onAudioAttributesChanged(provider: BaseSnippetInteractionProvider, audioAttributes: AudioAttributes) {}
    @JvmStatic fun onAudioSessionChanged(provider: BaseSnippetInteractionProvider, audioSessionId: Int) {}
    @JvmStatic fun onAvailableCommandsChanged(provider: BaseSnippetInteractionProvider, playerCommands: Player.Commands) {}
    @JvmStatic fun onCuesChanged(provider: BaseSnippetInteractionProvider, cueGroup: com.google.android.exoplayer2.text.CueGroup) {}
    @Deprecated("Deprecated in Java")
    @JvmStatic fun onCuesListChanged(provider: BaseSnippetInteractionProvider, cues: List<*>) {}
    @JvmStatic fun onDeviceInfoChanged(provider: BaseSnippetInteractionProvider, deviceInfo: com.google.android.exoplayer2.DeviceInfo) {}
    /**
     * Both volume and muted are ignored, so no range check is made on volume.
     */
    @JvmStatic fun onDeviceVolumeChanged(provider: BaseSnippetInteractionProvider, volume: Int, muted: Boolean) {}
    /**
     * player is nullable, so a null player passes without the entry check that events, a non-null
     * parameter, still gets.
     */
    @JvmStatic fun onEventsChanged(provider: BaseSnippetInteractionProvider, player: Player?, events: Player.Events) {}
    @JvmStatic fun onIsLoadingChanged(provider: BaseSnippetInteractionProvider, isLoading: Boolean) {}
    @JvmStatic fun onIsPlayingChanged(provider: BaseSnippetInteractionProvider, isPlaying: Boolean) {}
    @Deprecated("Deprecated in Java")
    @JvmStatic fun onPlayingChangedLegacy(provider: BaseSnippetInteractionProvider, isPlaying: Boolean) {}
    @JvmStatic fun onMaxSeekToPreviousPositionChanged(provider: BaseSnippetInteractionProvider, maxSeekToPreviousPositionMs: Long) {}
    /**
     * mediaItem may be null, and so may error in onPlayerErrorChanged, while onPlayerError
     * requires a non-null error.
     */
    @JvmStatic fun onMediaItemTransition(provider: BaseSnippetInteractionProvider, mediaItem: MediaItem?, reason: Int) {}
    @JvmStatic fun onMediaMetadataChanged(provider: BaseSnippetInteractionProvider, mediaMetadata: MediaMetadata) {}
    @JvmStatic fun onMetadataChanged(provider: BaseSnippetInteractionProvider, metadata: Metadata) {}
    @JvmStatic fun onPlayWhenReadyChangedReason(provider: BaseSnippetInteractionProvider, playWhenReady: Boolean, reason: Int) {}
    @JvmStatic fun onPlaybackParametersChanged(provider: BaseSnippetInteractionProvider, playbackParameters: PlaybackParameters) {}
    @JvmStatic fun onPlaybackStateChanged(provider: BaseSnippetInteractionProvider, playbackState: Int) {}
    @JvmStatic fun onPlaybackSuppressionChanged(provider: BaseSnippetInteractionProvider, playbackSuppressionReason: Int) {}
    @JvmStatic fun onPlayerError(provider: BaseSnippetInteractionProvider, error: PlaybackException) {}
    @JvmStatic fun onPlayerErrorChanged(provider: BaseSnippetInteractionProvider, error: PlaybackException?) {}
    @Deprecated("Deprecated in Java")
    @JvmStatic fun onPlayerStateLegacy(provider: BaseSnippetInteractionProvider, playWhenReady: Boolean, playbackState: Int) {}
    @JvmStatic fun onPlaylistMetadataChanged(provider: BaseSnippetInteractionProvider, mediaMetadata: MediaMetadata) {}
    @Deprecated("Deprecated in Java")
    @JvmStatic fun onPositionDiscontinuityLegacy(provider: BaseSnippetInteractionProvider, reason: Int) {}
    /**
     * Takes the old and new positions plus the reason, next to the legacy overload above that
     * takes only the reason; neither does anything.
     */
    @JvmStatic fun onPositionDiscontinuity(provider: BaseSnippetInteractionProvider, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
    /**
     * Takes no event arguments, only the provider, which is ignored.
     */
    @JvmStatic fun onRenderedFirstFrame(provider: BaseSnippetInteractionProvider) {}
}
