// Stand-in for the crash reporter's proxy that holds the native component once it is available.
package crash;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>(null);
}
