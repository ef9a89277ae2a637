/*
 * Bridges the product-details query to IapRepo: a result updates the repo's product lists and then
 * notifies listeners, while an error notifies listeners with the lists unchanged.
 */
package iap.billing;

import java.util.List;

import iapcallback.IProductInfoCallback;

import iapmodel.ProductDetail;

public final class ProductInfoCallback implements IProductInfoCallback {
   public final IapRepo repo;

   public ProductInfoCallback(IapRepo repo) {
      this.repo = repo;
   }

   @Override
   public void onProductInfo(List<ProductDetail> productDetails) {
      IapRepo.onProductInfoReceived(repo, productDetails);
      IapRepo.notifyProductInfo(repo);
   }

   @Override
   public void onProductInfoError(String errorMessage) {
      IapRepo.notifyProductInfo(repo);
   }
}
