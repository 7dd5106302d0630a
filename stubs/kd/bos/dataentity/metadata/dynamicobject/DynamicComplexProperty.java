// Stand-in.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicComplexProperty extends DynamicProperty implements IComplexProperty {
    private final IDataEntityType complexType;

    public DynamicComplexProperty(String name, IDataEntityType complexType) {
        super(name);
        this.complexType = complexType;
    }

    public IDataEntityType getComplexType() {
        return complexType;
    }
}
