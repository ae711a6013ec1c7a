/** Stand-in for the uni-app runtime (DCloud), a host program no registry serves: the instance a module runs in. */
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    /** The host activity. */
    public Context getContext() {
        return context;
    }
}
