/*
 * Renders a DynamicObject as trace text of the form TypeName{prop=value, ..., status={...}},
 * recursing into complex values and collection rows. writeObject drives the walk, handing simple
 * values to writeSimpleProperty, rows to writeCollectionProperty and the entity state to
 * writeDataEntityState, all appending to one shared StringBuilder. The ToStringOption carries the
 * length limit, the masking switch and the set of objects currently being written. Amount,
 * quantity, price and encrypted fields print as "***" unless the option allows them.
 */
package kd.bos.entity.trace.tagval;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.EntryInfo;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.PkSnapshot;
import kd.bos.dataentity.entity.PkSnapshotSet;
import kd.bos.dataentity.metadata.ICollectionProperty;
import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.ILocaleProperty;
import kd.bos.dataentity.metadata.ISimpleProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.PriceProp;
import kd.bos.entity.property.QtyProp;
import kd.bos.servicehelper.privacy.PrivacyCenterServiceHelper;

class DynamicObjectToString implements TagToString {
    /**
     * One formatter instance serves every date written by this converter.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String convToString(Object obj) {
        return this.convToString(obj, new ToStringOption());
    }

    public String convToString(Object obj, ToStringOption option) {
        DynamicObject dataEntity = (DynamicObject) obj;
        DynamicObjectType mainType = dataEntity.getDynamicObjectType();
        StringBuilder buf = new StringBuilder();
        this.writeObject(dataEntity, mainType, 0, option, buf);
        return buf.toString();
    }

    private void writeObject(DynamicObject dataEntity, DynamicObjectType mainType, int callLevel, ToStringOption option, StringBuilder buf) {
        // The length check runs only on entry, so the object already in progress finishes and can
        // push the text past the limit; the limit only stops further objects from starting.
        if (buf.length() > option.getMaxLength()) {
            return;
        }
        // Levels grow by one per nesting and by one more per collection, so a row of a collection
        // on the top entity arrives with level 2; anything deeper than 6 is dropped silently.
        if (callLevel > 6) {
            return;
        }
        // A rejected entity prints a placeholder instead of its fields, which stops endless
        // recursion on object cycles; both early returns above sit before this registration, so
        // nothing needs removing on those paths.
        if (!option.addDoingObj(dataEntity)) {
            buf.append("{...}");
            return;
        }
        ++callLevel;
        DynamicObjectType entityType = dataEntity.getDynamicObjectType();
        buf.append(entityType.getName()).append("{");
        // Each property is written as "name=value, ", so a separator always precedes the status
        // part.
        for (IDataEntityProperty p : entityType.getProperties()) {
            buf.append(p.getName()).append("=");
            Object value = p.getValueFast(dataEntity);
            if (p instanceof ISimpleProperty) {
                this.writeSimpleProperty(p, value, mainType, option, buf);
            } else if (p instanceof IComplexProperty) {
                IComplexProperty cmp = (IComplexProperty) p;
                if (value instanceof DynamicObject) {
                    // A nested entity is masked against its own complex type, not the caller's
                    // type.
                    this.writeObject((DynamicObject) value, (DynamicObjectType) cmp.getComplexType(), callLevel, option, buf);
                } else {
                    buf.append(value);
                }
            } else if (p instanceof ICollectionProperty) {
                if (value instanceof DynamicObjectCollection) {
                    this.writeCollectionProperty((DynamicObjectCollection) value, mainType, callLevel, option, buf);
                } else {
                    buf.append(value);
                }
            }
            buf.append(", ");
        }
        buf.append("status=");
        this.writeDataEntityState(dataEntity.getDataEntityState(), buf);
        // Releasing the entity here lets the same object be written again elsewhere, for example a
        // shared reference in two rows.
        option.removeDoingObj(dataEntity);
        buf.append("}");
    }

    private void writeDataEntityState(DataEntityState state, StringBuilder buf) {
        buf.append("{");
        buf.append("fromdb").append("=").append(state.getFromDatabase()).append(", ");

        // Wrapping the flag arrays in BitSet prints the indexes of set bits, e.g. {1, 4}, rather
        // than raw numbers.
        buf.append("bizchanged").append("=").append(BitSet.valueOf(state.getBizChangeFlags())).append(", ");
        buf.append("dirty").append("=").append(BitSet.valueOf(state.getDirtyFlags())).append(", ");

        if (state.getRemovedItems()) {
            buf.append("removeitems").append("=").append(state.getRemovedItems()).append(", ");
        }

        PkSnapshotSet pksnapshots = state.getPkSnapshotSet();
        if (pksnapshots != null && !pksnapshots.Snapshots.isEmpty()) {
            Map<String, Object> mapPk = new HashMap<>(pksnapshots.Snapshots.size());
            // Entries are keyed by table name, so a later snapshot for the same table replaces an
            // earlier one; operation ids are included only when present.
            for (PkSnapshot pk : pksnapshots.Snapshots) {
                if (pk.Opids == null) {
                    mapPk.put(pk.TableName, new Object[]{pk.Oids});
                } else {
                    mapPk.put(pk.TableName, new Object[]{pk.Oids, pk.Opids});
                }
            }
            buf.append("pksnapshot").append("=").append(SerializationUtils.toJsonString(mapPk)).append(", ");
        }

        Map<String, EntryInfo> entryInfos = state.getEntryInfos();
        if (entryInfos != null) {
            buf.append("entryinfos").append("=").append(SerializationUtils.toJsonString(entryInfos)).append(", ");
        }

        // Drops the trailing ", "; fromdb is always written, so there is always a separator to
        // remove.
        buf.setLength(buf.length() - 2);
        buf.append("}");
    }

    private void writeCollectionProperty(DynamicObjectCollection rows, DynamicObjectType mainType, int callLevel, ToStringOption option, StringBuilder buf) {
        ++callLevel;
        buf.append("[");
        // An empty collection prints as "[]"; trimming only happens after at least one row
        // appended its separator.
        if (!rows.isEmpty()) {
            for (DynamicObject row : rows) {
                this.writeObject(row, mainType, callLevel, option, buf);
                buf.append(", ");
            }
            buf.setLength(buf.length() - 2);
        }
        buf.append("]");
    }

    private void writeSimpleProperty(IDataEntityProperty p, Object value, DynamicObjectType mainType, ToStringOption option, StringBuilder buf) {
        String ret;
        if (this.isShowField(mainType, p, option)) {
            if (p instanceof ILocaleProperty) {
                ILocaleString loc = (ILocaleString) value;
                // Only the GLang entry of a localized value is shown.
                ret = (String) loc.getItem("GLang");
            } else if (value instanceof BigDecimal) {
                // toPlainString avoids exponent notation, e.g. 1E+3 prints as 1000.
                ret = ((BigDecimal) value).toPlainString();
            } else if (value instanceof Date) {
                ret = this.simpleDateFormat.format((Date) value);
            } else {
                ret = String.valueOf(value);
            }
        } else {
            ret = "***";
        }

        buf.append(ret);
    }

    private boolean isShowField(IDataEntityType mainType, IDataEntityProperty prop, ToStringOption option) {
        // Checks run in order: the option override wins, then amount, quantity and price
        // properties are always hidden, then only DynamicSimpleProperty fields are tested, first
        // by their own encrypt flag and then by the privacy center service.
        if (option.isShowEncryptField()) {
            return true;
        } else if (!(prop instanceof AmountProp) && !(prop instanceof QtyProp) && !(prop instanceof PriceProp)) {
            if (!(prop instanceof DynamicSimpleProperty)) {
                return true;
            } else {
                DynamicSimpleProperty simpleProperty = (DynamicSimpleProperty) prop;
                if (simpleProperty.isEncrypt()) {
                    return false;
                } else {
                    return !PrivacyCenterServiceHelper.isEncryptField(prop);
                }
            }
        } else {
            return false;
        }
    }
}
