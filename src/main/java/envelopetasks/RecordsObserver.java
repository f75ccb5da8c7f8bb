package envelopetasks;

import android.util.Log;

import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;

import java.util.List;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Delivers a prepared page of received envelope records to the records tab: the first page replaces the list,
 * later pages are appended; a full page (20) leaves "load more" open.
 */
public final class RecordsObserver implements SingleObserver<Object> {
    public static final int PAGE_SIZE = 20;
    public final EnvelopeRecordsFragment fragment;

    public RecordsObserver(EnvelopeRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onSuccess(Object value) {
        List list = (List) value;
        if (fragment.page == 1) {
            fragment.adapter.b.clear();
        }
        fragment.adapter.e(list);
        if (list != null && list.size() >= PAGE_SIZE) {
            fragment.adapter.p().e();
        } else {
            fragment.adapter.p().g(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("EnvelopeRecordsFragment", "records", e);
        fragment.adapter.p().e();
    }
}
