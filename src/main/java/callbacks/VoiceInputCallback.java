package callbacks;

/**
 * Marks the word-selection screen, which hands itself to its word lists.
 */
public interface VoiceInputCallback {
}
