// Stand-in for the ad SDK's RewardItem: the amount and type of a reward.
package reward;

public interface RewardAmount {
    int getAmount();

    String getType();
}
