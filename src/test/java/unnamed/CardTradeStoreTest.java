package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTradeStoreTest {

    @Test
    public void savedFieldsLoadBackAndTheFileDeletes() throws Exception {
        Hashtable<String, String> trade = new Hashtable<>();
        trade.put("orderId", "20261217001");
        trade.put("PAN", "6222020200112233445");
        trade.put("cardholderName", "Li & <Wang> \"Co\"");
        trade.put("encTrack2RSA", "9F26080123456789");
        CardTradeStore store = new CardTradeStore();
        assertTrue(store.saveData(trade));
        assertTrue(store.fileExists());

        Hashtable<String, String> loaded = store.loadData();
        for (String field : trade.keySet()) {
            assertEquals(field, trade.get(field), loaded.get(field));
        }
        assertTrue(store.deleteFile());
        assertFalse(store.fileExists());
    }

    @Test
    public void nothingToSaveIsRefused() {
        CardTradeStore store = new CardTradeStore();
        assertFalse(store.saveData(null));
        assertFalse(store.saveData(new Hashtable<String, String>()));
        assertFalse(store.fileExists());
    }

    @Test
    public void withoutAFileLoadIsNullAndDeleteIsFalse() throws Exception {
        CardTradeStore store = new CardTradeStore();
        assertNull(store.loadData());
        assertFalse(store.deleteFile());
    }
}
