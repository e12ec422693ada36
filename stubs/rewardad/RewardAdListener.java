// Stand-in for the Kwai ad SDK (not served here): the app-side reward-ad listener (package rewardad).
package rewardad;

public interface RewardAdListener {
    void onRewardEarned();

    void onAdPlayComplete();

    void onAdShow();
}
