// Stand-in for the Play services helper that names the package holding the app's resources
// (play-services-basement is not here): the app's own package.
package measurement;

import android.content.Context;

public final class ResourcePackages {
    private ResourcePackages() {
    }

    public static String resolvePackageName(Context context) {
        return context.getPackageName();
    }
}
