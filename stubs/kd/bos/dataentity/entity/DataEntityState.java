// Stand-in.
package kd.bos.dataentity.entity;

import java.util.Map;

public class DataEntityState {
    public boolean fromDatabase;
    public long[] bizChangeFlags = new long[0];
    public long[] dirtyFlags = new long[0];
    public boolean removedItems;
    public PkSnapshotSet pkSnapshotSet;
    public Map<String, EntryInfo> entryInfos;

    public boolean getFromDatabase() {
        return fromDatabase;
    }

    public long[] getBizChangeFlags() {
        return bizChangeFlags;
    }

    public long[] getDirtyFlags() {
        return dirtyFlags;
    }

    public boolean getRemovedItems() {
        return removedItems;
    }

    public PkSnapshotSet getPkSnapshotSet() {
        return pkSnapshotSet;
    }

    public Map<String, EntryInfo> getEntryInfos() {
        return entryInfos;
    }
}
