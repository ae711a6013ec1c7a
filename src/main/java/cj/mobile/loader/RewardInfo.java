package cj.mobile.loader;

/** Who gets the reward of a "sup" ad; with rewarded set, the reward is posted when the ad shows. */
public class RewardInfo {
    public String rewardId;
    public String userId;
    public boolean rewarded;

    /**
     * Reads the field directly, so a null info throws.
     */
    public static boolean shouldRewardOnShow(RewardInfo info) {
        return info.rewarded;
    }

    /**
     * The user whose reward is credited.
     */
    public static String getUserId(RewardInfo info) {
        return info.userId;
    }
}
