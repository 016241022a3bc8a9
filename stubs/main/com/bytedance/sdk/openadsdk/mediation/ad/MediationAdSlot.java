package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the ad SDK (openadsdk): the reward part of an ad request. */
public class MediationAdSlot {
    public int rewardAmount;
    public String rewardName;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
