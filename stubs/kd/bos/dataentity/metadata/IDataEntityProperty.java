// Stand-in.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {
    String getName();

    Object getValueFast(Object dataEntity);
}
