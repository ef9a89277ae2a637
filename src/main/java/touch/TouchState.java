package touch;

/** What the last touch on the blur circle did: moving it (active), pinching (scaling), a change (adjusted). */
public class TouchState {
    public boolean active;
    public int scaling;
    public boolean adjusted;
}
