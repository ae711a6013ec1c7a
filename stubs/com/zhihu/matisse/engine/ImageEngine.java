/**
 * Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine), which no registry serves. The system picker
 * that replaces Matisse's own grid draws its thumbnails itself, so nothing calls an engine: no members.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
