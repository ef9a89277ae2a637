package iapcallback;

import java.util.List;

/** The result of a purchases query: the owned product ids, or an error. */
public interface PurchasedInfoCallback {
    void onPurchasedInfo(List<String> purchasedProductIdList);

    void onPurchasedInfoError(int code, String message);
}
