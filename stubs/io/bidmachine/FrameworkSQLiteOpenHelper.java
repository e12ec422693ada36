// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (internal to the library, so callers cannot make the real one): an open helper made from a context, a name, a callback and two flags; it keeps them and opens no database.
package io.bidmachine;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        throw new UnsupportedOperationException("The stand-in opens no database.");
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        throw new UnsupportedOperationException("The stand-in opens no database.");
    }

    @Override
    public void close() {
    }
}
