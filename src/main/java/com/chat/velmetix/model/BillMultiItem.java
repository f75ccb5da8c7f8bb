/*
 * Holds one page of bill history, with the records grouped by month. The paging fields sit beside
 * a list of MonthGroup entries, and each group holds its Record list. Record is the only
 * Parcelable type here, so single records can be passed through a Parcel while the page and group
 * wrappers cannot. Each toString joins its fields in a fixed order, each preceded by a label from
 * Preconditions$zzc.b.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

import java.util.List;

@Keep
public class BillMultiItem {
    public int page_index;
    public int page_size;
    public int total;
    public int direction;
    /**
     * May be null when no data has been assigned; toString then prints it as null rather than
     * failing.
     */
    public List<MonthGroup> groups;

    @NonNull
    @Override
    public String toString() {
        // Nesting works through the list's own toString, which calls MonthGroup.toString for each
        // group, and that in turn calls Record.toString for each record.
        return Preconditions$zzc.b("") + page_index +
                Preconditions$zzc.b("") + page_size +
                Preconditions$zzc.b("") + total +
                Preconditions$zzc.b("") + direction +
                Preconditions$zzc.b("") + groups +
                '}';
    }

    @Keep
    public static class MonthGroup {
        public String month;
        public List<Record> records;

        @NonNull
        @Override
        public String toString() {
            return Preconditions$zzc.b("") + month +
                    Preconditions$zzc.b("") + records +
                    '}';
        }
    }

    @Keep
    public static class Record implements Parcelable{
        public String transaction_no;
        public String change_type;
        /**
         * This is a boxed Long, not a long, so a missing amount stays null. That is why the parcel
         * code uses writeValue and readValue here instead of writeLong.
         */
        public Long amount;
        public String created_at;
        public String related_uid;
        public String related_name;
        public String remark;
        public String reference_id;
        public Long balance_after;

        public Record() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them. Moving or inserting a
         * field on one side only shifts every later value into the wrong field.
         */
        public Record(Parcel in) {
            transaction_no = in.readString();
            change_type = in.readString();
            // readValue returns Object and needs the class loader. Because writeValue stores a
            // type tag first, a null amount written by writeToParcel reads back as null.
            amount = (Long) in.readValue(Long.class.getClassLoader());
            created_at = in.readString();
            related_uid = in.readString();
            related_name = in.readString();
            remark = in.readString();
            reference_id = in.readString();
            balance_after = (Long) in.readValue(Long.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(transaction_no);
            dest.writeString(change_type);
            // writeValue, not writeLong, so a null amount can be written without throwing on
            // unboxing.
            dest.writeValue(amount);
            dest.writeString(created_at);
            dest.writeString(related_uid);
            dest.writeString(related_name);
            dest.writeString(remark);
            dest.writeString(reference_id);
            dest.writeValue(balance_after);
        }

        /**
         * The Parcel framework calls this static creator to rebuild Records and arrays of them.
         * Each call to createFromParcel consumes one Record's worth of data in write order.
         */
        public static final Creator<Record> CREATOR = new Creator<>() {
            @Override
            public Record createFromParcel(Parcel in) {
                return new Record(in);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };

        @NonNull
        @Override
        public String toString() {
            return Preconditions$zzc.b("") + transaction_no +
                    Preconditions$zzc.b("") + change_type +
                    Preconditions$zzc.b("") + amount +
                    Preconditions$zzc.b("") + created_at +
                    Preconditions$zzc.b("") + related_uid +
                    Preconditions$zzc.b("") + related_name +
                    Preconditions$zzc.b("") + remark +
                    Preconditions$zzc.b("") + reference_id +
                    Preconditions$zzc.b("") + balance_after +
                    "";
        }
    }
}
