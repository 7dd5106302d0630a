// Stand-in.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.ILocaleProperty;

public class DynamicLocaleProperty extends DynamicSimpleProperty implements ILocaleProperty {
    public DynamicLocaleProperty(String name) {
        super(name);
    }
}
