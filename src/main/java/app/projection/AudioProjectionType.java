package app.projection;

/**
 * What a playback-audio capture (or the game panel's foreground notification) is for: the panel
 * itself, the sound visualiser, or haptic feedback driven by the game's audio. Passed as the
 * "type" extra to AudioProjectionService and used for its notification text.
 */
public enum AudioProjectionType {
    GAME_PANEL,
    AUDIO_PROJECTION_SOUNDVIZ,
    AUDIO_PROJECTION_HAPTIC
}
