// Stand-in for the app's rewarded-ad loader (ad SDK wrapper, not rebuilt): the reward listener it holds.
package rewarded

class RewardedAdLoader(@JvmField val rewardListener: RewardListener) {
    fun interface RewardListener {
        fun onUserEarnedReward()
    }
}
