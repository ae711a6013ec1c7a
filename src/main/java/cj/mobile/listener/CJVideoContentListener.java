package cj.mobile.listener;

import androidx.fragment.app.Fragment;

/**
 * Content page result: a Fragment, or an error code.
 */
public interface CJVideoContentListener {
    /** The content page, to be added to the caller's layout. */
    void onLoad(Fragment fragment);

    /**
     * CJ-10004 means the network gave no content page.
     */
    void onError(String code, String message);
}
