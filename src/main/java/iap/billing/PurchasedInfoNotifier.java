package iap.billing;

import coroutinecontext.d_2;

import cc.e_2;
import cc.h_2;

import function.p_2;

import iapcallback.PurchasedInfoListener;

import util.Logger;

import yb.g_2;

@e_2(
   c = "com.beta.iaplib.IapRepo$notifyCallbackQueryPurchasedInfo$1",
   f = "IapRepo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PurchasedInfoNotifier extends h_2 implements p_2 {
  @Override
  public final d_2<g_2> a(Object value, d_2<?> continuation) {
    return (d_2<g_2>)(d_2)(new PurchasedInfoNotifier(this.repo, (d_2) continuation));
  }

  @Override
  public Object f(Object p1, Object p2) {
    PurchasedInfoNotifier notifier = new PurchasedInfoNotifier(this.repo, (d_2) p2);
    g_2 unit = g_2.a;
    notifier.i(unit);
    return unit;
  }

  @Override
  public final Object i(Object $result) {
    h8.d_2.q($result);

    try {
      for (PurchasedInfoListener item : this.repo.purchasedInfoListeners) {
        item.onPurchasedInfoUpdated();
      }
    } catch (Throwable err) {
      Logger.w(this.repo.tag, "iarncqpi");
    }

    return g_2.a;
  }

  public PurchasedInfoNotifier(IapRepo repo, d_2<? super PurchasedInfoNotifier> continuation) {
    super(2, (d_2) continuation);
    this.repo = repo;
  }

    public final IapRepo repo;
}
