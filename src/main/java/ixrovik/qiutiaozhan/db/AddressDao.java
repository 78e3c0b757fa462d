/*
 * Keeps a history of searched address strings in its own SQLite table, one row per insert with an
 * autoincrement id. It reads back either the newest entry or the newest three by sorting on that
 * id in descending order. Each method opens a database handle through the DBHelper made in the
 * constructor and closes it before returning, so no connection is held between calls.
 */
package ixrovik.qiutiaozhan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AddressDao {

    private DBHelper helper;

    public AddressDao(Context context){
        this.helper = new DBHelper(context);
    }

    /**
     * 插入一条搜索纪录(地址)
     */
    public void insert(String chat) {
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            ContentValues values = new ContentValues();
            values.put(DBcolumns.ADDRESS_NAME,chat);
            database.insert(DBcolumns.TABLE_ADDRESS,null,values);
        }
        database.close();
    }

    /**
     * 查询最后一条纪录的地址
     * @return
     */
    public String queryLastOne(){
        String city="";
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()){
            // With the descending id order, limit 0,1 takes at most the single latest insert. On
            // an empty table the loop body never runs and the empty string is returned.
            String sql ="select * from "+ DBcolumns.TABLE_ADDRESS +" order by id desc limit 0,1";
            Cursor cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                city = cursor.getString(cursor.getColumnIndex(DBcolumns.ADDRESS_NAME));
            }
            cursor.close();
        }
        db.close();
        return city;
    }


    /**
     * 查询最后地址搜索纪录
     * @return
     */
    public ArrayList<String> query(){

        ArrayList<String> strings = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()){
            // Same ordering with limit 0,3 gives up to three entries, newest first. Fewer rows
            // give a shorter list, and an empty table gives an empty list.
            String sql ="select * from "+ DBcolumns.TABLE_ADDRESS +" order by id desc limit 0,3";
            Cursor cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                String city = cursor.getString(cursor.getColumnIndex(DBcolumns.ADDRESS_NAME));
                strings.add(city);
            }
            cursor.close();
        }
        db.close();
        return  strings;
    }
}
