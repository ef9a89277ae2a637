package adposition;

/** Where an ad is placed; its key picks the ad order in the app config and goes to the loader as ad_position_key. */
public class AdPosition {
    public final String positionKey;

    public AdPosition(String positionKey) {
        this.positionKey = positionKey;
    }
}
