package iapcallback;

import java.util.List;

import iapmodel.ProductDetail;

/** The result of a product details query. */
public interface IProductInfoCallback {
    void onProductInfo(List<ProductDetail> productDetails);

    void onProductInfoError(String errorMessage);
}
