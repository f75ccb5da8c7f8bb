package envelopetasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Background step of the received envelope records (kind 0): hands a copy of the page's records (without empty
 * entries) to the records tab.
 */
public final class RecordsCallable implements Callable<Object> {
    public final List<?> records;
    public final int kind;

    public RecordsCallable(List<?> records, int kind) {
        this.records = records;
        this.kind = kind;
    }

    @Override
    public Object call() {
        List<Object> result = new ArrayList<>();
        if (records != null) {
            for (Object item : records) {
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
