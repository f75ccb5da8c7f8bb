package holder;

/** Stand-in for a library's pooled holder (R8-renamed): its content is cleared before it goes back to the pool. */
public class RecyclableHolder {
    public Object content;
    public Object extra;
}
