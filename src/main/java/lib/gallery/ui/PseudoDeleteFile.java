/*
 * Coroutine body that pseudoDeleteFile runs on the IO dispatcher: it adds the item's path to
 * MediaLoader's savedPaths and then stores the whole collection as one JSON array string under
 * quinaryKey through ConfigManager. create and invoke each build a fresh instance holding the same
 * MediaItem, and the body completes in one pass with no suspension points.
 */
package lib.gallery.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.MediaItem;

import logging.Logger;

import function.TwoArgFunction;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

import app.constants.StringTables;
import app.device.ConfigManager;
import app.media.MediaLoader;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Holds the MediaItem whose path gets recorded; the empty line table in the metadata matches a
 * body that never suspends.
 */
@DebugMetadata(c = "lib.gallery.ui.MediaSliderActivity$pseudoDeleteFile$1", f = "MediaSliderActivity.kt", l = {}, m = "invokeSuspend")
public final class PseudoDeleteFile extends SuspendLambda implements TwoArgFunction<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaItem $mediaItem;

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PseudoDeleteFile pseudoDeleteFile = new PseudoDeleteFile(this.$mediaItem, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on a new instance and returns Unit.
        pseudoDeleteFile.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaLoader instance = MediaLoader.companion.getInstance();
        String str = this.$mediaItem.path;
        Intrinsics.checkNotNullParameter(str, "path");
        Logger.debug(StringTables.primaryKey, "savePseudoDeletePath: " + str);
        instance.savedPaths.add(str);
        // Every saved path is written, not just the new one, so each call replaces the stored
        // string with the full current collection.
        JSONArray jSONArray = new JSONArray();
        for (String put : instance.savedPaths) {
            jSONArray.put(put);
        }
        ConfigManager instance2 = ConfigManager.getInstance();
        instance2.putString(StringTables.quinaryKey, jSONArray.toString());
        return Unit.INSTANCE;
    }

    public PseudoDeleteFile(MediaItem mediaItem, Continuation<? super PseudoDeleteFile> continuation) {
        super(2, (Continuation) continuation);
        this.$mediaItem = mediaItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PseudoDeleteFile(this.$mediaItem, (Continuation) continuation);
    }
}
