// Stand-in for Firebase Remote Config's component registrar (not served). There is no remote
// config component here, so the factory gives none.
package com.google.firebase.remoteconfig;

import app.components.ComponentContainer;
import app.components.Qualified;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    public static Object a(Qualified executor, ComponentContainer container) {
        return null;
    }
}
