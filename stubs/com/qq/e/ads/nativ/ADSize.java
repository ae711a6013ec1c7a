/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: the
 * requested express size in dp (FULL_WIDTH / AUTO_HEIGHT).
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1, AUTO_HEIGHT = -2;
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
