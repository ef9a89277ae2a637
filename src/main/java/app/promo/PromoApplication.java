/*
 * Application subclass that exposes one lazily created, process-wide SubsIapRepo. getPromoManager
 * uses double-checked locking on the SubsIapRepo companion. The unlocked read skips locking once
 * the instance exists, and the second read inside the lock stops two racing threads from each
 * building a repo.
 */
package app.promo;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import iap.billing.SubsIapRepo;
import lib.produce.ProduceAppImpl;

public class PromoApplication extends ProduceAppImpl {
    public SubsIapRepo getPromoManager() {
        SubsIapRepo subsIapRepo;
        SubsIapRepo.Companion companion = SubsIapRepo.companion;
        subsIapRepo = SubsIapRepo.instance;
        if (subsIapRepo == null) {
            synchronized (companion) {
                subsIapRepo = SubsIapRepo.instance;
                if (subsIapRepo == null) {
                    Context applicationContext = getApplicationContext();
                    Intrinsics.checkNotNull(applicationContext, "context.applicationContext");
                    subsIapRepo = new SubsIapRepo(applicationContext);
                    SubsIapRepo.instance = subsIapRepo;
                }
            }
        }
        return subsIapRepo;
    }
}
