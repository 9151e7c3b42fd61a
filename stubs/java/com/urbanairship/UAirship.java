// Stand-in for com.urbanairship.UAirship (push service SDK, not served here): plain, no push.
// shared() gives one instance whose named user keeps its id in memory; getPackageManager() is the
// running application's package manager.
package com.urbanairship;

import android.app.Application;
import android.content.pm.PackageManager;

public class UAirship {
    private static UAirship sShared;

    private final NamedUser namedUser = new NamedUser();

    public static synchronized UAirship shared() {
        if (sShared == null) {
            sShared = new UAirship();
        }
        return sShared;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public static PackageManager getPackageManager() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getPackageManager();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
