/*
 * Converts any object to text, with default settings or with a ToStringOption.
 */
package kd.bos.entity.trace.tagval;

public interface TagToString {
    String convToString(Object obj);

    String convToString(Object obj, ToStringOption option);
}
