// Stand-in for the Tasks API's Task (play-services-tasks is not here): p() tells whether it
// succeeded, l() gives the failure.
package c7;

public abstract class i_2 {
    public abstract boolean p();

    public abstract Exception l();
}
