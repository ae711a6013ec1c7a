/**
 * Stand-in for Matisse (com.zhihu.matisse.SelectionCreator), which no registry serves. The pick goes through
 * the system's ACTION_GET_CONTENT picker; the options of Matisse's own picker screen (countable, capture,
 * captureStrategy, restrictOrientation, thumbnailScale, imageEngine) have no screen to apply to and are
 * accepted as they are.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final String[] mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType t : types) mimeTypes[i++] = t.mime;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        if (maxSelectable > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Matisse.maxSelectable = maxSelectable;
        matisse.startForResult(intent, requestCode);
    }
}
