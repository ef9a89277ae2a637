// Stand-in for Play Core's InstallStateUpdatedListener (shortened name j8.b_2): receives each
// InstallState of an update download.
package j8;

public interface b_2 {
    void a(Object state);
}
