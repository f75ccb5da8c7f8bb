package app.file;

/** A file download event: the file's message number, state and progress. */
public class FileEvent {
    public String clientMsgNo;
    public int status;
    public long progress;
    public long total;
    public String path;
}
