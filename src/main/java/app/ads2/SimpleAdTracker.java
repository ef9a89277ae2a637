/*
 * Abstract AdTracker subtype that declares no members of its own.
 */
package app.ads2;

public abstract class SimpleAdTracker extends AdTracker {
}
