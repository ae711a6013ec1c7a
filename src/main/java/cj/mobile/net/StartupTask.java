package cj.mobile.net;

/**
 * Joins the key and secret, which SegmentLists hands out in pieces, into the session token that ApiClient sends
 * in its "token" header.
 */
public class StartupTask implements Runnable {
    public final SegmentLists segments;

    public StartupTask(SegmentLists segments) {
        this.segments = segments;
    }

    @Override
    public void run() {
        // The A segments all come first, joined with no separator: ["a","b"] and ["c"] give "abc".
        Config.sessionToken = String.join("", segments.getSegmentsA()) + String.join("", segments.getSegmentsB());
    }
}
