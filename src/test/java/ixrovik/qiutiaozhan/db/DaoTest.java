/*
 * Checks the local SQLite access classes under Robolectric: ChatMsgDao's paged message queries and
 * unread counts, SessionDao's session rows and read flags, and the name histories kept by CityDao
 * and AddressDao. Each test builds its DAOs on the Robolectric application context, inserts rows
 * and asserts what the queries return, and the msg helper fills every field a message needs. The
 * last test opens the database through DBHelper at version 1 and drops the address table before
 * AddressDao is used, so it passes only if AddressDao's own opening of the database restores that
 * table.
 */
package ixrovik.qiutiaozhan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.mvp.model.Msg;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every message gets type "1" and date "1", so the order the queries return cannot come from
     * the date; a readed value of "1" is what the counting test treats as unread.
     */
    private static Msg msg(String from, String to, String content, String readed) {
        Msg msg = new Msg();
        msg.setFromUser(from);
        msg.setToUser(to);
        msg.setType("1");
        msg.setContent(content);
        msg.setDate("1");
        msg.setIsReaded(readed);
        return msg;
    }

    @Test
    public void messagesOfAConversationComeBackOldestFirstInPagesOf15() {
        ChatMsgDao dao = new ChatMsgDao(context);
        for (int i = 0; i < 20; i++) {
            // Even i go from a to b and odd i from b to a, so m0 to m19 alternate direction but
            // form one conversation.
            dao.insert(i % 2 == 0 ? msg("a", "b", "m" + i, "0") : msg("b", "a", "m" + i, "0"));
        }
        // A message to a third user, which must show up neither in the a and b pages nor be
        // removed by their deletion.
        dao.insert(msg("a", "c", "other", "0"));

        // Offset 0 gives the newest 15 of the 20, returned oldest first: m5 through m19.
        ArrayList<Msg> newest = dao.queryMsg("a", "b", 0);
        assertEquals(15, newest.size());
        assertEquals("m5", newest.get(0).getContent());
        assertEquals("m19", newest.get(14).getContent());
        // Offset 15 with the users swapped reaches the remaining five, m0 to m4, so the pair
        // matches in either order.
        ArrayList<Msg> older = dao.queryMsg("b", "a", 15);
        assertEquals(Arrays.asList("m0", "m1", "m2", "m3", "m4"), contents(older));

        // Deleting with the users reversed still clears both directions, yet leaves the a to c
        // message in place.
        dao.delMsg("b", "a");
        assertEquals(0, dao.queryMsg("a", "b", 0).size());
        assertEquals(1, dao.queryMsg("a", "c", 0).size());
    }

    @Test
    public void unreadMessagesAreCountedInBothDirectionsUntilMarkedRead() {
        ChatMsgDao dao = new ChatMsgDao(context);
        dao.insert(msg("a", "b", "x", "1"));
        dao.insert(msg("b", "a", "y", "1"));
        dao.insert(msg("a", "b", "z", "0"));
        // The two messages flagged "1" count, one in each direction; "z", flagged "0", does not.
        assertEquals(2, dao.queryNotReadNumForMsg("a", "b"));

        dao.updateMsgToRead("b", "a");
        assertEquals(0, dao.queryNotReadNumForMsg("a", "b"));
    }

    @Test
    public void aSessionIsOneRowPerPairWhicheverSideWrites() {
        SessionDao dao = new SessionDao(context);
        Chat first = new Chat();
        first.from = "a";
        first.to = "b";
        first.content = "hello";
        first.isReaded = "1";
        dao.insert(first);
        Chat reply = new Chat();
        reply.from = "b";
        reply.to = "a";
        reply.content = "hi";
        reply.isReaded = "1";
        dao.insert(reply);

        // Two inserts, one each way, leave one session row holding the latest content "hi",
        // reported with the queried user "a" as from.
        ArrayList<Chat> sessions = dao.queryAll("a");
        assertEquals(1, sessions.size());
        assertEquals("hi", sessions.get(0).content);
        assertEquals("a", sessions.get(0).from);
        assertEquals("1", sessions.get(0).isReaded);

        // Marking read sets the flag to "0"; inserting the same reply again turns it back to "1".
        dao.updateMsgForRead("b", "a");
        assertEquals("0", dao.queryForFrom("a", "b").isReaded);
        dao.insert(reply); // a new unread message after the session was read
        assertEquals("1", dao.queryForFrom("a", "b").isReaded);
        // Deleting with the pair reversed removes the row, so the lookup returns null.
        dao.delSession("b", "a");
        assertNull(dao.queryForFrom("a", "b"));
    }

    @Test
    public void searchHistoryKeepsTheThreeNewestNamesNewestFirst() {
        CityDao cities = new CityDao(context);
        // An empty history answers "" rather than null.
        assertEquals("", cities.queryLastOne());
        for (String city : new String[]{"北京", "上海", "广州", "上海"}) {
            cities.insert(city);
        }
        // After four inserts only the newest three remain, newest first, and the repeated 上海 is
        // kept twice rather than merged.
        assertEquals(Arrays.asList("上海", "广州", "上海"), cities.query());
        assertEquals("上海", cities.queryLastOne());

        AddressDao addresses = new AddressDao(context);
        addresses.insert("全部");
        addresses.insert("天河区");
        assertEquals("天河区", addresses.queryLastOne());
        assertEquals(Arrays.asList("天河区", "全部"), addresses.query());
    }

    @Test
    public void addressHistoryWorksAfterUpgradingAVersionOneDatabase() {
        // Opens the database at version 1 and removes the address table, leaving a version 1 file
        // without it.
        SQLiteDatabase v1 = new DBHelper(context, 1).getWritableDatabase();
        v1.execSQL("drop table " + DBcolumns.TABLE_ADDRESS);
        v1.close();

        AddressDao addresses = new AddressDao(context);
        addresses.insert("天河区");
        assertEquals("天河区", addresses.queryLastOne());
    }

    private static ArrayList<String> contents(ArrayList<Msg> msgs) {
        ArrayList<String> contents = new ArrayList<>();
        for (Msg msg : msgs) {
            contents.add(msg.getContent());
        }
        return contents;
    }
}
