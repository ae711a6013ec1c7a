/**
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry serves; an ad network is not rebuilt:
 * property keys.
 */
package com.mbridge.msdk;

public class MBridgeConstans {
    public static final String PLACEMENT_ID = "placement_id";
}
