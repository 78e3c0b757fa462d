/*
 * Defines the SQLite database used by the DAOs: its name, schema version 3, and four tables for
 * messages, conversations, searched cities and searched addresses. SQLiteOpenHelper calls onCreate
 * when the database file does not exist yet. It calls onUpgrade when the stored version is lower
 * than the one passed to the constructor. A lazily created shared instance is also offered through
 * getInstance.
 */
package ixrovik.qiutiaozhan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for databases stored with a lower
     * number, so each schema change needs a matching case there.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "zhaobanzhang";
    private static DBHelper mInstance;

    public DBHelper(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
    }

    public DBHelper(Context context,
                    String dbName,
                    SQLiteDatabase.CursorFactory factory,
                    int dbVersion) {
        super(context, dbName, factory, dbVersion);
    }

    /**
     * Opens the same database file under a caller-chosen version number, which decides whether
     * SQLiteOpenHelper creates the database or upgrades it on first access.
     */
    public DBHelper(Context context, int dbVersion) {

        this(context, DB_NAME, null, dbVersion);
    }

    /**
     * synchronized so that two threads cannot both see null and build separate helpers. The
     * context from the first call is the one used, and later contexts are ignored.
     */
    public static synchronized DBHelper getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new DBHelper(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Most message columns are text, including image width and height, voice length and the
        // read flag; only the id and the incoming flag are integers.
        String sql_msg = "Create table IF NOT EXISTS " + DBcolumns.TABLE_MSG
                + "(" + DBcolumns.MSG_ID + " integer primary key autoincrement,"
                + DBcolumns.MSG_FROM + " text,"
                + DBcolumns.MSG_TO + " text,"
                + DBcolumns.MSG_TYPE + " text,"
                + DBcolumns.MSG_CONTENT + " text,"
                + DBcolumns.MSG_ISCOMING + " integer,"
                + DBcolumns.MSG_DATE + " text,"
                + DBcolumns.MSG_IMGWIDTH + " text,"
                + DBcolumns.MSG_IMGHEIGHT + " text,"
                + DBcolumns.MSG_VOICESECONDS + " text,"
                + DBcolumns.MSG_ISREADED + " text);";

        String sql_chat = "Create table IF NOT EXISTS " + DBcolumns.TABLE_CHAT
                + "(" + DBcolumns.CHAT_ID + " integer primary key autoincrement,"
                + DBcolumns.CHAT_FROM + " text,"
                + DBcolumns.CHAT_TO + " text,"
                + DBcolumns.CHAT_TYPE + " text,"
                + DBcolumns.CHAT_CONTENT + " text,"
                + DBcolumns.CHAT_DATE + " text,"
                + DBcolumns.CHAT_HEADERIMG + " text,"
                + DBcolumns.CHAT_FROM_NICK_NAME + " text,"
                + DBcolumns.CHAT_ISREADED + " text);";

        // The city and address tables name their key column id directly rather than through
        // DBcolumns. The DAOs sort on that id to find the newest searches.
        String sql_city = "Create table IF NOT EXISTS " + DBcolumns.TABLE_CITY
                + "( id integer primary key autoincrement,"
                + DBcolumns.CITY_NAME + " text);";

        String sql_address = "Create table IF NOT EXISTS " + DBcolumns.TABLE_ADDRESS
                + "( id integer primary key autoincrement,"
                +DBcolumns.ADDRESS_NAME+" text);";


        db.execSQL(sql_msg);
        db.execSQL(sql_chat);
        db.execSQL(sql_city);
        db.execSQL(sql_address);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       // Version-1 and version-2 databases are handled, by adding the address table; any other old
       // version gets no changes.
       switch (oldVersion){
           // Case 1 falls through into case 2, so both old versions run the same statement. IF NOT
           // EXISTS lets it run without error when the table is already there.
           case 1:
           case 2:
               String sql_address = "Create table IF NOT EXISTS " + DBcolumns.TABLE_ADDRESS
                       + "( id integer primary key autoincrement,"
                       +DBcolumns.ADDRESS_NAME+" text);";
                db.execSQL(sql_address);
       }
    }
}
