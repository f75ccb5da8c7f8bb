package maillist;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.search.MailListActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import app.callback.CallbackDispatcher;
import app.chat.util.UserModel;
import listener.RequestCallback;
import userapi.UserService;

/**
 * Receives the phone contacts read for the mail-list screen and uploads them; the answer goes to CallbackDispatcher
 * mode 22, which then asks for the contacts that have an account. The loading popup stays until the list is shown.
 */
public final class ContactsObserver implements Observer<Object> {
    public final MailListActivity activity;
    public final Object popup;

    public ContactsObserver(MailListActivity activity, Object popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.loadingView = (LoadingPopupView) popup;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        UserModel.INSTANCE.request(WKBaseModel.createService(UserService.class)
                        .uploadMailList((List<MailListEntity>) value),
                new RequestCallback(new CallbackDispatcher(22, new MailListPresenter(activity), popup), 0));
    }

    @Override
    public void onError(Throwable e) {
        ((LoadingPopupView) popup).d();
        activity.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
