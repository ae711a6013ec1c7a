package com.fn.sdk.library;

/**
 * Runs a load's configs as SingleAdRequestBuilder does, all at once.
 */
public class ListAdRequestBuilder extends SingleAdRequestBuilder {
    public static ListAdRequestBuilder getInstance() {
        return new ListAdRequestBuilder();
    }

    @Override
    public int batchSize() {
        // All configs form one batch, so the callback fails only after every one has.
        return adConfigs.size();
    }
}
