package com.fn.sdk.library;

/**
 * Runs a load's configs as SingleAdRequestBuilder does, the strategy's execNum at a time.
 */
public class GroupAdRequestBuilder extends SingleAdRequestBuilder {
    public static GroupAdRequestBuilder getInstance() {
        return new GroupAdRequestBuilder();
    }

    @Override
    public int batchSize() {
        // Needs strategy set before start. Below 1, no config starts.
        return strategy.getExecNum();
    }
}
