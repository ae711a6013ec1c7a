/**
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry serves; an ad network is not rebuilt:
 * preload records the requests it is given.
 */
package com.mbridge.msdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MBridgeSDK {
    final List<Map<String, Object>> preloads = new ArrayList<>();

    public void preload(Map<String, Object> properties) { preloads.add(properties); }
}
