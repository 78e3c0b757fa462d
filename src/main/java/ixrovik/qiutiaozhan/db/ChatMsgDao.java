/*
 * Stores and reads chat messages in the message table that DBHelper creates. A conversation is
 * matched in both directions, from A to B or from B to A, so each lookup, update and delete binds
 * the two ids twice in swapped order. Messages are read in pages of fifteen, with the newest page
 * first but the rows returned oldest first. The read flag is text: rows whose flag equals 1 are
 * counted as unread, and "0" is written when a conversation is marked read.
 */
package ixrovik.qiutiaozhan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Msg;

public class ChatMsgDao {

    private DBHelper helper;
    public ChatMsgDao(Context context){
        helper = new DBHelper(context);
    }

    /**
     * 插入一条个人信息/群聊信息
     */
    public void insert(Msg msg){
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            ContentValues values = new ContentValues();
                values.put(DBcolumns.MSG_FROM,msg.getFromUser());
                values.put(DBcolumns.MSG_TO,msg.getToUser());
                values.put(DBcolumns.MSG_TYPE,msg.getType());
                values.put(DBcolumns.MSG_CONTENT,msg.getContent());
                values.put(DBcolumns.MSG_ISCOMING,msg.getIsComing());
                values.put(DBcolumns.MSG_DATE,msg.getDate());
                values.put(DBcolumns.MSG_ISREADED, msg.getIsReaded());
                values.put(DBcolumns.MSG_IMGWIDTH,msg.getImgWidth());
                values.put(DBcolumns.MSG_IMGHEIGHT, msg.getImgHeight());
                values.put(DBcolumns.MSG_VOICESECONDS,msg.getVoiceSeconds());
                database.insert(DBcolumns.TABLE_MSG,null,values);
        }
        database.close();
    }

    /**
     * 查询与该用户的聊天纪录
     */
    public ArrayList<Msg> queryMsg(String userId, String forId, int LIMIT){
        ArrayList<Msg> msgs = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();

        String sql = "select * from " +DBcolumns.TABLE_MSG+
                " where (msg_from=? and msg_to=? ) or (msg_from=? and msg_to=? ) " +
                "order by msg_id desc limit ?,?";

        // Argument order must follow the placeholders: the pair as given, the pair swapped, then
        // the offset and the page size.
        String[] selectionArgs = new String[]{userId,forId,forId,userId,String.valueOf(LIMIT),"15"};
        if (db.isOpen()){
            Cursor cursor = db.rawQuery(sql,selectionArgs);
            while (cursor.moveToNext()){
                Msg msg = new Msg();
                msg.setMsgId(cursor.getInt(cursor.getColumnIndex(DBcolumns.MSG_ID)));
                msg.setFromUser(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_FROM)));
                msg.setToUser(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_TO)));
                msg.setType(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_TYPE)));
                msg.setContent(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_CONTENT)));
                msg.setIsComing(cursor.getInt(cursor.getColumnIndex(DBcolumns.MSG_ISCOMING)));
                msg.setDate(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_DATE)));
                msg.setIsReaded(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_ISREADED)));
                msg.setImgWidth(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_IMGWIDTH)));
                msg.setImgHeight(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_IMGHEIGHT)));
                msg.setVoiceSeconds(cursor.getString(cursor.getColumnIndex(DBcolumns.MSG_VOICESECONDS)));
               // Inserting at index 0 reverses the cursor's descending order, so the list runs
               // oldest to newest; ids 30, 29, 28 from the cursor end up as 28, 29, 30.
               msgs.add(0,msg);

            }
            cursor.close();
        }
        db.close();
        return msgs;
    }


    /**
     * Returns -1 if the database is not open. Otherwise it returns the number of messages between
     * the two ids, in either direction, whose read flag equals 1. count(*) yields exactly one row,
     * so the loop reads it once.
     */
    public int queryNotReadNumForMsg(String formId, String toId){
        int num = -1;
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()){
            Cursor cursor = db.query(DBcolumns.TABLE_MSG,
                    new String[]{"count(*)"},DBcolumns.MSG_ISREADED + " = 1 and ((" +
                            DBcolumns.MSG_TO +" = ?" + " and " + DBcolumns.MSG_FROM + " = ?) or (" +
                    DBcolumns.MSG_TO + " = ?" + " and " + DBcolumns.MSG_FROM + " = ?))",
                    new String[]{toId,formId,formId,toId},null,null,null,null);

            while (cursor.moveToNext()){
                num = cursor.getInt(0);
            }

            cursor.close();
        }
        db.close();
        return num;
    }

    /**
     * 根据来源ID和目标ID 更新聊天纪录
     * @param fromId
     * @param toId
     */
    public void updateMsgToRead(String fromId,String toId){
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            ContentValues values = new ContentValues();
            // Writing "0" takes these messages out of the count that queryNotReadNumForMsg makes,
            // because that query only counts a flag of 1.
            values.put(DBcolumns.MSG_ISREADED,"0");
            database.update(DBcolumns.TABLE_MSG,values,"("+
                    DBcolumns.MSG_FROM + " = ? and " + DBcolumns.MSG_TO +
                    " = ? )" + " or (" + DBcolumns.MSG_FROM + " = ? and " + DBcolumns.MSG_TO + "= ? )",new String[]{fromId,toId,toId,fromId});
        }
        database.close();
    }

    /**
     * 清空与某人或者某群的聊天纪录
     * @param toId
     */
    public void delMsg(String fromId, String toId){
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()){
            database.delete(DBcolumns.TABLE_MSG,"("+
                    DBcolumns.MSG_FROM + " = ? and " + DBcolumns.MSG_TO +
                    " = ? )" + " or (" + DBcolumns.MSG_FROM + " = ? and " + DBcolumns.MSG_TO + " = ? )",new String[]{fromId,toId,toId,fromId});
        }
    }







}
