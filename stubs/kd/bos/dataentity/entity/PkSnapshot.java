// Stand-in.
package kd.bos.dataentity.entity;

public class PkSnapshot {
    public String TableName;
    public Object[] Oids;
    public Object[] Opids;
}
