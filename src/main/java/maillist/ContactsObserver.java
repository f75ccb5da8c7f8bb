package maillist;

import com.chat.uikit.search.MailListActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Receives the phone contacts read for the mail-list screen; plain stand-in. */
public final class ContactsObserver implements Observer<Object> {
    public final MailListActivity activity;
    public final Object popup;

    public ContactsObserver(MailListActivity activity, Object popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
