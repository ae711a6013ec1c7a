package com.fn.sdk.api.flow.model;

import android.view.View;

/**
 * One loaded feed ad: the FN channel it came from (1 GDT, 4 Mintegral, 5 Sigmob, 8 Baidu) and its view.
 */
public class FnFlowData {
    public final int type;
    private View views;

    /**
     * The view stays null until setViews is called, and getViews returns null before then.
     */
    public FnFlowData(int type) {
        this.type = type;
    }

    public View getViews() {
        return views;
    }

    public void setViews(View views) {
        this.views = views;
    }
}
