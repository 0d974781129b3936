package Templet;

import javax.microedition.rms.RecordStore;

/** Keeps one string a key, each in a record store of that name, across launches. */
public class rms_counter {

    /** The stored string, or "" when none is stored. */
    static String Get(String key) {
        try {
            // false: a missing store throws, and the catch turns that into "".
            RecordStore store = RecordStore.openRecordStore(key, false);
            try {
                // Record ids start at 1; only the first record is ever used.
                byte[] data = store.getRecord(1);
                // Decoded with the default encoding, as Set encodes it.
                return data == null ? "" : new String(data);
            } finally {
                // Closed in finally, so a failing getRecord still closes the store.
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return "";
        }
    }

    static void Set(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // The first write adds record 1; later writes replace it.
            if (store.getNumRecords() == 0)
                store.addRecord(data, 0, data.length);
            else
                store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
