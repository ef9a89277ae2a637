// Stand-in for the consent SDK's ConsentRequestParameters; a_2 is its builder and a its
// under-age-of-consent flag.
package m8;

public class d_2 {
    public final boolean tagForUnderAgeOfConsent;

    public d_2(a_2 builder) {
        this.tagForUnderAgeOfConsent = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
