package config;

/** One line of an upgrade dialog's feature list, ordered by key. */
public final class Item {
    public final Integer key;
    public final String text;

    public Item(Integer key, String text) {
        this.key = key;
        this.text = text;
    }
}
