package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch and MainScope for Java callers, which pass launch's default-argument mask. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Bit 1 of defaults stands for the default context (none), bit 2 for the default start; an
     * argument in a defaulted place is not read.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start,
            Function2 block, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart mode = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : (CoroutineStart) start;
        return BuildersKt.launch(scope, context, mode, block);
    }

    public static CoroutineScope mainScope() {
        return CoroutineScopeKt.MainScope();
    }
}
