// Stand-in for the Tasks API's OnCanceledListener (play-services-tasks is not here).
package c7;

public interface c_2 {
    void a();
}
