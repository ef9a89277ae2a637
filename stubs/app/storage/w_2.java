// Stand-in for the data transport runtime's SQLite event store under its shortened name (not
// served): b_2 is the function run on its database, c_2 an event's metadata entry, k the default
// payload encoding. There is no event database here, so no store is made and it loads nothing.
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class w_2 {
    public static final z4.a_2 k = new z4.a_2("proto");

    public final Limits i;
    public final Clock g;

    private w_2(Limits limits, Clock clock) {
        this.i = limits;
        this.g = clock;
    }

    public List<j5.i_2> p(SQLiteDatabase database, c5.p_2 context, int limit) {
        throw new UnsupportedOperationException("No event store in this build");
    }

    /** The row id of the given context in the store's database, or null. */
    public Long n(SQLiteDatabase database, c5.p_2 context) {
        throw new UnsupportedOperationException("No event store in this build");
    }

    /** The store's database. */
    public SQLiteDatabase j() {
        throw new UnsupportedOperationException("No event store in this build");
    }

    /** Runs the function on the cursor, then closes the cursor. */
    public static <T> T t(Cursor cursor, b_2<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface b_2<T, U> {
        U apply(T input);
    }

    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String key, String value, Object marker) {
            this.a = key;
            this.b = value;
        }
    }

    /** The store's wall clock; a() is the time in milliseconds. */
    public interface Clock {
        long a();
    }

    /** The store's limits; c is the most events loaded at once. */
    public static final class Limits {
        private final int maxEvents;

        public Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }

        public int c() {
            return maxEvents;
        }
    }
}
