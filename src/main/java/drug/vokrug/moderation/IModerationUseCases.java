/*
 * Declares the moderation operations plus integer reason codes; interface fields are implicitly
 * public static final, so each code is a compile-time constant.
 */
package drug.vokrug.moderation;

public interface IModerationUseCases {
    boolean showModeration();
    void agree(Runnable onRemove);
    

    boolean isSuggestionReceived();

    final int REASON_OK = 0;
    final int REASON_DISABLED = 10;
    final int REASON_WRONG_PRIVILEGIES = 11;
    final int REASON_BAD_MODER = 12;
    final int REASON_TIME_OUT = 13;
    final int REASON_UNAVAILABLE = 14;
    final int REASON_EMPTY_RESPONSE = -2;
}
