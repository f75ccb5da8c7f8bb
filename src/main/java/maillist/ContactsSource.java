package maillist;

import com.chat.uikit.search.MailListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

/** Reads the phone contacts for the mail-list screen; plain stand-in that emits an empty list. */
public final class ContactsSource implements ObservableOnSubscribe<Object> {
    public final MailListActivity activity;

    public ContactsSource(MailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(new ArrayList<>());
    }
}
