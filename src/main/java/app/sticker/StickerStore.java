/*
 * Keeps sticker rows in the sticker_tab table of the helper's secondary SQLite database, keyed by
 * emoji id plus a platform flag that is 1 when isMine is set. saveStickers upserts a list inside
 * one transaction through saveSticker, then writes the list's version into a row with emojiId -1,
 * which getStoredVersion and getCachedVersion read back. The many interface methods besides these
 * mostly have empty bodies or return fixed values, except the DRM, codec and data-source hooks.
 */
package app.sticker;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.a0_2;
import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.q0_2;
import androidx.camera.core.z_2;
import androidx.core.util.Preconditions$zzc;

import app.callback2.TypedHolder2;

import chunk.ChunkIterator;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;

import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.bumptech.glide.load.resource.bitmap.f0_2;
import com.bumptech.glide.manager.n_2;
import com.chat.base.entity.StickerEntity;
import com.chat.base.net.entity.CommonResponse;
import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.n0_2;
import com.google.common.util.concurrent.ListenableFuture;

import app.data.DataHelper;

import drm.DrmEventDispatcher;
import drm.DrmSessionHandle;
import drm.DrmSessionRef;
import drm.DrmSessionSource;
import drm.FailedDrmSession;

import app.futures.Futures;
import app.futures.ImmediateFuture;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;
import kotlin.reflect.jvm.internal.impl.protobuf.r;

import app.media.CommonUtils;
import app.media.MediaHelper;

import player.PlayerInfo;

import pool.ItemPool;
import pool.PoolItem;

import app.net.RequestCallback;

import app.AppContext;

import upstream.TransferCallback;

import util.LongArrays;
import app.animation2.Logger;
import util.MimeTypeUtil;

/**
 * 表情仓库管理
 */
public final class StickerStore implements t_2, f0_2, n_2, CodecAdapterFactory, RequestCallback, r,
        TransferCallback, DrmSessionSource, ChunkIterator, ItemPool {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built store.
     */
    public static volatile StickerStore instance;

    /**
     * Builds the shared instance lazily with type 0; the second null check inside the lock stops
     * two racing callers from each creating one.
     */
    public static StickerStore getInstance() {
        if (instance == null) {
            synchronized (StickerStore.class) {
                if (instance == null)
                    instance = new StickerStore(0);
            }
        }
        return instance;
    }

    /**
     * 保存表情数据
     */
    public synchronized void saveStickers(List<StickerEntity> stickers, boolean isMine) {
        // An empty list returns before any transaction opens, so no version row is written.
        if (CommonUtils.isEmptyList(stickers))
            return;
        try {
            ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).beginTransaction();
            for (int i = 0; i < stickers.size(); i++) {
                // saveSticker locks this again; Java monitors are reentrant, so the nested lock
                // does not deadlock.
                saveSticker(stickers.get(i), isMine);
            }
            //最新的版本号放在如-1的ID里作存储，以便查询
            StickerEntity versionInfo = new StickerEntity();
            versionInfo.emojiId = -1;
            versionInfo.emojiUrl = "";
            // The version comes from the last element, so list order matters: for stickers with
            // versions 3 then 5, the -1 row gets 5.
            versionInfo.version = stickers.get(stickers.size() - 1).version;
            // The mine set reads getCachedVersion and the other set getStoredVersion; an empty
            // result means there is no version row yet, so it is inserted, otherwise updated.
            String version = isMine ? StickerStore.getCachedVersion() : StickerStore.getStoredVersion();
            if (TextUtils.isEmpty(version))
                saveSticker(versionInfo, isMine);
            else
                updateSticker(versionInfo, isMine);
            ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).setTransactionSuccessful();
        } catch (Exception e) {
            // An Exception ends the transaction without setTransactionSuccessful, so SQLite rolls
            // every row back and the error is swallowed.
            if (((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).inTransaction())
                ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).endTransaction();
            return;
        } catch (Throwable e) {
            // Errors and other Throwables get the same rollback but are rethrown.
            if (((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).inTransaction())
                ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).endTransaction();
            throw e;
        }
        // Reached only on success; the transaction was marked successful, so ending it commits.
        if (((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).inTransaction())
            ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).endTransaction();
    }

    /**
     * 保存表情数据
     */
    public void saveSticker(StickerEntity sticker, boolean isMine) {
        // Uses the same monitor as saveStickers, so a bulk save and a single save never
        // interleave.
        synchronized (this) {
            ContentValues values = new ContentValues();
            try {
                // If conversion throws, the empty ContentValues made above is used.
                values = toContentValues(sticker, isMine);
            } catch (Exception e) {
            }
            try {
                // 是否存在该表情数据
                String sql = Preconditions$zzc.b("");
                // Binds the emoji id and the "1"/"0" platform flag, matching the platform value
                // toContentValues writes.
                String[] args = {sticker.emojiId + "", isMine ? "1" : "0"};
                Cursor cursor = ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).rawQuery(sql, args);
                // Any matching row sends the sticker to updateSticker; a null cursor or zero rows
                // leads to an insert.
                if (cursor != null && cursor.getCount() > 0) {
                    Log.d("Sticker", Preconditions$zzc.b("") + sticker.emojiId);
                    // 更新
                    updateSticker(sticker, isMine);
                } else {
                    // 插入
                    long result = ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).insert("sticker_tab", null, values);
                    // SQLiteDatabase.insert reports failure by returning -1 rather than throwing,
                    // so the failure is only logged.
                    if (result <= 0) {
                        // 插入失败
                        Log.e("Sticker", Preconditions$zzc.b("") + sticker.emojiId);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.e("Sticker", Preconditions$zzc.b("").concat(message));
            }
        }
    }

    /**
     * A null sticker yields empty ContentValues; the platform column gets 1 for mine stickers and
     * 0 otherwise.
     */
    public static ContentValues toContentValues(StickerEntity sticker, boolean isMine) {
        ContentValues values = new ContentValues();
        if (sticker == null) return values;
        values.put("", sticker.emojiId);
        values.put("", sticker.emojiUrl);
        values.put("sort", sticker.sort);
        values.put("version", sticker.version);
        values.put("platform", isMine ? 1 : 0);
        return values;
    }

    /**
     * 本地最新的版本
     */
    public static String getStoredVersion() {
        // Returns the version of the first row the query yields, or an empty string when there is
        // no helper, no cursor or no row.
        String version = "";
        DataHelper db = AppContext.dbManager.getHelper();
        if (db == null) return version;
        String sql = Preconditions$zzc.b("");
        Cursor cursor = ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).rawQuery(sql, null);
        StickerEntity entity = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = readSticker(cursor);
            }
            cursor.close();
        }
        if (entity != null) {
            version = entity.version;
        }
        return version;
    }

    /**
     * 本地最新的版本
     */
    public static String getCachedVersion() {
        // Takes the same steps as getStoredVersion with its own query; saveStickers uses it for
        // mine stickers.
        String version = "";
        DataHelper db = AppContext.dbManager.getHelper();
        if (db == null) return version;
        String sql = Preconditions$zzc.b("");
        Cursor cursor = ((SQLiteDatabase) AppContext.dbManager.getHelper().secondary).rawQuery(sql, null);
        StickerEntity entity = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = readSticker(cursor);
            }
            cursor.close();
        }
        if (entity != null) {
            version = entity.version;
        }
        return version;
    }

    /**
     * Reads the row the cursor currently points at, so callers must position it first, as the
     * version lookups do with moveToFirst.
     */
    public static StickerEntity readSticker(Cursor cursor) {
        StickerEntity sticker = new StickerEntity();
        sticker.emojiId = cursor.getInt(cursor.getColumnIndex(""));
        sticker.emojiUrl = cursor.getString(cursor.getColumnIndex(""));
        sticker.sort = cursor.getInt(cursor.getColumnIndex("sort"));
        sticker.version = cursor.getString(cursor.getColumnIndex("version"));
        return sticker;
    }

    /**
     * Filters by emoji id and platform flag like saveSticker, opens no transaction of its own and
     * is not synchronized.
     */
    public static void updateSticker(StickerEntity sticker, boolean isMine) {
        String where = Preconditions$zzc.b("");
        String[] whereArg = {sticker.emojiId + "", isMine ? "1" : "0"};
        ContentValues contentValues = new ContentValues();
        try {
            contentValues = toContentValues(sticker, isMine);
        } catch (Exception ignored) {
        }
        AppContext.dbManager.getHelper().updateRow("sticker_tab", contentValues, where, whereArg);
    }

    /**
     * Read only by onSuccess.
     */
    public final int type;

    public StickerStore(int type) {
        this.type = type;
    }

    @Override
    public void a() {

    }

    @Override
    public int getCryptoType(n0_2 format) {
        // Crypto type is 1 when the format's o field is set and 0 otherwise.
        return format.o != null ? 1 : 0;
    }

    @Override
    public DrmSessionHandle acquireSession(DrmEventDispatcher dispatcher, n0_2 format) {
        // A format with o set gets a session already failed with UnsupportedDrmException and error
        // code 6001; other formats get null.
        return format.o != null ? new FailedDrmSession(new DrmSession$DrmSessionException(new UnsupportedDrmException(1), 6001)) : null;
    }

    @Override
    public DrmSessionRef preacquireSession(DrmEventDispatcher dispatcher, n0_2 format) {
        // Always the shared EMPTY reference, whatever the format.
        return DrmSessionRef.EMPTY;
    }

    @Override
    public void onSuccess(Object param) {
        // Both branches only cast, so a param that is not a CommonResponse throws
        // ClassCastException whatever the type.
        switch (type) {
            case 13:
                final CommonResponse statusResponse = (CommonResponse) param;
                break;
            default:
                final CommonResponse response = (CommonResponse) param;
                break;
        }
    }

    private void reportStatus(int code, String message) {
    }

    private void reportError(int code, String message) {
    }

    @Override
    public PoolItem obtain(int size) {
        // Returns null for every size.
        return null;
    }

    @Override
    public ListenableFuture C(float ratio) {
        // The future is already complete, so listeners run at once.
        return ImmediateFuture.NULL_FUTURE;
    }

    @Override
    public boolean next() {
        // The iterator is always empty, which is why k and d throw NoSuchElementException.
        return false;
    }

    @Override
    public long k() {
        throw new NoSuchElementException();
    }

    @Override
    public CodecAdapter createMediaCodec(CodecConfiguration configuration) throws IOException {
        // The combined check holds only on S or later: those devices get an adapter from
        // TypedHolder2 keyed by track type, all others one from MediaHelper(12).
        if (LongArrays.SDK_INT >= Build.VERSION_CODES.M && LongArrays.SDK_INT >= Build.VERSION_CODES.S) {
            // The track type is derived from the MIME string in the format's l field.
            int trackType = MimeTypeUtil.trackTypeOf(configuration.format.l);
            Logger.log("DMCodecAdapterFactory", Preconditions$zzc.b("") + LongArrays.trackTypeName(trackType));
            return new TypedHolder2(trackType).createMediaCodec(configuration);
        }
        return new MediaHelper(12).createMediaCodec(configuration);
    }

    @Override
    public Rect H() {
        return new Rect();
    }

    @Override
    public void remove(int index) {

    }

    @Override
    public void v0() {

    }

    @Override
    public void h(MediaExtractor extractor, Object source) throws IOException {
        // The source must be a ByteBuffer, else the cast throws ClassCastException; it is wrapped
        // in e0_2 to serve as the extractor's data source.
        extractor.setDataSource(new e0_2((ByteBuffer) source));
    }

    @Override
    public void onFail(int code, String msg) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void A(g0 config) {
    }

    @Override
    public ListenableFuture X(boolean torch) {
        return ImmediateFuture.NULL_FUTURE;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.protobuf.q_2 l(int number) {
        // Maps a protobuf wire number to the matching Visibility constant.
        return ProtoBuf$Visibility.valueOf(number);
    }

    @Override
    public void k0(q0_2 value) {

    }

    @Override
    public void m(MediaMetadataRetriever retriever, Object source) {
        // Uses the same ByteBuffer wrapping as h, here for metadata retrieval.
        retriever.setDataSource(new e0_2((ByteBuffer) source));
    }

    @Override
    public void setPlayer(Looper looper, PlayerInfo player) {
    }

    @Override
    public g0 c0() {
        return null;
    }

    @Override
    public ListenableFuture E0(z_2 action) {
        // Returns an already completed future holding a new a0_2, whatever the action.
        return Futures.immediateFuture(new a0_2());
    }

    @Override
    public void i(m1_2 value) {
    }

    @Override
    public List f() {
        return null;
    }

    @Override
    public void K(int flashMode) {
    }

    @Override
    public long d() {
        // Throws like k, as the iterator has no current element.
        throw new NoSuchElementException();
    }

    @Override
    public void recycle(PoolItem item) {

    }

    @Override
    public void release() {

    }

    /**
     * Transfer progress is ignored.
     */
    @Override
    public void o(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }
}
