/*
 * Filter choices that travel to the chooser as an ordinal and are handed on to its list fragments.
 */
package drug.vokrug.activity.share;

public enum DestinationChooser$Filter {
    ALL,
    NO_CHATS,
    NO_SYS_USER,
    NO_CHATS_AND_SYS_USER;
}
