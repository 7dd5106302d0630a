// Stand-in.
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.List;

public class PkSnapshotSet {
    public List<PkSnapshot> Snapshots = new ArrayList<>();
}
