/*
 * Holds one process-wide consent state object whose public fields the consent listeners read and
 * replace, plus a static host activity.
 */
package consent;

import android.app.Activity;

import consent2.ConsentForm;
import consent2.ConsentInfo;

/** The consent state of the app: the consent information, the loaded form and who hears of them. */
public class ConsentManager {
    private static volatile ConsentManager instance;
    public static Activity hostActivity;

    public ConsentInfo consentInformation;
    public ConsentForm consentForm;
    public FormCallback formCallback;
    public ConsentForm.DismissedListener formListener;
    public ConsentListener listener;

    /**
     * Uses double-checked locking through a local copy. The volatile field is read once on the
     * fast path and rechecked under the lock, so only one instance is ever stored.
     */
    public static ConsentManager getInstance() {
        ConsentManager current = instance;
        if (current == null) {
            synchronized (ConsentManager.class) {
                current = instance;
                if (current == null) {
                    current = new ConsentManager();
                    instance = current;
                }
            }
        }
        return current;
    }
}
