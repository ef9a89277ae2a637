/*
 * A shared stateless function that logs its Boolean argument under CameraActivity.LOG_TAG after a
 * decoded prefix and returns null.
 */
package app.camera3;

import app.ads.AdConfig;
import function.OneArgFunction;
import logging.Logger;
import galdator.hd.camera.main.CameraActivity;

public final class BooleanLogger implements OneArgFunction {
    public static final BooleanLogger INSTANCE = new BooleanLogger();

    @Override // function.OneArgFunction
    public final Object invoke(Object obj) {
        // Any argument that is not a Boolean throws ClassCastException here; null passes and logs
        // as "null".
        Boolean bool = (Boolean) obj;
        Logger.debug(CameraActivity.LOG_TAG, AdConfig.decodeString("", "") + bool);
        return null;
    }
}
