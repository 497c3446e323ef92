/*
 * A shared body with no content and a reported length of zero. Any two instances compare equal and
 * share one fixed hash, so the EMPTY singleton and a new instance are interchangeable.
 */
package app.content;

import io.ktor.http.content.OutgoingContent.NoContent;

public final class EmptyContent extends NoContent {
    public static final EmptyContent EMPTY = new EmptyContent();

    @Override // io.ktor.http.content.OutgoingContent.NoContent
    public final Long getContentLength() {
        return 0L;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EmptyContent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1450860306;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptyContent";
    }
}
