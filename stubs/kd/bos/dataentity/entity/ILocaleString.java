// Stand-in.
package kd.bos.dataentity.entity;

public interface ILocaleString {
    Object getItem(String lang);
}
