package cj.mobile.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call returns a new single-element list, so callers may change it freely.
 */
public class SegmentLists {
    public final List<String> getSegmentsA() {
        List<String> segments = new ArrayList<>();
        segments.add("KEY_PLACEHOLDER");
        return segments;
    }

    public final List<String> getSegmentsB() {
        List<String> segments = new ArrayList<>();
        segments.add("SECRET_PLACEHOLDER");
        return segments;
    }
}
