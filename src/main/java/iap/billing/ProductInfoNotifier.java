/*
 * Coroutine body that tells each ProductInfoListener of the repo that product details were
 * updated; notifyProductInfo launches it on the main dispatcher. It never suspends, so
 * invokeSuspend runs the whole loop in one step, and create and invoke each build a fresh instance
 * bound to the same repo.
 */
package iap.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import function.TwoArgFunction;

import iapcallback.ProductInfoListener;

import util.Logger;

import kotlin.Unit;

@DebugMetadata(
   c = "com.beta.iaplib.IapRepo$notifyCallbackQueryProductInfo$1",
   f = "IapRepo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ProductInfoNotifier extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>)(Continuation)(new ProductInfoNotifier(this.repo, (Continuation) continuation));
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return new ProductInfoNotifier(this.repo, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    kotlin.ResultKt.throwOnFailure($result);

    // A listener that throws ends the loop for the rest; only a short tag is logged.
    try {
      for (ProductInfoListener item : this.repo.productInfoListeners) {
        item.onProductInfoUpdated();
      }
    } catch (Throwable err) {
      Logger.w(this.repo.tag, "iarncqqpri");
    }

    return Unit.INSTANCE;
  }

  public ProductInfoNotifier(IapRepo repo, Continuation<? super ProductInfoNotifier> continuation) {
    super(2, (Continuation) continuation);
    this.repo = repo;
  }

  public final IapRepo repo;
}
