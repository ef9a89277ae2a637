// Shortened name of a fragment transaction (the back-stack record) as the settings rows build it.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** Adds the fragment (op 1) under the tag, in the container or none (0). */
    public a_2 c(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
        return this;
    }

    public a_2 o(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int h() {
        return transaction.commitAllowingStateLoss();
    }
}
