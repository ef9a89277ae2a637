/*
 * Coroutine body that calls onPurchasedInfoUpdated on each PurchasedInfoListener of the repo;
 * queryPurchased launches it on the main dispatcher after each successful owned-ids answer,
 * changed or not. It never suspends, and create and invoke each build a new instance for the same
 * repo.
 */
package iap.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import function.TwoArgFunction;

import iapcallback.PurchasedInfoListener;

import util.Logger;

import kotlin.Unit;

@DebugMetadata(
   c = "com.beta.iaplib.IapRepo$notifyCallbackQueryPurchasedInfo$1",
   f = "IapRepo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PurchasedInfoNotifier extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>)(Continuation)(new PurchasedInfoNotifier(this.repo, (Continuation) continuation));
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    PurchasedInfoNotifier notifier = new PurchasedInfoNotifier(this.repo, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    notifier.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Throws before any listener runs if the coroutine resumes with a failure.
    kotlin.ResultKt.throwOnFailure($result);

    // One throwing listener ends the loop; later listeners are skipped and only a short tag is
    // logged.
    try {
      for (PurchasedInfoListener item : this.repo.purchasedInfoListeners) {
        item.onPurchasedInfoUpdated();
      }
    } catch (Throwable err) {
      Logger.w(this.repo.tag, "iarncqpi");
    }

    return Unit.INSTANCE;
  }

  public PurchasedInfoNotifier(IapRepo repo, Continuation<? super PurchasedInfoNotifier> continuation) {
    super(2, (Continuation) continuation);
    this.repo = repo;
  }

    public final IapRepo repo;
}
