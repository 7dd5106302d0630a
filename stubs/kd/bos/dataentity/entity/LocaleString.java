// Stand-in.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class LocaleString extends HashMap<String, String> implements ILocaleString {
    public Object getItem(String lang) {
        return get(lang);
    }
}
