// Stand-in for the ad SDK's internal service registry: the current intent launcher and activity
// starter.
package adservices;

import adlauncher.IntentLauncher;
import adutil.ActivityStarter;

public class AdServices {
    public static final AdServices current = new AdServices();
    public final IntentLauncher intentLauncher = new IntentLauncher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
