package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's IjkTimedText (not served): a subtitle line. The stand-in player has no
 * subtitles, so none is ever made.
 */
public final class IjkTimedText {
}
