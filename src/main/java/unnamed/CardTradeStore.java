/*
 * Stores one card transaction record, a map of twenty known string fields, as a small XML file in
 * the app's private files directory, and reads it back into a map. saveData deletes any earlier
 * file, builds the XML for the fields in a fixed order in memory, then writes the text out in one
 * go. loadData parses that file and puts each known tag's text into a fresh Hashtable. Every
 * method works on the single path built in the constructor, so all instances made from the same
 * app share one file, and a save replaces whatever record was there.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class CardTradeStore {

    /**
     * Absolute path of the record file, fixed at construction; openFileStream, saveData,
     * deleteFile and fileExists each build a new File from it rather than keeping one.
     */
    private String filePath;

    public CardTradeStore(Context context) {
        // getFilesDir is the app's internal storage directory, so the file is private to the app
        // and the path is the same for every instance.
        filePath = context.getFilesDir() + File.separator + "swipe_trade.xml";
    }

    /**
     * Returns null when no file is at the path or it cannot be opened; otherwise the caller owns
     * the returned stream and must close it.
     */
    public InputStream openFileStream() {

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        try {
            return new FileInputStream(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when no record file exists, otherwise a map holding each of the twenty known
     * tags found in the file, with empty elements read as "". Parser errors propagate as
     * exceptions rather than producing an empty result.
     */
    public Hashtable<String, String> loadData() throws Exception {

        Hashtable<String, String> data = null;

        // This first stream only checks that the file exists and can be opened; it is closed at
        // once and parsing uses a second, fresh stream.
        InputStream ifs = openFileStream();
        if (ifs == null) {
            return null;
        }
        ifs.close();

        // The file may disappear between the two opens, so the null check is repeated for the
        // stream actually parsed.
        InputStream input = openFileStream();
        if (input == null) {
            return null;
        }

        /** 创建XmlPullParser实例 */
        XmlPullParser xmlpullparser = Xml.newPullParser();
        /** 初始化XmlPullParser，指定解析的输入流 */
        xmlpullparser.setInput(input, "UTF-8");
        /** 开始解析事件 */
        int event = xmlpullparser.getEventType();
        // Walks events until END_DOCUMENT; for a known tag the branch advances one event itself to
        // reach the content, then the next() at the bottom moves on. Example: for <mark>1</mark>,
        // START_TAG mark, the inner next() gives TEXT "1", which is stored, and the loop's next()
        // reaches END_TAG mark. For an empty <mark/>, the inner next() lands on END_TAG and textOf
        // turns it into "".
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // The parser starts on START_DOCUMENT, so the map exists before any START_TAG
                    // tries to put into it.
                    data = new Hashtable<>();
                    break;

                // Tags not in this list, such as any wrapper element, fall through unrecorded, and
                // text events match no case. A repeated tag overwrites the earlier value, since
                // Hashtable.put replaces it, so the last occurrence wins.
                case XmlPullParser.START_TAG:
                    //标签名
                    if (xmlpullparser.getName().equals("orderId")) {
                        // The event is advanced here so that textOf reads the element's content
                        // instead of the start tag; the value stored in event is then replaced by
                        // the loop's own next().
                        event = xmlpullparser.next();
                        data.put("orderId", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("authData")) {
                        event = xmlpullparser.next();
                        data.put("authData", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("deviceId")) {
                        event = xmlpullparser.next();
                        data.put("deviceId", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("trackKsn")) {
                        event = xmlpullparser.next();
                        data.put("trackKsn", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("pbocKsn")) {
                        event = xmlpullparser.next();
                        data.put("pbocKsn", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("pinKsn")) {
                        event = xmlpullparser.next();
                        data.put("pinKsn", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("cardSeqNum")) {
                        event = xmlpullparser.next();
                        data.put("cardSeqNum", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("encPIN")) {
                        event = xmlpullparser.next();
                        data.put("encPIN", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("icData")) {
                        event = xmlpullparser.next();
                        data.put("icData", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("mark")) {
                        event = xmlpullparser.next();
                        data.put("mark", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("PAN")) {
                        event = xmlpullparser.next();
                        data.put("PAN", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("encTrack2Ex")) {
                        event = xmlpullparser.next();
                        data.put("encTrack2Ex", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("errCode")) {
                        event = xmlpullparser.next();
                        data.put("errCode", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("errInfo")) {
                        event = xmlpullparser.next();
                        data.put("errInfo", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("scriptData")) {
                        event = xmlpullparser.next();
                        data.put("scriptData", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("tcData")) {
                        event = xmlpullparser.next();
                        data.put("tcData", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("expiryDate")) {
                        event = xmlpullparser.next();
                        data.put("expiryDate", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("serviceCode")) {
                        event = xmlpullparser.next();
                        data.put("serviceCode", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("cardholderName")) {
                        event = xmlpullparser.next();
                        data.put("cardholderName", textOf(xmlpullparser));
                    } else if (xmlpullparser.getName().equals("encTrack2RSA")) {
                        event = xmlpullparser.next();
                        data.put("encTrack2RSA", textOf(xmlpullparser));
                    }
                    break;

                // End tags need no action because each value was already taken when its start tag
                // was handled.
                case XmlPullParser.END_TAG:

                    break;
            }
            /** 如果xml没有结束，则导航到下一个 */
            event = xmlpullparser.next();
        }
        // Reached only when parsing completes; data is non-null here because the first event
        // always created it.
        input.close();
        return data;

    }

    /** 空元素没有文本事件，按 saveData 写入的空串读回 */
    private static String textOf(XmlPullParser xmlpullparser) {
        // Both null and zero-length text become "", so every stored value is non-null, which
        // Hashtable requires of values.
        return TextUtils.isEmpty(xmlpullparser.getText()) ? "" : xmlpullparser.getText();
    }

    /**
     * Returns false, writing nothing, for a null or empty map. Otherwise it returns true only
     * after the full XML text has been written and both streams closed, and false on any
     * exception. Only the twenty known keys are written and others are dropped; known keys that
     * are absent, null or empty become empty elements, which loadData reads back as "".
     */
    public boolean saveData(Hashtable<String, String> data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        // The whole document is built in memory first, so the file is opened only after the
        // serializer has finished without error.
        StringWriter xmlWriter = new StringWriter();

        // The old file is removed before serializing, so if any later step fails no record is left
        // and loadData returns null.
        if (fileExists()) {
            deleteFile();
        }
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlSerializer xmlSerializer = factory.newSerializer();

            xmlSerializer.setOutput(xmlWriter);
            // The second argument writes standalone="yes" into the declaration; the declared utf-8
            // matches the encoding loadData passes to the parser.
            xmlSerializer.startDocument("utf-8", true);
            // Tags are written in this fixed order as flat elements with no enclosing root; each
            // name must match the one loadData compares against, letter case included.
            xmlSerializer.startTag(null, "orderId");
            xmlSerializer.text(TextUtils.isEmpty(data.get("orderId")) ? "" : data.get("orderId"));
            xmlSerializer.endTag(null, "orderId");
            xmlSerializer.startTag(null, "authData");
            xmlSerializer.text(TextUtils.isEmpty(data.get("authData")) ? "" : data.get("authData"));
            xmlSerializer.endTag(null, "authData");
            xmlSerializer.startTag(null, "deviceId");
            xmlSerializer.text(TextUtils.isEmpty(data.get("deviceId")) ? "" : data.get("deviceId"));
            xmlSerializer.endTag(null, "deviceId");
            xmlSerializer.startTag(null, "trackKsn");
            xmlSerializer
                    .text(TextUtils.isEmpty(data.get("trackKsn")) ? "" : data.get("trackKsn"));
            xmlSerializer.endTag(null, "trackKsn");
            xmlSerializer.startTag(null, "pbocKsn");
            xmlSerializer
                    .text(TextUtils.isEmpty(data.get("pbocKsn")) ? "" : data.get("pbocKsn"));
            xmlSerializer.endTag(null, "pbocKsn");
            xmlSerializer.startTag(null, "pinKsn");
            xmlSerializer.text(TextUtils.isEmpty(data.get("pinKsn")) ? "" : data.get("pinKsn"));
            xmlSerializer.endTag(null, "pinKsn");
            xmlSerializer.startTag(null, "cardSeqNum");
            xmlSerializer.text(TextUtils.isEmpty(data.get("cardSeqNum"))
                    ? "" : data.get("cardSeqNum"));
            xmlSerializer.endTag(null, "cardSeqNum");
            xmlSerializer.startTag(null, "encPIN");
            xmlSerializer.text(TextUtils.isEmpty(data.get("encPIN")) ? "" : data.get("encPIN"));
            xmlSerializer.endTag(null, "encPIN");
            xmlSerializer.startTag(null, "icData");
            xmlSerializer.text(TextUtils.isEmpty(data.get("icData")) ? "" : data.get("icData"));
            xmlSerializer.endTag(null, "icData");
            xmlSerializer.startTag(null, "mark");
            xmlSerializer.text(TextUtils.isEmpty(data.get("mark")) ? "" : data.get("mark"));
            xmlSerializer.endTag(null, "mark");
            xmlSerializer.startTag(null, "PAN");
            xmlSerializer.text(TextUtils.isEmpty(data.get("PAN")) ? "" : data.get("PAN"));
            xmlSerializer.endTag(null, "PAN");
            xmlSerializer.startTag(null, "encTrack2Ex");
            xmlSerializer.text(TextUtils.isEmpty(data.get("encTrack2Ex"))
                    ? "" : data.get("encTrack2Ex"));
            xmlSerializer.endTag(null, "encTrack2Ex");
            xmlSerializer.startTag(null, "errCode");
            xmlSerializer.text(TextUtils.isEmpty(data.get("errCode")) ? "" : data.get("errCode"));
            xmlSerializer.endTag(null, "errCode");
            xmlSerializer.startTag(null, "errInfo");
            xmlSerializer.text(TextUtils.isEmpty(data.get("errInfo")) ? "" : data.get("errInfo"));
            xmlSerializer.endTag(null, "errInfo");
            xmlSerializer.startTag(null, "scriptData");
            xmlSerializer.text(TextUtils.isEmpty(data.get("scriptData"))
                    ? "" : data.get("scriptData"));
            xmlSerializer.endTag(null, "scriptData");
            xmlSerializer.startTag(null, "tcData");
            xmlSerializer.text(TextUtils.isEmpty(data.get("tcData")) ? "" : data.get("tcData"));
            xmlSerializer.endTag(null, "tcData");
            xmlSerializer.startTag(null, "expiryDate");
            xmlSerializer.text(TextUtils.isEmpty(data.get("expiryDate"))
                    ? "" : data.get("expiryDate"));
            xmlSerializer.endTag(null, "expiryDate");
            xmlSerializer.startTag(null, "serviceCode");
            xmlSerializer.text(TextUtils.isEmpty(data.get("serviceCode"))
                    ? "" : data.get("serviceCode"));
            xmlSerializer.endTag(null, "serviceCode");
            xmlSerializer.startTag(null, "cardholderName");
            xmlSerializer.text(TextUtils.isEmpty(data.get("cardholderName"))
                    ? "" : data.get("cardholderName"));
            xmlSerializer.endTag(null, "cardholderName");
            xmlSerializer.startTag(null, "encTrack2RSA");
            xmlSerializer.text(TextUtils.isEmpty(data.get("encTrack2RSA")) ? "" : data.get("encTrack2RSA"));
            xmlSerializer.endTag(null, "encTrack2RSA");
            xmlSerializer.endDocument();

            // The file was deleted above, so this creates it afresh at the same path.
            fos = new FileOutputStream(filePath);
            osw = new OutputStreamWriter(fos);
            // OutputStreamWriter without a charset uses the platform default, which on Android is
            // UTF-8, agreeing with the declaration.
            osw.write(xmlWriter.toString());
            osw.close();
            fos.close();
            return true;
        } catch (IOException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // These closes cover the paths where an exception is thrown before the explicit
            // closes; after a successful write they run again on already closed streams, which has
            // no effect.
            try {

                if (osw != null) {
                    osw.close();
                }
                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Logs and returns false only when nothing is at the path. Otherwise it returns true unless
     * the block throws, and it deletes only when the path is a regular file.
     */
    public boolean deleteFile() {
        File file = new File(filePath);

        if (!file.exists()) {
            SwipeLogger.log("UMSSwipeICCImpl", "临时文件存在结果：" + file.exists());
            return false;
        } else {
            try {
                // 判断是否为文件
                if (file.isFile()) {
                    // 删除文件
                    file.delete();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Checks presence only, not whether the file is readable or holds a complete record.
     */
    public boolean fileExists() {
        File file = new File(filePath);
        return file.exists();
    }
}
