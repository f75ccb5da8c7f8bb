/*
 * Binds a list with two item types. Type 0 shows a selected user as a coloured chip with a 25 dp
 * avatar and a name. Type 1 holds the search EditText. Binding the search item attaches
 * BackspaceKeyListener, an editor action handler and a text watcher, each given this adapter; the
 * key listener reads and writes lastDeleteTime here. Partial rebinds with a payload switch a user
 * chip into a red delete state, with a rotating delete drawable, or back to its palette colour.
 * For the search item, a partial rebind clears any typed text.
 */
package chat.contacts;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.camera.core.impl.utils.executor.j_2;

import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.components.RoundLayout;
import com.chat.base.views.TextChangeHandler;
import com.chat.uikit.R;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.material.imageview.ShapeableImageView;

import actions.EditorActionHandler;

import java.util.List;

import common.DeleteDrawable;

import app.chat.support.o_2;

import app.media.DisplayUtils;
import app.AppContext;

public final class SelectedUserAdapter extends a_2 {
    /**
     * Time in milliseconds of the last key event that BackspaceKeyListener let through. Starting
     * at 0 lets the first event pass the 300 ms check.
     */
    public long lastDeleteTime = 0;
    public final SelectedUserListener listener;
    /**
     * Palette loaded once from R.array.name_colors; each chip's colour is picked from it by a hash
     * of the channel ID.
     */
    public final int[] nameColors;

    public SelectedUserAdapter(SelectedUserListener selectedUserListener) {
        super(null);
        this.listener = selectedUserListener;
        C(0, R.layout.item_choose_user_selected);
        C(1, R.layout.item_search_layout);
        this.nameColors = AppContext.instance.getContext().getResources().getIntArray(R.array.name_colors);
    }

    @Override // com.chad.library.adapter.base.a_2
    public final void j(BaseViewHolder baseViewHolder, Object obj) {
        FriendUIEntity friendUIEntity = (FriendUIEntity) obj;
        if (friendUIEntity.itemType == 0) {
            // The colour index is Math.abs(channelID.hashCode()) modulo the palette length. For
            // example, a hash of -7 with 5 colours gives index 2, so the same channel always gets
            // the same colour.
            int[] colors = this.nameColors;
            ((RoundLayout) baseViewHolder.getView(R.id.roundLayout)).setBgColor(colors[Math.abs(friendUIEntity.channel.channelID.hashCode()) % colors.length]);
            baseViewHolder.setGone(R.id.endView, true);
            AvatarView avatarView = (AvatarView) baseViewHolder.getView(R.id.avatarView);
            avatarView.showAvatar(friendUIEntity.channel, false);
            // The image and the default view are both set to 25 dp square, so the avatar takes the
            // same space whichever of the two it shows.
            avatarView.imageView.getLayoutParams().width = DisplayUtils.dipToPx(25.0f);
            avatarView.imageView.getLayoutParams().height = DisplayUtils.dipToPx(25.0f);
            ShapeableImageView imageView = avatarView.imageView;
            o_2 builder = imageView.getShapeAppearanceModel().g();
            builder.d(DisplayUtils.dipToPx(12.0f));
            imageView.setShapeAppearanceModel(builder.a());
            avatarView.defaultView.getLayoutParams().height = DisplayUtils.dipToPx(25.0f);
            avatarView.defaultView.getLayoutParams().width = DisplayUtils.dipToPx(25.0f);
            // A zero stroke width draws the small avatar with no border.
            avatarView.setStrokeWidth(0.0f);
            // The remark is shown when it is non-empty; otherwise the channel name is used.
            baseViewHolder.setText(R.id.nameTv, TextUtils.isEmpty(friendUIEntity.channel.channelRemark) ? friendUIEntity.channel.channelName : friendUIEntity.channel.channelRemark);
            return;
        }
        EditText editText = (EditText) baseViewHolder.getView(R.id.searchEt);
        // Makes the keyboard's action key a search action, which the editor action handler then
        // receives.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The key listener holds this adapter so it can throttle with lastDeleteTime and remove
        // the entry before the search item.
        editText.setOnKeyListener(new BackspaceKeyListener(this, editText));
        editText.setOnEditorActionListener(new EditorActionHandler(this, 6));
        editText.addTextChangedListener(new TextChangeHandler(this, 20));
    }

    /**
     * Only the first payload is read. It is cast to FriendUIEntity, so callers must pass the
     * entity itself as the payload, and the payload's itemType and isSetDelete, not the bound
     * item's, decide what is drawn.
     */
    @Override // com.chad.library.adapter.base.a_2
    public final void k(BaseViewHolder baseViewHolder, Object obj, List list) {
        super.k(baseViewHolder, (FriendUIEntity) obj, list);
        FriendUIEntity payload = (FriendUIEntity) list.get(0);
        if (payload.itemType == 0) {
            RoundLayout roundLayout = (RoundLayout) baseViewHolder.getView(R.id.roundLayout);
            if (payload.isSetDelete) {
                DeleteDrawable deleteDrawable = new DeleteDrawable();
                // The drawable is tinted white and invalidated so it redraws with the new colour
                // on the red background.
                deleteDrawable.color = j_2.g(m(), R.color.white);
                deleteDrawable.invalidateSelf();
                roundLayout.setBgColor(j_2.g(m(), R.color.red));
                AvatarView avatarView = (AvatarView) baseViewHolder.getView(R.id.avatarView);
                // Turns the avatar image from 0 to 90 degrees about its centre over 150 ms after a
                // 10 ms delay. It runs once and keeps the final angle because fill-after is set.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(150L);
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setStartOffset(10L);
                avatarView.imageView.setAnimation(rotateAnimation);
                rotateAnimation.start();
                avatarView.imageView.setImageDrawable(deleteDrawable);
                return;
            }
            // Leaving the delete state restores the same hashed palette colour that the full bind
            // uses.
            int[] colors = this.nameColors;
            roundLayout.setBgColor(colors[Math.abs(payload.channel.channelID.hashCode()) % colors.length]);
            return;
        }
        EditText editText = (EditText) baseViewHolder.getView(R.id.searchEt);
        // Text is cleared only when some is present, which avoids sending the text watcher a
        // change event when nothing changed.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            baseViewHolder.setText(R.id.searchEt, "");
        }
    }
}
