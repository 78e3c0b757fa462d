/*
 * Keeps one conversation row per pair of ids in the chat table. The row holds the latest message's
 * content, type, date, sender nickname, avatar and read flag. insert first calls queryForFrom to
 * find the pair in either direction, then either adds a row or overwrites the one found, so the
 * table serves as a list of recent conversations. queryAll lists the conversations that involve
 * one id, and the remaining methods mark a pair read or delete it, again matching both directions.
 */
package ixrovik.qiutiaozhan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Chat;

public class SessionDao {
    private DBHelper helper;
    public SessionDao(Context context){
        this.helper=new DBHelper(context);
    }

    /**
     * 插入一条会话纪录,已存在则更新
     */
    public void insert(Chat chat){
        // The lookup matches both directions, so a reply from B to A finds the row stored as A to
        // B and updates it instead of adding a second row.
        Chat chat1 = queryForFrom(chat.from,chat.to);
        if (chat1 == null){
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database.isOpen()){
                ContentValues values = new ContentValues();
                values.put(DBcolumns.CHAT_FROM,chat.from);
                values.put(DBcolumns.CHAT_TO,chat.to);
                values.put(DBcolumns.CHAT_CONTENT,chat.content);
                values.put(DBcolumns.CHAT_FROM_NICK_NAME,chat.nickName);
                values.put(DBcolumns.CHAT_TYPE,chat.type);
                values.put(DBcolumns.CHAT_DATE,chat.date);
                values.put(DBcolumns.CHAT_HEADERIMG,chat.headerImg);
                values.put(DBcolumns.CHAT_ISREADED,chat.isReaded);
                database.insert(DBcolumns.TABLE_CHAT,null,values);
            }
            database.close();
        } else {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database.isOpen()){
                // The stored direction is left unchanged on update; the read flag follows the new
                // message.
                ContentValues values = new ContentValues();
                values.put(DBcolumns.CHAT_CONTENT,chat.content);
                values.put(DBcolumns.CHAT_ISREADED,chat.isReaded);
                values.put(DBcolumns.CHAT_TYPE,chat.type);
                values.put(DBcolumns.CHAT_DATE,chat.date);
                values.put(DBcolumns.CHAT_HEADERIMG,chat.headerImg);
                values.put(DBcolumns.CHAT_FROM_NICK_NAME,chat.nickName);
                // The where clause uses the stored row's from and to, not the new chat's, so it
                // hits that row whichever direction it was saved in.
                database.update(DBcolumns.TABLE_CHAT,values,DBcolumns.CHAT_FROM +" =? and "+ DBcolumns.CHAT_TO +" =?", new String[]{chat1.from,chat1.to});
            }
            database.close();
        }

    }


    /**
     * 查询何人的纪录
     */
    public ArrayList<Chat> queryAll(String fowId){
        ArrayList<Chat> arrayList = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()){
            Cursor cursor = db.query(DBcolumns.TABLE_CHAT,new String[]{"*"},DBcolumns.CHAT_FROM + " = ? or "+ DBcolumns.CHAT_TO +" = ?",new String[]{fowId,fowId},null,null,DBcolumns.CHAT_DATE,null);
            while (cursor.moveToNext()){

                Chat chat = new Chat();
                chat.date = cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_DATE));
                chat.from =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_FROM));
                chat.nickName =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_FROM_NICK_NAME));
                chat.content = cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_CONTENT));
                chat.headerImg = cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_HEADERIMG));
                chat.to = cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_TO));
                chat.type = cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_TYPE));
                chat.isReaded = cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_ISREADED));
                arrayList.add(chat);
            }
            cursor.close();
        }
        db.close();
        return arrayList;
    }



    /**
     * Returns null when no row matches or the database is not open. If several rows match, each
     * pass overwrites chat, so the last row the cursor yields is returned.
     */
    public Chat queryForFrom(String fowId,String toId){
        Chat chat = null;
        SQLiteDatabase db = helper.getWritableDatabase();
        Chat chat1;


        String sql = "select * from "+DBcolumns.TABLE_CHAT+ " where ("+DBcolumns.CHAT_FROM + " = ?"
                +" and "+ DBcolumns.CHAT_TO+" = ?) or ("+DBcolumns.CHAT_FROM + " = ?"
                +" and "+ DBcolumns.CHAT_TO+" = ?)";
        // String.valueOf turns a null id into the text "null", so that text is bound instead of a
        // null argument.
        String[] selectionArgs = new String[]{String.valueOf(fowId),String.valueOf(toId),String.valueOf(toId),String.valueOf(fowId)};
        if (db.isOpen()){
            Cursor cursor = db.rawQuery(sql,selectionArgs);
            while (cursor.moveToNext()){
                chat1 = new Chat();
                chat1.from =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_FROM));
                chat1.to =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_TO));
                chat1.headerImg =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_HEADERIMG));
                chat1.content =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_CONTENT));
                chat1.date =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_DATE));
                chat1.nickName =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_FROM_NICK_NAME));
                chat1.isReaded =cursor.getString(cursor.getColumnIndex(DBcolumns.CHAT_ISREADED));

                chat =chat1;
            }
            cursor.close();
        }
        db.close();
        return chat;
    }


    /**
     * Sets the conversation's read flag to "0" in either direction, the same value that ChatMsgDao
     * writes for the messages themselves.
     */
    public void updateMsgForRead(String fromId,String toId){
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            ContentValues values = new ContentValues();
            values.put(DBcolumns.CHAT_ISREADED,"0");
            database.update(DBcolumns.TABLE_CHAT,values,"("+
                     DBcolumns.CHAT_FROM + " = ? and " + DBcolumns.CHAT_TO +
                    " = ? )" + " or (" + DBcolumns.CHAT_FROM + " = ? and " + DBcolumns.CHAT_TO + " = ?)",new String[]{fromId,toId,toId,fromId});
        }
    }


    /**
     *      删除点
     */
    public void delSession(String fowId,String forId){
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            database.delete(DBcolumns.TABLE_CHAT,"("+
                    DBcolumns.CHAT_FROM + " = ? and " + DBcolumns.CHAT_TO +
                    " = ? )" + " or (" + DBcolumns.CHAT_FROM + " = ? and " + DBcolumns.CHAT_TO + " = ? )",new String[]{fowId,forId,forId,fowId});
        }
    }



}
