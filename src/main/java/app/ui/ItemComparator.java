package app.ui;

import java.util.Comparator;

import model.Item;
import util.ComparatorUtil;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtil.compare(((Item) obj).key, ((Item) obj2).key);
    }
}
