/*
 * Guide callbacks in which shown, dismiss and close each only require the owner to be non-null and
 * throw NullPointerException otherwise. The GuideView argument is never read.
 */
package app.upgrade;

import java.util.Objects;

import guide.GuideListener;
import guide.GuideView;

public final class UpgradeStateListener extends GuideListener {
    public final UpgradeBase owner;
    @Override
    public void onGuideShown(GuideView state) {
        Objects.requireNonNull(owner);
    }

    @Override
    public void onDismiss(GuideView state) {
        Objects.requireNonNull(owner);
    }

    @Override
    public void onClose(GuideView state) {
        Objects.requireNonNull(owner);
    }

    public UpgradeStateListener(UpgradeBase owner) {
        this.owner = owner;
    }
}
