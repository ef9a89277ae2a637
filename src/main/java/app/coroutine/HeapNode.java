/*
 * Contract for TaskHeap elements: each node records its owning heap and its current array index.
 */
package app.coroutine;

public interface HeapNode {
    void setHeap(TaskHeap<?> taskHeap);
    TaskHeap<?> getHeap();
    void setIndex(int i);
    int getIndex();
}
