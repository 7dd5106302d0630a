/*
 * Settings and working state for writing objects as text: a length cap, whether encrypted values
 * are written in clear, and the objects now being written. Pair addDoingObj before writing an
 * object with removeDoingObj after it, so the set holds only the current path.
 */
package kd.bos.entity.trace.tagval;

import java.util.HashSet;
import java.util.Set;

public class ToStringOption {
    /**
     * The default of Integer.MAX_VALUE means there is no cap.
     */
    private int maxLength = Integer.MAX_VALUE;
    private boolean showEncryptField;
    private final Set<Object> doingObjs = new HashSet<>();

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isShowEncryptField() {
        return showEncryptField;
    }

    public void setShowEncryptField(boolean showEncryptField) {
        this.showEncryptField = showEncryptField;
    }

    /** Returns false when obj is already being written, else remembers it. */
    public boolean addDoingObj(Object obj) {
        return doingObjs.add(obj);
    }

    public void removeDoingObj(Object obj) {
        doingObjs.remove(obj);
    }
}
