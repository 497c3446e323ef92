/*
 * Pairs a URL template with a starting sequence number for one channel's source.
 */
package zennonia.services.downloaders;

public class Source {
    private int lastSeqNo;
    public final String templateUrl;

    public Source(String templateUrl, int seqNo) {
        this.templateUrl = templateUrl;
        this.lastSeqNo = seqNo;
    }
}
