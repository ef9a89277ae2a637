/*
 * Adds nothing to AdPosition; the constructor only passes the key up.
 */
package params;

import adposition.AdPosition;

/** Another name of adposition.AdPosition. */
public class AdUnitParams extends AdPosition {
    public AdUnitParams(String positionKey) {
        super(positionKey);
    }
}
