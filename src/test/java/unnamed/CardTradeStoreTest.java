/*
 * Checks the store's round trip of a card trade through one file in the app's internal storage.
 * Also checks its answers when there is nothing to save or no file to read, where save and delete
 * report false and load reports null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardTradeStoreTest {

    @Test
    public void savedFieldsLoadBackAndTheFileDeletes() throws Exception {
        Hashtable<String, String> trade = new Hashtable<>();
        trade.put("orderId", "20261217001");
        trade.put("PAN", "6222020200112233445");
        // These are characters that markup must escape, so this checks that the stored text reads
        // back unchanged.
        trade.put("cardholderName", "Li & <Wang> \"Co\"");
        trade.put("encTrack2RSA", "9F26080123456789");
        CardTradeStore store = new CardTradeStore(RuntimeEnvironment.getApplication());
        assertTrue(store.saveData(trade));
        assertTrue(store.fileExists());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "swipe_trade.xml").exists());
        // The file belongs in the app's files directory, never in shared external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "swipe_trade.xml").exists());

        Hashtable<String, String> loaded = store.loadData();
        for (String field : trade.keySet()) {
            assertEquals(field, trade.get(field), loaded.get(field));
        }
        // errInfo was never put in the table, yet a load must yield it as an empty string.
        assertEquals("a field saved empty loads empty", "", loaded.get("errInfo"));
        // Counts the process's open file descriptors before and after a second load; an unchanged
        // count shows the load closed what it opened.
        int openFiles = new File("/proc/self/fd").list().length;
        store.loadData();
        assertEquals("load leaves no file open", openFiles, new File("/proc/self/fd").list().length);
        assertTrue(store.deleteFile());
        assertFalse(store.fileExists());
    }

    @Test
    public void nothingToSaveIsRefused() {
        CardTradeStore store = new CardTradeStore(RuntimeEnvironment.getApplication());
        // Null and an empty table both return false and write no file.
        assertFalse(store.saveData(null));
        assertFalse(store.saveData(new Hashtable<String, String>()));
        assertFalse(store.fileExists());
    }

    @Test
    public void withoutAFileLoadIsNullAndDeleteIsFalse() throws Exception {
        CardTradeStore store = new CardTradeStore(RuntimeEnvironment.getApplication());
        assertNull(store.loadData());
        assertFalse(store.deleteFile());
    }
}
