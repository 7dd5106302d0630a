/*
 * Builds a sample bill whose data entity state looks loaded from the database. The bill has a
 * two-language name, an amount, a date, a card number, a phone and two entry rows. bill() creates
 * new objects on each call, so every test and main gets its own.
 */
package kd.bos.entity.trace.tagval;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.EntryInfo;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.PkSnapshot;
import kd.bos.dataentity.entity.PkSnapshotSet;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.PriceProp;
import kd.bos.entity.property.QtyProp;

/** Prints a sample bill as trace text, masked and then in full. */
public class Example {
    static DynamicObject bill() {
        DynamicObjectType entryType = new DynamicObjectType("entry");
        entryType.addProperty(new QtyProp("qty"));
        entryType.addProperty(new PriceProp("price"));
        DynamicObjectCollection rows = new DynamicObjectCollection();
        // Two rows with quantities 1 and 2 and the same price. The price is built from a string so
        // that its two decimal places are kept.
        for (int i = 1; i <= 2; i++) {
            DynamicObject row = new DynamicObject(entryType);
            row.set("qty", BigDecimal.valueOf(i));
            row.set("price", new BigDecimal("12.50"));
            rows.add(row);
        }

        DynamicObjectType billType = new DynamicObjectType("bill");
        DynamicSimpleProperty cardNo = new DynamicSimpleProperty("cardno");
        // cardno is flagged on its property. phone carries no flag and is masked in the test
        // through the privacy.encryptfields system property.
        cardNo.setEncrypt(true);
        billType.addProperty(new DynamicLocaleProperty("name"));
        billType.addProperty(new AmountProp("amount"));
        billType.addProperty(new DynamicSimpleProperty("bizdate"));
        billType.addProperty(cardNo);
        billType.addProperty(new DynamicSimpleProperty("phone"));
        billType.addProperty(new DynamicCollectionProperty("entry"));

        // The name holds a GLang text and a de_DE text, and the test expects the GLang one.
        LocaleString name = new LocaleString();
        name.put("GLang", "Office chairs");
        name.put("de_DE", "Buerostuehle");
        DynamicObject bill = new DynamicObject(billType);
        bill.set("name", name);
        // The amount is given in exponent form, and the test expects it written as 1250.
        bill.set("amount", new BigDecimal("1.25E+3"));
        bill.set("bizdate", new Date(1765963805000L));
        bill.set("cardno", "6222020200001234");
        bill.set("phone", "13800000000");
        bill.set("entry", rows);

        DataEntityState state = bill.getDataEntityState();
        // The state is set field by field: loaded from the database, one dirty-flag word of 5
        // marking bits 0 and 2, and removed items.
        state.fromDatabase = true;
        state.dirtyFlags = new long[]{5L};
        state.removedItems = true;
        // One primary-key snapshot for t_bill_entry with row ids 11 and 12 and op ids 1 and 1,
        // which the test expects as JSON.
        PkSnapshot pk = new PkSnapshot();
        pk.TableName = "t_bill_entry";
        pk.Oids = new Object[]{11L, 12L};
        pk.Opids = new Object[]{1L, 1L};
        state.pkSnapshotSet = new PkSnapshotSet();
        state.pkSnapshotSet.Snapshots.add(pk);
        // A single empty EntryInfo under the entry key, written as {"entry":{}}.
        state.entryInfos = new HashMap<>();
        state.entryInfos.put("entry", new EntryInfo());
        return bill;
    }

    public static void main(String[] args) {
        TagToString converter = new DynamicObjectToString();
        System.out.println(converter.convToString(bill()));
        ToStringOption option = new ToStringOption();
        option.setShowEncryptField(true);
        System.out.println(converter.convToString(bill(), option));
    }
}
