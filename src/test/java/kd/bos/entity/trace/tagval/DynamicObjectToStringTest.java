/*
 * Checks the text DynamicObjectToString writes: sensitive values masked by default and shown on
 * request, a self reference cut short while a repeated row is written each time, a depth limit,
 * and a length cap that drops rows.
 */
package kd.bos.entity.trace.tagval;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.TimeZone;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import org.junit.BeforeClass;
import org.junit.Test;

public class DynamicObjectToStringTest {
    /**
     * This is the tail of every object built fresh here: not from the database, no flags set, and
     * the closing brace.
     */
    private static final String NEW_STATUS = ", status={fromdb=false, bizchanged={}, dirty={}}}";
    /**
     * Ends the bill's entry list and shows the state set in Example.bill(). The dirty word 5,
     * binary 101, is expected as bit positions {0, 2}.
     */
    private static final String BILL_STATUS = "], status={fromdb=true, bizchanged={}, dirty={0, 2}, removeitems=true, "
            + "pksnapshot={\"t_bill_entry\":[[11,12],[1,1]]}, entryinfos={\"entry\":{}}}}";
    /**
     * Refers to itself through next, so nodes can form chains and cycles. setUp adds its
     * properties, which must happen before any node is built.
     */
    private static final DynamicObjectType NODE = new DynamicObjectType("node");
    private static final String LEAF = "node{next=null, rows=[]" + NEW_STATUS;

    private final TagToString converter = new DynamicObjectToString();

    @BeforeClass
    public static void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // PrivacyCenterServiceHelper reads this property, so phone counts as encrypted even though
        // its property carries no encrypt flag.
        System.setProperty("privacy.encryptfields", "phone");
        NODE.addProperty(new DynamicComplexProperty("next", NODE));
        NODE.addProperty(new DynamicCollectionProperty("rows"));
    }

    private static DynamicObject node(DynamicObject next, DynamicObject... rows) {
        DynamicObject node = new DynamicObject(NODE);
        node.set("next", next);
        node.set("rows", new DynamicObjectCollection());
        ((DynamicObjectCollection) node.get("rows")).addAll(Arrays.asList(rows));
        return node;
    }

    @Test
    public void writesBillWithSensitiveValuesMasked() {
        assertEquals("bill{name=Office chairs, amount=***, bizdate=2025-12-17 09:30:05, cardno=***, phone=***, entry=["
                + "entry{qty=***, price=***" + NEW_STATUS + ", entry{qty=***, price=***" + NEW_STATUS + BILL_STATUS,
                converter.convToString(Example.bill()));
    }

    @Test
    public void showEncryptFieldWritesEveryValue() {
        ToStringOption option = new ToStringOption();
        option.setShowEncryptField(true);
        // In clear, amount 1.25E+3 is expected as 1250, and price keeps its scale as 12.50.
        assertEquals("bill{name=Office chairs, amount=1250, bizdate=2025-12-17 09:30:05, cardno=6222020200001234, "
                + "phone=13800000000, entry=[entry{qty=1, price=12.50" + NEW_STATUS + ", entry{qty=2, price=12.50"
                + NEW_STATUS + BILL_STATUS, converter.convToString(Example.bill(), option));
    }

    @Test
    public void marksObjectOnPathButWritesSharedRowEachTime() {
        // root holds itself through next and holds the same row twice. The self reference is
        // expected as {...}, but the shared row appears in full both times because it is finished
        // before it is met again.
        DynamicObject shared = node(null);
        DynamicObject root = node(null, shared, shared);
        root.set("next", root);
        assertEquals("node{next={...}, rows=[" + LEAF + ", " + LEAF + "]" + NEW_STATUS, converter.convToString(root));
    }

    @Test
    public void stopsAfterLevelSix() {
        DynamicObject chain = null;
        // Builds eight nested nodes. The expected text writes seven, the top one and six below it,
        // and leaves the seventh's next empty instead of writing the eighth.
        for (int i = 0; i < 8; i++) {
            chain = node(chain);
        }
        String expected = "node{next=, rows=[]" + NEW_STATUS;
        for (int i = 0; i < 6; i++) {
            expected = "node{next=" + expected + ", rows=[]" + NEW_STATUS;
        }
        assertEquals(expected, converter.convToString(chain));
    }

    @Test
    public void skipsRowsStartedPastMaxLength() {
        ToStringOption option = new ToStringOption();
        // The cap is 22, the length of the text up to the first row. That row starts at 22 and is
        // written whole. The second row starts past 22 and is left out, though its ", " separator
        // remains.
        option.setMaxLength("node{next=null, rows=[".length());
        assertEquals("node{next=null, rows=[" + LEAF + ", ]" + NEW_STATUS,
                converter.convToString(node(null, node(null), node(null)), option));
    }
}
