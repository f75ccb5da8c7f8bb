/*
 * Carries a chat message for a mini game, either rock-paper-scissors or a dice roll, whose outcome
 * is drawn at random on the sending side. A sender creates the object, then calls setGameType,
 * which stores the game type and picks a random result in the nested GameContent. encodeMsg and
 * decodeMsg map that pair to and from JSON of the form {"content":{"type","result"}}. Parcel
 * writing stores the outer type and then the nested GameContent. getDisplayContent picks a
 * localized summary string from the game type.
 */
package com.chat.base.msg.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions$zzc;

import com.chat.base.R;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.Random;

import app.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class WKGameContent extends WKMessageContent implements Parcelable {
    // 读取界面，是否已播放动画
    public static final String LOCAL_EXTRA_KEY = "hasAnimated";

    // 猜拳
    public static final int TYPE_HAND = 1;

    // 1:石头 2:剪刀 3:布
    public static final int RESULT_HAND_ROCK = 1;
    public static final int RESULT_HAND_SCISSORS = 2;
    public static final int RESULT_HAND_PAPER = 3;

    // 摇色子
    public static final int TYPE_DICE = 2;

    /**
     * Dice faces are 1 to 6, the same range getDice returns.
     */
    public static final int RESULT_DICE_1 = 1;
    public static final int RESULT_DICE_2 = 2;

    public static final int RESULT_DICE_3 = 3;
    public static final int RESULT_DICE_4 = 4;
    public static final int RESULT_DICE_5 = 5;
    public static final int RESULT_DICE_6 = 6;

    /**
     * Holds the game type and result. The no-argument constructor creates it empty, so setGameType
     * can write into it right away.
     */
    public GameContent content;

    public WKGameContent() {
        // 游戏消息类型
        type = 18;
        content = new GameContent();
    }

    public static final Creator<WKGameContent> CREATOR = new Creator<WKGameContent>() {
        @Override
        public WKGameContent createFromParcel(Parcel in) {
            return new WKGameContent(in);
        }

        @Override
        public WKGameContent[] newArray(int size) {
            return new WKGameContent[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: the int type first, then the nested
     * GameContent. Changing one order without the other would misread the parcel.
     */
    public WKGameContent(Parcel in) {
        type = in.readInt();
        content = in.readParcelable(GameContent.class.getClassLoader());
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // Only when a "content" key is present is content replaced by a fresh GameContent. A
        // missing "type" or "result" key leaves that field at 0. A value that is not an object
        // returns with both fields at 0. If there is no "content" key at all, the existing content
        // is kept.
        if (jsonObject.has("content")) {
            JSONObject contentObj = jsonObject.optJSONObject("content");
            content = new GameContent();
            if (contentObj == null) return this;
            if (contentObj.has("type")) {
                content.type = contentObj.optInt("type");
            }
            if (contentObj.has("result")) {
                content.result = contentObj.optInt("result");
            }
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // When content is null, the result is an empty JSON object with no "content" key.
            if (content != null) {
                JSONObject contentObject = new JSONObject();
                contentObject.put("type", content.type);
                contentObject.put("result", content.result);
                jsonObject.put("content", contentObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(content, flags);
    }

    @Override
    public String getDisplayContent() {
        // 显示内容，最好是国际化文字
        if (content != null) {
            Context context = AppContext.instance.getContext();
            // Any type other than TYPE_DICE gets the rock-paper-scissors text, including 0 from a
            // decoded message that lacked "type". A null content falls back to the superclass
            // text.
            if (content.type == WKGameContent.TYPE_DICE) {
                return context != null ? context.getString(R.string.game_content_dice_display) : Preconditions$zzc.b("");
            } else {
                return context != null ? context.getString(R.string.game_content_hand_mora) : Preconditions$zzc.b("");
            }
        }
        return super.getDisplayContent();
    }

    /**
     * 设置游戏类型，TYPE_HAND/TYPE_DICE
     *
     * @param gameType 游戏类型
     */
    public void setGameType(int gameType) {
        // Needs content to be non-null. The result is drawn on every call, so calling this again
        // rerolls.
        content.type = gameType;
        if (gameType == TYPE_DICE) {
            content.result = getDice();
        } else {
            content.result = getStone();
        }
    }

    private int getDice() {
        Random random = new Random();
        // nextInt(6) yields 0 to 5, and adding 1 gives 1 to 6. For example, a draw of 0 becomes
        // RESULT_DICE_1.
        return random.nextInt(6) + 1;
    }

    private int getStone() {
        Random random = new Random();
        // nextInt(3) plus 1 gives 1 to 3, which matches RESULT_HAND_ROCK, RESULT_HAND_SCISSORS and
        // RESULT_HAND_PAPER.
        return random.nextInt(3) + 1;
    }

    @Override
    public String getSearchableWord() {
        return super.getSearchableWord();
    }

    public static class GameContent implements Parcelable {
        // 游戏类型 1 石头剪刀布，2 摇色子
        public int type;

        // 根据type的不同，值也不同，type=1时：1:石头 2:剪刀 3:布，type=2时：1-6对应色子的点数
        public int result;

        public GameContent() {
        }

        /**
         * Fields are read as type then result, the same order writeToParcel uses below.
         */
        public GameContent(Parcel in) {
            type = in.readInt();
            result = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(result);
        }

        public static final Creator<GameContent> CREATOR = new Creator<GameContent>() {
            @Override
            public GameContent createFromParcel(Parcel in) {
                return new GameContent(in);
            }

            @Override
            public GameContent[] newArray(int size) {
                return new GameContent[size];
            }
        };
    }
}
