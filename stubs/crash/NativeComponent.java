// Stand-in for the crash reporter's native component (Firebase Crashlytics NDK, not served).
package crash;

public interface NativeComponent {
}
