package cj.mobile.net;

/** Tells a waterfall whether the network it asked failed (try the next entry) or loaded (adver names it). */
public interface AdLoadListener {
    void onAdFailed();

    /**
     * adver is the network's short name: bd, csj, gdt or ks.
     */
    void onAdLoaded(String adver);
}
