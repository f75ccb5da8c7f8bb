package downloads;

/** A finished download: file directory and name, task id, size and the dispatcher to report to. */
public final class CompletionInfo {
    public Object directory;
    public Object fileName;
    public int id;
    public long size;
    public Object dispatcher;
}
