// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served): the fetch state kept in
// preferences, written under frcInfoLock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences metadata) {
        this.frcMetadata = metadata;
    }
}
