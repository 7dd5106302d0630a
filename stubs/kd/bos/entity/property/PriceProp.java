// Stand-in.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;

public class PriceProp extends DynamicSimpleProperty {
    public PriceProp(String name) {
        super(name);
    }
}
