// Stand-in for the app's rewarded-interstitial loader (ad SDK wrapper, not rebuilt): the reward listener it holds.
package rewardedinterstitial

import rewarded.RewardedAdLoader

class RewardedInterstitialLoader(@JvmField val rewardListener: RewardedAdLoader.RewardListener)
