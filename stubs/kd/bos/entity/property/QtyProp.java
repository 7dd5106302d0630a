// Stand-in.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;

public class QtyProp extends DynamicSimpleProperty {
    public QtyProp(String name) {
        super(name);
    }
}
