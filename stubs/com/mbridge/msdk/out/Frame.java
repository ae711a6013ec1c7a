/**
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry serves; an ad network is not rebuilt: a
 * group of ads (the stand-in loads none).
 */
package com.mbridge.msdk.out;

public class Frame {
}
