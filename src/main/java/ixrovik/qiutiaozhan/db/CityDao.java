/*
 * Keeps a history of searched city names in its own SQLite table, one row per insert with an
 * autoincrement id. It reads back either the latest name or the latest three by sorting on that id
 * in descending order. Each method opens its own handle through the DBHelper made in the
 * constructor and closes it before returning.
 */
package ixrovik.qiutiaozhan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class CityDao {

    private DBHelper helper;

    public CityDao(Context context){
        this.helper = new DBHelper(context);
    }

    /**
     * 插入一条搜索纪录(城市)
     */
    public void insert(String chat) {
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            ContentValues values = new ContentValues();
            values.put(DBcolumns.CITY_NAME,chat);
            database.insert(DBcolumns.TABLE_CITY,null,values);
        }
        database.close();
    }

    /**
     * 查询最后一条纪录的城市
     * @return
     */
    public String queryLastOne(){
        String city="";
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()){
            // limit 0,1 with the descending id yields at most the most recent insert. When the
            // table is empty the loop never runs and the empty string is returned.
            String sql ="select * from "+ DBcolumns.TABLE_CITY +" order by id desc limit 0,1";
            Cursor cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                city = cursor.getString(cursor.getColumnIndex(DBcolumns.CITY_NAME));
            }
            cursor.close();
        }
        db.close();
        return city;
    }


    /**
     * 查询最后城市搜索纪录
     * @return
     */
    public ArrayList<String> query(){

        ArrayList<String> strings = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()){
            // limit 0,3 gives up to three names, newest first. If the table has fewer rows the
            // list is shorter, and if it is empty the list is empty.
            String sql ="select * from "+ DBcolumns.TABLE_CITY +" order by id desc limit 0,3";
            Cursor cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                String city = cursor.getString(cursor.getColumnIndex(DBcolumns.CITY_NAME));
                strings.add(city);
            }
            cursor.close();
        }
        db.close();
        return  strings;
    }
}
