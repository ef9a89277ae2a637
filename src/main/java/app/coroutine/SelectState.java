/*
 * Holds a coroutine context and two parallel arrays, values and clauses, both sized by the
 * constructor's count; selectedIndex starts at zero.
 */
package app.coroutine;

import coroutinecontext.CoroutineContext;
import coroutines.SelectClause;

public final class SelectState {
    public final CoroutineContext context;
    public int selectedIndex;
    public final Object[] values;
    public final SelectClause<Object>[] clauses;

    public SelectState(CoroutineContext coroutineContext, int i) {
        this.context = coroutineContext;
        this.values = new Object[i];
        this.clauses = new SelectClause[i];
    }
}
