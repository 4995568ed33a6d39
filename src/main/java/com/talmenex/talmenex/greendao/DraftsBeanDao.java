/*
 * Maps DraftsBean entities to the DRAFTS_BEAN SQLite table for greenDAO. createTable and dropTable
 * manage the schema, the bindValues overloads write an entity's seven fields into statements, and
 * the readEntity overloads build or refill entities from cursor rows. Every one of them uses the
 * same column positions: property ordinal n is bound as parameter n + 1 and read at cursor offset
 * + n, so the Properties list, the CREATE TABLE order and these methods must change together. The
 * id is also the key; SQLite assigns it on insert and updateKeyAfterInsert copies it back.
 */
package com.talmenex.talmenex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritario.talmenex.model.DraftsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DRAFTS_BEAN".
 */
public class DraftsBeanDao extends AbstractDao<DraftsBean, Long> {

    public static final String TABLENAME = "DRAFTS_BEAN";

    /**
     * Properties of entity DraftsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column; the other columns use upper
         * snake case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarMessage = new Property(1, String.class, "carMessage", false, "CAR_MESSAGE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property PictureMessage = new Property(4, String.class, "pictureMessage", false, "PICTURE_MESSAGE");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property CarInfo = new Property(6, String.class, "carInfo", false, "CAR_INFO");
    }


    protected DraftsBeanDao() {
        super(null);
    }

    public DraftsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE and TIMESTAMP are NOT NULL because they hold primitive int and long fields; the
        // text columns may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFTS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CAR_MESSAGE\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"CONTENT\" TEXT," +
                "\"PICTURE_MESSAGE\" TEXT," +
                "\"TIMESTAMP\" INTEGER NOT NULL ," +
                "\"CAR_INFO\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFTS_BEAN\"");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DraftsBean entity) {
        // Clearing first matters because null fields are skipped rather than bound; an unbound
        // parameter is NULL, so a value bound for an earlier entity cannot leak into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String carMessage = entity.getCarMessage();
        if (carMessage != null) {
            stmt.bindString(2, carMessage);
        }
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String pictureMessage = entity.getPictureMessage();
        if (pictureMessage != null) {
            stmt.bindString(5, pictureMessage);
        }
        stmt.bindLong(6, entity.getTimestamp());
 
        String carInfo = entity.getCarInfo();
        if (carInfo != null) {
            stmt.bindString(7, carInfo);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DraftsBean entity) {
        // Same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement
        // wrapper; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String carMessage = entity.getCarMessage();
        if (carMessage != null) {
            stmt.bindString(2, carMessage);
        }
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String pictureMessage = entity.getPictureMessage();
        if (pictureMessage != null) {
            stmt.bindString(5, pictureMessage);
        }
        stmt.bindLong(6, entity.getTimestamp());
 
        String carInfo = entity.getCarInfo();
        if (carInfo != null) {
            stmt.bindString(7, carInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DraftsBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first; type and timestamp are read directly
        // because the schema declares them NOT NULL.
        DraftsBean entity = new DraftsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carMessage
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pictureMessage
            cursor.getLong(offset + 5), // timestamp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // carInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DraftsBean entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPictureMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setCarInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DraftsBean entity, long rowId) {
        // Copies the row id assigned on insert into the entity, so later updates or deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DraftsBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DraftsBean entity) {
        // Dereferences the entity, so unlike getKey it needs a non-null argument; an entity whose
        // id is null has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO update operations on this table.
        return true;
    }
    
}
