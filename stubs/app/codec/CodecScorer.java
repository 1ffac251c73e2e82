package app.codec;

/**
 * Stand-in for the player library's codec score provider: a higher score ranks a codec first.
 */
public interface CodecScorer {
    int score(Object codecInfo);
}
