// Stand-in.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;

public class AmountProp extends DynamicSimpleProperty {
    public AmountProp(String name) {
        super(name);
    }
}
