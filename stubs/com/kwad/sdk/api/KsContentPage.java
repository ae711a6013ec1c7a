/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: the
 * content (short video) page, here a fragment showing a grey box reading "广告" and its title; no video is fetched.
 */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final long posId;

    KsContentPage(long posId) { this.posId = posId; }

    public Fragment getFragment() {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putLong("posId", posId);
        fragment.setArguments(args);
        return fragment;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView box = new TextView(inflater.getContext());
            box.setText("广告\nKuaishou " + requireArguments().getLong("posId"));
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            return box;
        }
    }
}
