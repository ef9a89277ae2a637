// Stand-in for the data transport runtime's SQLite event store under its shortened name (not
// served): b_2 is the function run on its database, k the default payload encoding.
package app.storage;

public final class w_2 {
    public static final z4.a_2 k = new z4.a_2("proto");

    private w_2() {
    }

    public interface b_2<T, U> {
        U apply(T input);
    }
}
