// Stand-in.
package kd.bos.dataentity.entity;

public class EntryInfo {
}
