// Stand-in for the data transport runtime's Uploader under its shortened name (not served): the
// event store it reports to.
package i5;

public class k_2 {
    public final j5.d_2 c;

    public k_2(j5.d_2 eventStore) {
        this.c = eventStore;
    }
}
