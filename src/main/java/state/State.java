/*
 * Mutable holder for init options, a native style and a count.
 */
package state;

import adrequest.InitOptions;
import adunits.NativeStyle;

public final class State {

    public InitOptions collector;

    public NativeStyle sequence;

    public int count;
}
