/*
 * Adapts SQLiteOpenHelper to a DatabaseSchema. The database name and version go to the platform
 * helper, table creation is delegated to schema.create, and upgrades go to schema.upgrade with the
 * old version.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SchemaOpenHelper extends SQLiteOpenHelper {
    public DatabaseSchema schema;

    public SchemaOpenHelper(Context context, String str, int i, DatabaseSchema schema) {
        super(context, str, null, i);
        this.schema = schema;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        this.schema.create(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
        this.schema.upgrade(db, i);
    }
}
