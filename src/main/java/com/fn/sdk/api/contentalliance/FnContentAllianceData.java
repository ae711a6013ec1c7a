package com.fn.sdk.api.contentalliance;

/**
 * Content-alliance feed data and its items, as ContentAllianceListener names them. Nothing in the tree loads or
 * reads any.
 */
public class FnContentAllianceData {
    /**
     * An empty item type with no fields.
     */
    public static class ContentItem {
    }
}
