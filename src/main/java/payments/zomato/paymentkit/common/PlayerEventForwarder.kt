/*
 * Collects no-op callbacks named after ExoPlayer player events, each taking a nullable
 * PaymentsSnippetInteractionProvider first and the event's own arguments after it. Every function
 * body is empty, so a call has no effect and returns Unit whatever it is passed, nulls included.
 * Each function carries @JvmStatic, so Java code can call it as a static method on
 * PlayerEventForwarder without going through INSTANCE. Nothing is stored, so the functions share
 * no state and need no call order.
 */
package payments.zomato.paymentkit.common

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
 * Empty default implementations of the player callbacks of [PaymentsSnippetInteractionProvider].
 * */
object PlayerEventForwarder {

    /**
     * Every parameter type in this object is nullable, so a Java caller can pass null for the
     * provider or the event data without tripping a Kotlin parameter null check.
     */
    @JvmStatic
    fun onMediaMetadataChanged(player: PaymentsSnippetInteractionProvider?, mediaMetadata: MediaMetadata?) {}

    @JvmStatic
    fun onRenderedFirstFrame(player: PaymentsSnippetInteractionProvider?) {}

    @JvmStatic
    fun onSeekBackIncrementChanged(player: PaymentsSnippetInteractionProvider?, seekBackIncrementMs: Long) {}

    @JvmStatic
    fun onSeekForwardIncrementChanged(player: PaymentsSnippetInteractionProvider?, seekForwardIncrementMs: Long) {}

    /**
     * The only callback that takes a Player alongside the provider; both, and the Player.Events
     * set, may be null.
     */
    @JvmStatic
    fun onEvents(player: PaymentsSnippetInteractionProvider?, wrappedPlayer: Player?, events: Player.Events?) {}

    /**
     * Takes the device volume as an Int plus a muted flag, unlike onVolumeChanged, which takes a
     * Float and no flag.
     */
    @JvmStatic
    fun onDeviceVolumeChanged(player: PaymentsSnippetInteractionProvider?, volume: Int, muted: Boolean) {}

    @JvmStatic
    fun onPlaylistMetadataChanged(player: PaymentsSnippetInteractionProvider?, mediaMetadata: MediaMetadata?) {}

    @JvmStatic
    fun onMaxSeekToPreviousPositionChanged(player: PaymentsSnippetInteractionProvider?, maxSeekToPreviousPositionMs: Long) {}

    /**
     * Given a distinct name so it does not clash with the onPositionDiscontinuity overload below;
     * reason stays a plain Int after the two PositionInfo values.
     */
    @JvmStatic
    fun onPositionDiscontinuityInfo(
        player: PaymentsSnippetInteractionProvider?,
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }

    @JvmStatic
    fun onMetadataChanged(player: PaymentsSnippetInteractionProvider?, metadata: Metadata?) {}

    @JvmStatic
    fun onTracksChanged(player: PaymentsSnippetInteractionProvider?, tracks: Tracks?) {}

    @JvmStatic
    fun onTimelineChanged(player: PaymentsSnippetInteractionProvider?, timeline: Timeline?, reason: Int) {}

    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onPlayerStateChangedLegacy(player: PaymentsSnippetInteractionProvider?, playWhenReady: Boolean, playbackState: Int) {}

    /**
     * The List<*> type accepts a list of any element type, whereas onCues takes a CueGroup.
     */
    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onCuesLegacy(player: PaymentsSnippetInteractionProvider?, cues: List<*>?) {}

    @JvmStatic
    fun onIsPlayingChanged(player: PaymentsSnippetInteractionProvider?, isPlaying: Boolean) {}

    @JvmStatic
    fun onRepeatModeChanged(player: PaymentsSnippetInteractionProvider?, repeatMode: Int) {}

    @JvmStatic
    fun onShuffleModeEnabledChanged(player: PaymentsSnippetInteractionProvider?, shuffleModeEnabled: Boolean) {}

    @JvmStatic
    fun onDeviceInfoChanged(player: PaymentsSnippetInteractionProvider?, deviceInfo: com.google.android.exoplayer2.DeviceInfo?) {}

    /**
     * playbackState is a raw Int with no range check, so any value is accepted.
     */
    @JvmStatic
    fun onPlaybackStateChanged(player: PaymentsSnippetInteractionProvider?, playbackState: Int) {}

    @JvmStatic
    fun onMediaItemTransition(player: PaymentsSnippetInteractionProvider?, mediaItem: MediaItem?, reason: Int) {}

    @JvmStatic
    fun onIsLoadingChanged(player: PaymentsSnippetInteractionProvider?, isLoading: Boolean) {}

    @JvmStatic
    fun onVideoSizeChanged(player: PaymentsSnippetInteractionProvider?, videoSize: com.google.android.exoplayer2.video.VideoSize?) {}

    @JvmStatic
    fun onAvailableCommandsChanged(player: PaymentsSnippetInteractionProvider?, availableCommands: Player.Commands?) {}

    /**
     * This overload takes an Int newPosition and differs from onPositionDiscontinuityInfo, which
     * takes old and new Player.PositionInfo positions.
     */
    @JvmStatic
    fun onPositionDiscontinuity(
        player: PaymentsSnippetInteractionProvider?,
        reason: Int,
        newPosition: Int
    ) {
    }

    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onPositionDiscontinuityLegacy(player: PaymentsSnippetInteractionProvider?, reason: Int) {}

    @JvmStatic
    fun onTrackSelectionParametersChanged(player: PaymentsSnippetInteractionProvider?, parameters: TrackSelectionParameters?) {}

    @JvmStatic
    fun onAudioSessionIdChanged(player: PaymentsSnippetInteractionProvider?, audioSessionId: Int) {}

    @JvmStatic
    fun onPlaybackSuppressionReasonChanged(player: PaymentsSnippetInteractionProvider?, playbackSuppressionReason: Int) {}

    @JvmStatic
    fun onPlayWhenReadyChanged(player: PaymentsSnippetInteractionProvider?, playWhenReady: Boolean, reason: Int) {}

    /**
     * Float volume with no muted flag, in contrast to onDeviceVolumeChanged.
     */
    @JvmStatic
    fun onVolumeChanged(player: PaymentsSnippetInteractionProvider?, volume: Float) {}

    /**
     * onLoadingChanged and onLoadingChangedLegacy share the same signature; only the second is
     * deprecated, and onIsLoadingChanged takes the same Boolean too.
     */
    @JvmStatic
    fun onLoadingChanged(player: PaymentsSnippetInteractionProvider?, isLoading: Boolean) {}
    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onLoadingChangedLegacy(player: PaymentsSnippetInteractionProvider?, isLoading: Boolean) {}
    @JvmStatic
    fun onAudioAttributesChanged(player: PaymentsSnippetInteractionProvider?, audioAttributes: AudioAttributes?) {}
    @JvmStatic
    fun onCues(player: PaymentsSnippetInteractionProvider?, cues: com.google.android.exoplayer2.text.CueGroup?) {}
    @JvmStatic
    fun onPlayerErrorChanged(player: PaymentsSnippetInteractionProvider?, error: PlaybackException?) {}
    /**
     * Separate from onPlayerErrorChanged even though both take a nullable PlaybackException.
     */
    @JvmStatic
    fun onPlayerError(player: PaymentsSnippetInteractionProvider?, error: PlaybackException?) {}
    /**
     * The parameter type is exoplayer2 PlaybackParameters.
     */
    @JvmStatic
    fun onPlaybackParametersChanged(player: PaymentsSnippetInteractionProvider?, playbackParameters: PlaybackParameters?) {}
}
