/*
 * Coroutine body that calls onPurchaseSuccess on every PurchaseListener of the repo;
 * PurchasedCallback launches it on the main dispatcher after recording the product id. It has no
 * suspension points, and create and invoke each make a new instance bound to the same repo and the
 * given continuation.
 */
package iap.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import function.TwoArgFunction;

import iapcallback.PurchaseListener;

import util.Logger;

import kotlin.Unit;

@DebugMetadata(
        c = "com.beta.iaplib.IapRepo$notifyCallbackPurchaseSuccess$1",
        f = "IapRepo.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PurchaseSuccessNotifier extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>)(Continuation)(new PurchaseSuccessNotifier(this.repo, (Continuation) continuation));
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    PurchaseSuccessNotifier notifier = new PurchaseSuccessNotifier(this.repo, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    notifier.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Throws the stored exception if resumed with a failure, before any listener runs.
    kotlin.ResultKt.throwOnFailure($result);

    // The first listener that throws stops delivery to the rest, and only a short tag is logged.
    try {
      for (PurchaseListener item : this.repo.purchaseListeners) {
        item.onPurchaseSuccess();
      }
    } catch (Throwable err) {
      Logger.i(this.repo.tag, "iarncps", false);
    }

    return Unit.INSTANCE;
  }

  public PurchaseSuccessNotifier(IapRepo repo, Continuation<? super PurchaseSuccessNotifier> continuation) {
    super(2, (Continuation) continuation);
    this.repo = repo;
  }

  public final IapRepo repo;
}
