/*
 * Handles the outcome of a purchase for IapRepo: on success it adds the product id to the owned
 * list if new, saves it, re-queries owned ids and notifies purchase listeners; on error it
 * forwards code and message to notifyPurchaseFailed.
 */
package iap.billing;

import coroutines.CoroutineUtils;

import iapcallback.IPurchasedCallback;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

public final class PurchasedCallback implements IPurchasedCallback {
   @Override
   public void onPurchaseSuccess(String productId, String purchaseDataJsonString) {
      IapRepo repo = this.repo;
      if (!repo.purchasedProductIds.contains(productId)) {
         repo.purchasedProductIds.add(productId);
         repo.savePurchasedList(new ArrayList<String>(repo.purchasedProductIds));
      }

      // Re-queries even when the id was already present; that query's answer can later replace
      // this list.
      repo.queryPurchased();
      IapRepo notifyRepo = this.repo;
      CoroutineUtils.launch((CoroutineScope) notifyRepo.scope, Dispatchers.getMain(), 0, new PurchaseSuccessNotifier(notifyRepo, null), 2, null);
   }

   @Override
   public void onPurchaseError(int errorCode, String errorMsg) {
      this.repo.notifyPurchaseFailed(errorCode, errorMsg);
   }

   public PurchasedCallback(IapRepo repo) {
      this.repo = repo;
   }

    public final IapRepo repo;
}
