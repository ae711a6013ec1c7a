package com.raldera.shop.utils

import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse's image engine. Picking goes through the system picker, which draws its own thumbnails, so
 * ImageEngine has nothing to implement.
 */
class GlideEngine : ImageEngine
