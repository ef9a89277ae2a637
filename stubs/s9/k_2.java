// Stand-in for Firebase Installations' token result under its shortened name (not served): a() is the token.
package s9;

public abstract class k_2 {
    public abstract String a();
}
