// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.format.PayloadEncoding;

import logevents.DropReason;

import store.EventStorage;

import transport.TransportContext;

import java.util.function.Supplier;

/** The SQLite store of events waiting to be sent. */
public class SqliteEventStore implements EventStorage {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public SQLiteDatabase database;
    public StoreLimits limits = StoreLimits.DEFAULT;
    public StoreClock clock;
    public Supplier<String> packageName;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the step on the database in one transaction and answers its result. */
    public Object inTransaction(EventStoreListener step) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = step.applySwitch(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Counts events dropped for a reason; not counted here. */
    public void recordDropped(long count, DropReason reason, String logSource) {
    }

    /** The row id of a stored context; none here. */
    public static Long getTransportContextId(SQLiteDatabase database, TransportContext context) {
        return null;
    }
}
