package iapcallback;

/** Told when the repository's product lists were queried. */
public interface ProductInfoListener {
    void onProductInfoUpdated();
}
