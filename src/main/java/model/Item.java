package model;

/**
 * One entry of the gallery lists: a type (-2 edge marker, -1 date header, 0 photo, 1 large photo,
 * 2 special mime type, 3 video) and its data (a MediaItem, or the header text).
 */
public final class Item<T> {
    public final int type;
    public final T data;

    public Item(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
