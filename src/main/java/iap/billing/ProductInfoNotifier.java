package iap.billing;

import coroutinecontext.d_2;

import cc.e_2;
import cc.h_2;

import function.p_2;

import iapcallback.ProductInfoListener;

import util.Logger;

import yb.g_2;

@e_2(
   c = "com.beta.iaplib.IapRepo$notifyCallbackQueryProductInfo$1",
   f = "IapRepo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ProductInfoNotifier extends h_2 implements p_2 {
  @Override
  public final d_2<g_2> a(Object value, d_2<?> continuation) {
    return (d_2<g_2>)(d_2)(new ProductInfoNotifier(this.repo, (d_2) continuation));
  }

  @Override
  public Object f(Object p1, Object p2) {
    return new ProductInfoNotifier(this.repo, (d_2) p2).i(g_2.a);
  }

  @Override
  public final Object i(Object $result) {
    h8.d_2.q($result);

    try {
      for (ProductInfoListener item : this.repo.productInfoListeners) {
        item.onProductInfoUpdated();
      }
    } catch (Throwable err) {
      Logger.w(this.repo.tag, "iarncqqpri");
    }

    return g_2.a;
  }

  public ProductInfoNotifier(IapRepo repo, d_2<? super ProductInfoNotifier> continuation) {
    super(2, (d_2) continuation);
    this.repo = repo;
  }

  public final IapRepo repo;
}
