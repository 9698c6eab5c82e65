/*
 * Lazily opens the cleaning database and keeps it in a process-wide singleton. It picks a file
 * under the app's databases directory using an integer that KeyValueStore holds under
 * "isdbversion", which defaults to 1. When that value is 1, it first makes sure clean_db_1181.db
 * exists by copying the bundled clean_db.db asset, then records 1181 and deletes the older file. A
 * stored value above 1181 opens that version's file, which is returned only if both the record
 * table and the item table exist. Every other case, and any failure, falls back to
 * clean_db_1181.db, which is then cached in the database field.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

import org.xutils.ex.DbException;

public class CleanDbHelper {
    public CleanDatabase database;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first touched, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        public static final CleanDbHelper INSTANCE = new CleanDbHelper();

        public static CleanDbHelper getInstance() {
            return CleanDbHelper.InstanceHolder.INSTANCE;
        }
    }

    /**
     * Private so instances come only from the holder.
     */
    private CleanDbHelper() {
    }

    public static CleanDbHelper getInstance() {
        return CleanDbHelper.InstanceHolder.getInstance();
    }

    /**
     * Returns null if opening the fallback database throws; the field then stays null and the next
     * call tries again.
     */
    public CleanDatabase getDatabase() {
        if (null == database) {
            FileUtils.init(AppContextProvider.getInstance().getContext());

            Objects.requireNonNull(KeyValueStore.getInstance());
            int oldDbVersion = KeyValueStore.store.decodeInt("isdbversion", 1);
            CleanDatabase.DatabaseConfig config = new CleanDatabase.DatabaseConfig();
            config.dbDir = new File(AppContextProvider.getInstance().getContext().getFilesDir().getParent()+"/databases");
            if (oldDbVersion == 1) {
                Objects.requireNonNull(KeyValueStore.getInstance());
                // Inside this branch the key was just read as 1, so this is 1 too: the asset is
                // copied and clean_db_1.db plus its -shm and -wal files are deleted.
                int createdDbVesion = KeyValueStore.store.decodeInt("isdbversion", 1);
                File temp1181DataBaseFile;
                File oldDataBaseFile;
                if (createdDbVesion < 1181) {
                    try {
                        //初始化数据库
                        temp1181DataBaseFile = new File(AppContextProvider.getInstance().getContext().getFilesDir().getParent()+"/databases/clean_db_1181.db");
                        oldDataBaseFile = new File(AppContextProvider.getInstance().getContext().getFilesDir().getParent()+"/databases/clean_db_" + createdDbVesion + ".db");
                        // An existing 1181 file is left alone, and in that case the stored version
                        // is not rewritten.
                        if (!temp1181DataBaseFile.exists()) {
                            FileUtils.copy(AppContextProvider.getInstance().getContext().getAssets().open("clean_db.db"), temp1181DataBaseFile);
                            Objects.requireNonNull(KeyValueStore.getInstance());
                            KeyValueStore.store.encode("isdbversion", 1181);
                            FileUtils.delete(oldDataBaseFile);
                            FileUtils.delete(new File(AppContextProvider.getInstance().getContext().getFilesDir().getParent()+"/databases/clean_db_" + createdDbVesion + ".db-shm"));
                            FileUtils.delete(new File(AppContextProvider.getInstance().getContext().getFilesDir().getParent()+"/databases/clean_db_" + createdDbVesion + ".db-wal"));
                        }
                    } catch (Exception e) {
                    }
                }
                config.setDbName("clean_db_1181.db");
                config.dbVersion = 1;
            } else {
                // For example, a stored 1200 selects clean_db_1200.db, and a stored 1181 selects
                // clean_db_1181.db.
                config.setDbName("clean_db_" + oldDbVersion + ".db");
                config.dbVersion = 1;
            }
            // Values from 2 to 1181 skip this check and land on the 1181 file below.
            if (oldDbVersion > 1181) {
                try {
                    CleanDatabase versionedDatabase = DbFactory.getDb(config);
                    CleanDatabaseImpl databaseImpl = (CleanDatabaseImpl) versionedDatabase;
                    if (databaseImpl.getTable(CleanRecordTable.class).tableExists()) {
                        if (databaseImpl.getTable(CleanItemTable.class).tableExists()) {
                            // Returned directly without being assigned to the database field.
                            return versionedDatabase;
                        }
                    }
                } catch (Exception e) {
                }
            }

            try {
                config.setDbName("clean_db_1181.db");
                config.dbVersion = 1;
                database = DbFactory.getDb(config);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return database;
    }
}
