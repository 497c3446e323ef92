/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package drug.vokrug.video.domain;

public class StreamGift_$$ExternalSynthetic0 {}
