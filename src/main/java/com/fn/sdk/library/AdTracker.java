package com.fn.sdk.library;

/**
 * Follows one AdConfig of a load for its request builder (AdModuleLoader reports to it too): the first failure
 * reported lets the builder go on to the next configs, and a fill is let through only while the load still wants
 * one. The loaders pass the ids in different orders, so only the code and the error text are used.
 */
public class AdTracker {
    public final SingleAdRequestBuilder builder;
    public boolean done;

    public AdTracker(SingleAdRequestBuilder builder) {
        this.builder = builder;
    }

    /** The callers log the error themselves. noFill: true when the network answered (no ad, or no ad id). */
    public void reportError(String id1, String id2, String id3, String id4, int code, String error, boolean noFill) {
        // Only the first failure reaches the builder. Later failures, and any after a fill has
        // been checked, are dropped.
        if (done) return;
        done = true;
        builder.failed(code, error);
    }

    public boolean checkLoaded(String id1, String id2, String id3, String id4) {
        // Sets done even when the load wants no more ads, so a later error is ignored. The return
        // value says whether to deliver the fill.
        done = true;
        return builder.loaded();
    }

    public boolean reportLoaded(String id1, String id2, String id3, String id4) {
        return checkLoaded(id1, id2, id3, id4);
    }
}
