// Stand-in for Firebase encoders' JSON data encoder under its shortened name (not served).
package l9;

public final class a_2 {
}
