package iap.billing;

import coroutinecontext.d_2;

import cc.e_2;
import cc.h_2;

import function.p_2;

import iapcallback.PurchaseListener;

import util.Logger;

import yb.g_2;

@e_2(
        c = "com.beta.iaplib.IapRepo$notifyCallbackPurchaseSuccess$1",
        f = "IapRepo.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PurchaseSuccessNotifier extends h_2 implements p_2 {
  @Override
  public final d_2<g_2> a(Object value, d_2<?> continuation) {
    return (d_2<g_2>)(d_2)(new PurchaseSuccessNotifier(this.repo, (d_2) continuation));
  }

  @Override
  public Object f(Object p1, Object p2) {
    PurchaseSuccessNotifier notifier = new PurchaseSuccessNotifier(this.repo, (d_2) p2);
    g_2 unit = g_2.a;
    notifier.i(unit);
    return unit;
  }

  @Override
  public final Object i(Object $result) {
    h8.d_2.q($result);

    try {
      for (PurchaseListener item : this.repo.purchaseListeners) {
        item.onPurchaseSuccess();
      }
    } catch (Throwable err) {
      Logger.i(this.repo.tag, "iarncps", false);
    }

    return g_2.a;
  }

  public PurchaseSuccessNotifier(IapRepo repo, d_2<? super PurchaseSuccessNotifier> continuation) {
    super(2, (d_2) continuation);
    this.repo = repo;
  }

  public final IapRepo repo;
}
