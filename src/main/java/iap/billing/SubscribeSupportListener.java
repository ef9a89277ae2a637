/*
 * Collects subscription-support answers into the repo: each result is ANDed into supportSubscribe,
 * so one false keeps it false, and the new value is logged.
 */
package iap.billing;

import iapcallback.SubscribeSupportCallback;

import util.Logger;

public final class SubscribeSupportListener implements SubscribeSupportCallback {
  public final IapRepo repo;

  public SubscribeSupportListener(IapRepo repo) {
    this.repo = repo;
  }

  @Override
  public void onSubscribeSupport(boolean success) {
    IapRepo repoObj = this.repo;
    repoObj.supportSubscribe = repoObj.supportSubscribe && success;
    Logger.i(repoObj.tag, "isSupportSubscribe = " + this.repo.supportSubscribe, false);
  }
}
