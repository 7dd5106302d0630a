// Stand-in.
package kd.bos.servicehelper.privacy;

import java.util.Arrays;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class PrivacyCenterServiceHelper {
    public static boolean isEncryptField(IDataEntityProperty prop) {
        String names = System.getProperty("privacy.encryptfields", "");
        return Arrays.asList(names.split(",")).contains(prop.getName());
    }
}
