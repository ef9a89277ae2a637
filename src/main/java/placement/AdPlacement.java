package placement;

import params.AdUnitParams;

/** Another name of adposition.AdPosition: the key of a placement's ad order. */
public class AdPlacement extends AdUnitParams {
    public AdPlacement(String positionKey) {
        super(positionKey);
    }
}
