/*
 * Array-backed binary min-heap of HeapNode elements ordered by compareTo, with the smallest
 * element at index 0. Each element is told its heap and current index, and swap keeps those
 * indices current, so removeAt can take an element out of any position. add appends and sifts up;
 * removeAt moves the last element into the gap and sifts it up or down. Only poll takes the heap's
 * monitor.
 */
package app.coroutine;

import java.util.Arrays;

import app.upgrade.dialog.UpgradeDialogHelper;
import coroutines.TaskNode;

public class TaskHeap<T extends HeapNode & Comparable<? super T>> {

    public T[] items;
    /**
     * Count of occupied slots; slots from _size onward are null.
     */
    private volatile int _size = 0;

    public final void add(T t) {
        ((TaskNode.Entry) t).setHeap(this);
        HeapNode[] commonElementHolder = this.items;
        if (commonElementHolder == null) {
            // Starts with room for four elements; when full, the array is copied at twice the
            // current size, e.g. adding a fifth element grows it from 4 to 8 slots.
            commonElementHolder = new HeapNode[4];
            this.items = (T[]) commonElementHolder;
        } else if (this._size >= commonElementHolder.length) {
            Object[] copyOf = Arrays.copyOf(commonElementHolder, this._size * 2);
            UpgradeDialogHelper.checkNotNullWithMessage(copyOf, "copyOf(this, newSize)");
            commonElementHolder = (HeapNode[]) copyOf;
            this.items = (T[]) commonElementHolder;
        }
        int i = this._size;
        this._size = i + 1;
        commonElementHolder[i] = t;
        ((TaskNode.Entry) t).index = i;
        siftUp(i);
    }

    public final boolean isEmpty() {
        return this._size == 0;
    }

    public final T removeAt(int i) {
        boolean siftDown;
        T[] commonElementHolder = this.items;
        UpgradeDialogHelper.checkNotNull(commonElementHolder);
        // The size shrinks first, so i2 is the last occupied slot and the sift loops below see
        // only the remaining elements.
        int i2 = this._size - 1;
        int i3 = i2;
        this._size = i3;
        // If i is already the last slot, nothing is reordered; otherwise the last element fills
        // the gap, and the element being removed ends up at the old last slot.
        if (i < i3) {
            swap(i, i2);
            int i4 = (i - 1) / 2;
            siftDown = true;
            if (i > 0) {
                T moved = commonElementHolder[i];
                UpgradeDialogHelper.checkNotNull(moved);
                Comparable movedComparable = (Comparable) moved;
                T parent = commonElementHolder[i4];
                UpgradeDialogHelper.checkNotNull(parent);
                // an element smaller than its parent moves up instead of down
                siftDown = movedComparable.compareTo(parent) >= 0;
            }
            if (siftDown) {
                while (true) {
                    // Children of i sit at 2i+1 and 2i+2. The loop steps toward the smaller child
                    // and stops once the element is no larger than it, e.g. from index 1 it
                    // compares children 3 and 4.
                    int i5 = (i * 2) + 1;
                    if (i5 >= this._size) {
                        break;
                    }
                    T[] commonElementHolder2 = this.items;
                    UpgradeDialogHelper.checkNotNull(commonElementHolder2);
                    int i6 = i5 + 1;
                    if (i6 < this._size) {
                        T t = commonElementHolder2[i6];
                        UpgradeDialogHelper.checkNotNull(t);
                        Comparable comparable = (Comparable) t;
                        T t2 = commonElementHolder2[i5];
                        UpgradeDialogHelper.checkNotNull(t2);
                        if (comparable.compareTo(t2) < 0) {
                            i5 = i6;
                        }
                    }
                    T t3 = commonElementHolder2[i];
                    UpgradeDialogHelper.checkNotNull(t3);
                    Comparable comparable2 = (Comparable) t3;
                    T t4 = commonElementHolder2[i5];
                    UpgradeDialogHelper.checkNotNull(t4);
                    if (comparable2.compareTo(t4) <= 0) {
                        break;
                    }
                    swap(i, i5);
                    i = i5;
                }
            } else {
                swap(i, i4);
                siftUp(i4);
            }
        }
        // Whichever branch ran, index _size now holds the element being removed; it is detached
        // with a null heap and index -1, and its slot is cleared.
        T t5 = commonElementHolder[this._size];
        UpgradeDialogHelper.checkNotNull(t5);
        t5.setHeap(null);
        t5.setIndex(-1);
        commonElementHolder[this._size] = null;
        return t5;
    }

    public final T poll() {
        synchronized (this) {
            if (this._size > 0) {
                return removeAt(0);
            }
            return null;
        }
    }

    public final T peek() {
        T[] commonElementHolder = this.items;
        // Slot 0 holds the smallest element, and it reads null once the heap empties, because
        // removeAt clears each vacated slot.
        return commonElementHolder != null ? commonElementHolder[0] : null;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            T[] commonElementHolder = this.items;
            UpgradeDialogHelper.checkNotNull(commonElementHolder);
            // The parent of i is (i-1)/2, e.g. index 5 to 2; an equal parent stops the climb, so
            // ties stay in place.
            int i2 = (i - 1) / 2;
            T t = commonElementHolder[i2];
            UpgradeDialogHelper.checkNotNull(t);
            Comparable comparable = (Comparable) t;
            T t2 = commonElementHolder[i];
            UpgradeDialogHelper.checkNotNull(t2);
            if (comparable.compareTo(t2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void swap(int i, int i2) {
        T[] commonElementHolder = this.items;
        UpgradeDialogHelper.checkNotNull(commonElementHolder);
        T t = commonElementHolder[i2];
        UpgradeDialogHelper.checkNotNull(t);
        T t2 = commonElementHolder[i];
        UpgradeDialogHelper.checkNotNull(t2);
        commonElementHolder[i] = t;
        commonElementHolder[i2] = t2;
        // Both elements get their new positions, so a stored index keeps naming the slot that
        // holds that element.
        t.setIndex(i);
        t2.setIndex(i2);
    }
}
