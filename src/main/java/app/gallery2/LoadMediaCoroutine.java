/*
 * Coroutine body that has the shared MediaLoader load media through the slider activity's content
 * resolver. invoke builds a fresh instance bound to the given continuation and runs invokeSuspend
 * at once on the calling thread, since the body has no suspension points. create builds the same
 * kind of copy for the coroutine machinery. The flag and the activity's mediaId together pick one
 * of three loads: a partial load with the loader's defaults, a partial load from a given id, or a
 * full load.
 */
package app.gallery2;

import android.content.ContentResolver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import function.TwoArgFunction;
import lib.gallery.ui.MediaSliderActivity;
import app.media.MediaLoader;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "lib.gallery.ui.MediaSliderActivity$loadData$1", f = "MediaSliderActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadMediaCoroutine extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
    public final boolean scanAll;
    public final MediaSliderActivity activity;

    @Override
    public Object invoke(final Object obj, final Object obj2) {
        final Continuation continuation = (Continuation) obj2;
        final LoadMediaCoroutine coroutine = new LoadMediaCoroutine(scanAll, activity, continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so nothing is loaded in
        // that case.
        ResultKt.throwOnFailure(obj);
        final boolean scanAll = this.scanAll;
        // With the flag set only a part is loaded: a mediaId of 0 takes the defaulted call, and
        // any other id is passed on to loadPart along with a count of 20.
        if (scanAll) {
            if (this.activity.mediaId == 0L) {
                final MediaLoader value = MediaLoader.companion.get();
                final ContentResolver contentResolver = this.activity.getContentResolver();
                Intrinsics.checkNotNull(contentResolver, "contentResolver");
                MediaLoader.loadPartWithDefaults(value, contentResolver, false, 0L, 30, 6);
            }
            else {
                final MediaLoader value2 = MediaLoader.companion.get();
                final ContentResolver contentResolver2 = this.activity.getContentResolver();
                Intrinsics.checkNotNull(contentResolver2, "contentResolver");
                value2.loadPart(contentResolver2, false, this.activity.mediaId, 20);
            }
        }
        else {
            final MediaLoader value3 = MediaLoader.companion.get();
            final ContentResolver contentResolver3 = this.activity.getContentResolver();
            Intrinsics.checkNotNull(contentResolver3, "contentResolver");
            // With the flag cleared, loadAll is used instead of either partial load.
            value3.loadAll(contentResolver3);
        }
        return Unit.INSTANCE;
    }

    public LoadMediaCoroutine(final boolean b, final MediaSliderActivity mediaSliderActivity, final Continuation<? super LoadMediaCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scanAll = b;
        this.activity = mediaSliderActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMediaCoroutine(scanAll, activity, (Continuation<? super LoadMediaCoroutine>)continuation);
    }
}
