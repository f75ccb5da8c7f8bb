/*
 * Bundles several unrelated uses into one class, with kind recording the constructor that built it
 * and primaryValue, secondaryValue and payload reinterpreted for each use. Kind 0 supplies sample
 * sizes from a parsed box, kind 1 holds a SparseArray, kind 2 links into a class writer's chain,
 * kind 3 applies insets to a view, kind 4 is a byte grid, and kind 5 relays pay-password dialog
 * events. Methods cast payload to the type their use expects, so calling one from another use
 * throws ClassCastException.
 */
package media.parser;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.core.util.Preconditions$zzc;
import androidx.core.view.b0_2;
import androidx.core.view.s2_2;

import app.chat.callback2.MultiCallback;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.google.android.exoplayer2.n0_2;
import na.a0_2;
import popup.PayPwdDismissListener;

public final class TrackHolder implements SampleSizeSource, b0_2, PayPwdDismissListener, ma.j_2 {
    public int primaryValue;
    public int secondaryValue;
    public Object payload;
    public final int kind;

    public TrackHolder(int kind) {
        this.kind = kind;
        // Kind 7 leaves every field at its default. Any other kind gets a q2.j_2 payload built
        // with 10 and 8000 for both values, which k0 then passes on.
        switch (kind) {
            case 7:
                return;
            default:
                this.payload = new q2.j_2(10);
                this.primaryValue = 8000;
                this.secondaryValue = 8000;
                return;
        }
    }

    @Override
    public final int fixedSampleSize() {
        return this.primaryValue;
    }

    @Override
    public final void onModifyPassword() {
        MultiCallback multiCallback = (MultiCallback) this.payload;
        Intent intent = new Intent(((SendEnvelopeFragment) multiCallback.target).getHostActivity(), PayPwdActivity.class);
        intent.putExtra("modify", true);
        ((SendEnvelopeFragment) multiCallback.target).startActivity(intent);
    }

    @Override
    public final void onPasswordEntered(String password) {
        SendEnvelopeFragment.payWithPassword((SendEnvelopeFragment) ((MultiCallback) this.payload).target, this.primaryValue, this.secondaryValue, password);
    }

    @Override
    public final int sampleCount() {
        return this.secondaryValue;
    }

    @Override
    public final int nextSampleSize() {
        int i = this.primaryValue;
        // A primaryValue of -1 marks sizes that vary per sample, so each call returns the
        // payload's y() result; otherwise every sample has the fixed size.
        if (i == -1) {
            return ((na.s_2) this.payload).y();
        }
        return i;
    }

    @Override
    public s2_2 e0(View view, s2_2 s2_2Var) {
        // topInset is the b field of what f(7) returns. A negative primaryValue leaves the height
        // unchanged. With primaryValue 48, secondaryValue 8 and topInset 24, the height becomes 72
        // and the top padding 32. Passing the edited params back through setLayoutParams makes the
        // view request a new layout.
        int topInset = s2_2Var.a.f(7).b;
        View target = (View) this.payload;
        int height = this.primaryValue;
        if (height >= 0) {
            target.getLayoutParams().height = height + topInset;
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(target.getPaddingLeft(), topInset + this.secondaryValue, target.getPaddingRight(), target.getPaddingBottom());
        return s2_2Var;
    }

    public TrackHolder(int primaryValue, int secondaryValue, SparseArray sparseArray) {
        this.kind = 1;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.payload = sparseArray;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                int width = this.primaryValue;
                int height = this.secondaryValue;
                // Each cell of the [y][x] grid becomes two characters: " 0" for 0, " 1" for 1 and
                // two spaces for any other value. A newline ends each row.
                StringBuilder sb = new StringBuilder((width * 2 * height) + 2);
                for (int y = 0; y < height; y++) {
                    byte[] row = ((byte[][]) this.payload)[y];
                    for (int x = 0; x < width; x++) {
                        byte cell = row[x];
                        if (cell != 0) {
                            if (cell != 1) {
                                sb.append("  ");
                            } else {
                                sb.append(" 1");
                            }
                        } else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public byte getByte(int x, int y) {
        return ((byte[][]) this.payload)[y][x];
    }

    @Override
    public final void onDismiss() {
        ((SendEnvelopeFragment) ((MultiCallback) this.payload).target).payDialogHandler.onPayDialogDismissed();
    }

    public void setByte(int x, int y, int value) {
        ((byte[][]) this.payload)[y][x] = (byte) value;
    }

    @Override
    public final ma.k_2 k0() {
        return new ma.s_2(this.primaryValue, this.secondaryValue, (q2.j_2) this.payload);
    }

    public TrackHolder(com.alibaba.fastjson.asm.c_2 classWriter, String name, String descriptor) {
        this.kind = 2;
        // If the writer's n is null this holder is stored there; otherwise it is stored in the
        // payload of the holder held in o. In both cases o then points to this holder.
        if (classWriter.n == null) {
            classWriter.n = this;
        } else {
            classWriter.o.payload = this;
        }
        classWriter.o = this;
        this.primaryValue = classWriter.d(name);
        this.secondaryValue = classWriter.d(descriptor);
    }

    public TrackHolder(int width, int height) {
        this.kind = 4;
        this.payload = new byte[height][width];
        this.primaryValue = width;
        this.secondaryValue = height;
    }

    public TrackHolder(NotificationChannelHelper notificationChannelHelper, n0_2 n0_2Var) {
        this.kind = 0;
        na.s_2 parsableByteArray = notificationChannelHelper.data;
        this.payload = parsableByteArray;
        parsableByteArray.G(12);
        int readUnsignedIntToInt = parsableByteArray.y();
        if ("audio/raw".equals(n0_2Var.l)) {
            int pcmFrameSize = a0_2.A(n0_2Var.A, n0_2Var.y);
            // For audio/raw, a fixed size of 0, or one not divisible by pcmFrameSize, is logged
            // and replaced by pcmFrameSize. With pcmFrameSize 4, a size of 6 becomes 4 while 8 is
            // kept. Any other 0 is stored as -1, so nextSampleSize switches to per-sample values.
            if (readUnsignedIntToInt == 0 || readUnsignedIntToInt % pcmFrameSize != 0) {
                na.a_2.R("AtomParsers", new StringBuilder(Preconditions$zzc.b("")).append(pcmFrameSize).append(Preconditions$zzc.b("")).append(readUnsignedIntToInt).toString());
                readUnsignedIntToInt = pcmFrameSize;
            }
        }
        this.primaryValue = readUnsignedIntToInt == 0 ? -1 : readUnsignedIntToInt;
        this.secondaryValue = parsableByteArray.y();
    }

    public TrackHolder(View view, int primaryValue, int secondaryValue) {
        this.kind = 3;
        this.primaryValue = primaryValue;
        this.payload = view;
        this.secondaryValue = secondaryValue;
    }

    public TrackHolder(MultiCallback callback, int primaryValue, int secondaryValue) {
        this.kind = 5;
        this.payload = callback;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
