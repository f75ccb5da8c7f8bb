/*
 * One creator implementation serves many parcelable types. Each type's static creator is built
 * with its own integer code, and both methods switch on that code. A code must map to the same
 * class in both switches, because the object created and the array made for it have to agree.
 * Codes 0 to 19 are listed, and any other value, including a negative one, falls through to
 * FriendUIEntity.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.velmetix.model.VelmeTixContent;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.exoplayer2.scheduler.Requirements;

import app.metadata.BinaryFrame;
import app.metadata.CodeThreeEntry;
import app.metadata.CodeFourEntry;
import app.metadata.CodeFiveEntry;
import app.metadata.CodeSixEntry;
import app.metadata.CodeSevenEntry;
import app.metadata.CodeEightEntry;
import app.metadata.CodeNineEntry;
import app.metadata.CodeTenEntry;
import app.metadata.CodeOneEntry;

import app.frames.SpokeFrames;

/**
 * Shared {@link Parcelable.Creator}; the type code picks which class is created.
 */
public final class ParcelableFactory implements Parcelable.Creator{
    /**
     * Fixed at construction and read on every call, so one instance always produces a single
     * class.
     */
    public final int type;

    public ParcelableFactory(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Most cases hand the whole parcel to that class's parcel constructor, which then reads
        // its own fields in order. Cases 11, 14 and 19 instead read nothing, one int or one string
        // here.
        switch (this.type) {
            case 0:
                return new VelmeTixContent(in);
            case 1:
                return new CodeOneEntry(in);
            case 2:
                return new BinaryFrame(in);
            case 3:
                return new CodeThreeEntry(in);
            case 4:
                return new CodeFourEntry(in);
            case 5:
                return new CodeFiveEntry(in);
            case 6:
                return new CodeSixEntry(in);
            case 7:
                return new CodeSevenEntry(in);
            case 8:
                return new CodeEightEntry(in);
            case 9:
                return new CodeNineEntry(in);
            case 10:
                return new CodeTenEntry(in);
            case 11:
                // Nothing is read from the parcel; the instance comes from the no-argument
                // constructor.
                return new SpokeFrames();
            case 12:
                return new app.records.CodeTwelveEntry(in);
            case 13:
                return new app.items.CodeThirteenEntry(in);
            case 14:
                // The single int read is passed straight to the constructor.
                return new Requirements(in.readInt());
            case 15:
                return new app.values.CodeFifteenEntry(in);
            case 16:
                return new app.models.CodeSixteenEntry(in);
            case 17:
                return new app.data.CodeSeventeenEntry(in);
            case 18:
                return new ChooseResult(in);
            case 19:
                // Resolves the result by name from the string that was read.
                return ChooseResultModel.valueOf(in.readString());
            default:
                // Any code without its own case ends up here.
                return new FriendUIEntity(in);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an empty array of length i whose element type matches the class built for the
        // same code above. For example, code 2 gives BinaryFrame[i].
        switch (this.type) {
            case 0:
                return new VelmeTixContent[i];
            case 1:
                return new CodeOneEntry[i];
            case 2:
                return new BinaryFrame[i];
            case 3:
                return new CodeThreeEntry[i];
            case 4:
                return new CodeFourEntry[i];
            case 5:
                return new CodeFiveEntry[i];
            case 6:
                return new CodeSixEntry[i];
            case 7:
                return new CodeSevenEntry[i];
            case 8:
                return new CodeEightEntry[i];
            case 9:
                return new CodeNineEntry[i];
            case 10:
                return new CodeTenEntry[i];
            case 11:
                return new SpokeFrames[i];
            case 12:
                return new app.records.CodeTwelveEntry[i];
            case 13:
                return new app.items.CodeThirteenEntry[i];
            case 14:
                return new Requirements[i];
            case 15:
                return new app.values.CodeFifteenEntry[i];
            case 16:
                return new app.models.CodeSixteenEntry[i];
            case 17:
                return new app.data.CodeSeventeenEntry[i];
            case 18:
                return new ChooseResult[i];
            case 19:
                return new ChooseResultModel[i];
            default:
                // Pairs with the default in createFromParcel, so unlisted codes still get arrays
                // of the type they create.
                return new FriendUIEntity[i];
        }
    }
}
