/*
 * Wraps a downstream continuation and forwards results from AbstractContinuation to it.
 * afterResume calls its resumeWith directly, while afterCompletion goes through
 * AppSettings.intercepted and ListUtils.resumeCancellable. Both paths first convert the raw
 * outcome with ComparatorUtil.toResult against that same continuation. The class also reports
 * itself as scoped and offers the wrapped continuation as its caller frame.
 */
package app.coroutine;

import coroutinecontext.Continuation;
import coroutinecontext.CoroutineContext;
import coroutines.AbstractContinuation;
import settings.AppSettings;
import stackframe.CoroutineStackFrame;
import util.ComparatorUtil;
import util.ListUtils;

public class CancellableContinuation<T> extends AbstractContinuation<T> implements CoroutineStackFrame {

    public final Continuation<T> continuation;

    public CancellableContinuation(CoroutineContext coroutineContext, Continuation<? super T> continuation) {
        super(coroutineContext, true, true);
        // Unchecked cast from the super-typed parameter to Continuation<T>, so later resumeWith
        // calls rely on the caller passing a continuation whose result type fits T.
        this.continuation = (Continuation<T>) continuation;
    }

    @Override // coroutines.AbstractContinuation
    public final boolean isScoped() {
        return true;
    }

    @Override // coroutines.AbstractContinuation
    public void afterResume(Object obj) {
        Continuation<T> continuation = this.continuation;
        continuation.resumeWith(ComparatorUtil.toResult(obj, continuation));
    }

    @Override // stackframe.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        // The frame chain ends here when the wrapped continuation is not itself a
        // CoroutineStackFrame.
        return null;
    }

    @Override // coroutines.AbstractContinuation
    public void afterCompletion(Object obj) {
        ListUtils.resumeCancellable(AppSettings.intercepted(this.continuation), ComparatorUtil.toResult(obj, this.continuation), null, 2);
    }
}
