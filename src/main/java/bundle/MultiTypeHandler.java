/*
 * Multipurpose handler whose behaviour in each interface method is picked by the integer type
 * given at construction. c rebuilds track-related objects from a Bundle. transform either renders
 * a string as a 400 by 400 QR code bitmap or decodes a scanned image and routes the result.
 * release frees a held resource. An instance answers every call with the branch for its single
 * type, so a type with no case in a method gets that method's default branch.
 */
package bundle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.BottomSheet;
import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.n0_2;
import com.google.common.collect.ImmutableList;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.logx.LogX;

import app.base.ActivityContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.QrCodeSheet;
import app.callback.ScanResultTask;
import app.chat.action2.ScanRequest;
import app.chat.callback2.GroupModel;
import app.chat.core.ModelHolder;
import app.chat.support.ChatHelper;
import app.data.DataHelper;
import app.net.dns.AppUtils;

import bundleutil.BundleLists;
import bundleutil.ReleaseCallback;
import mapping.Mapper;
import matrix.CodeMatrix;
import metadata.TileMetadata;

import track.FormatGroup;
import track.FormatGroupArray;
import track.ReleasableHolder;

import callbacks.Callback2;

public final class MultiTypeHandler implements ReleaseCallback, e, Mapper, Callback2 {


    /**
     * Chooses the branch in c (23, 28 or default), in transform (25 or default) and in release
     * (default only); any other value falls to the default.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    public void release(Object value) {
        switch (type) {

            default:
                // The value must be a ReleasableHolder; anything else fails the cast with
                // ClassCastException.
                ReleasableHolder holder = (ReleasableHolder) value;
                holder.resource.release();
        }
    }

    @Override
    public Object apply(Object input) {

        List list = (List) input;
        return null;
    }

    @Override
    public f_2 c(Bundle bundle) {
        switch (type) {

            case 23:

                // reading the field initializes its class
                Object defaultMetadata = TileMetadata.DEFAULT;
                // Absent integer keys read as -1 and absent tile data comes back as null, so a
                // partial Bundle still builds a TileMetadata.
                int dispositionOffsetUs = bundle.getInt(TileMetadata.KEY_OFFSET_US, -1);
                int dispositionStartByteOffset = bundle.getInt(TileMetadata.KEY_START_BYTE_OFFSET, -1);
                int dispositionEndByteOffset = bundle.getInt(TileMetadata.KEY_END_BYTE_OFFSET, -1);
                byte[] tileData = bundle.getByteArray(TileMetadata.KEY_TILE_DATA);
                return new TileMetadata(
                        dispositionOffsetUs, tileData, dispositionStartByteOffset, dispositionEndByteOffset);

            case 28:

                ArrayList<Bundle> cueGroupBundles =
                        bundle.getParcelableArrayList(FormatGroup.KEY_FORMATS);
                // A missing format list yields an empty immutable list instead of null, so the
                // array built below is zero-length rather than failing.
                List<n0_2> cues =
                        cueGroupBundles == null
                                ? ImmutableList.of()
                                : BundleLists.fromBundleList(n0_2.i1, cueGroupBundles);
                String id = bundle.getString(FormatGroup.KEY_ID, "");
                return new FormatGroup(id, cues.toArray(new n0_2[0]));

            default:

                // Likewise, a Bundle without the groups key produces a FormatGroupArray over an
                // empty array.
                ArrayList<Bundle> tcgBundles = bundle.getParcelableArrayList(FormatGroupArray.KEY_GROUPS);
                FormatGroup[] cueGroups =
                        tcgBundles == null
                                ? new FormatGroup[0]
                                : BundleLists.fromBundleList(FormatGroup.CREATOR, tcgBundles)
                                        .toArray(new FormatGroup[0]);
                return new FormatGroupArray(cueGroups);
        }
    }

    @Override
    public Object transform(Object value) {
        switch (type) {

            case 25: {
                String result = (String) value;
                Bitmap bitmap = null;

                // 配置参数
                Map<EncodeHintType, Object> encodeHint = new HashMap<>();
                String code = AppConfig.get().defaultCompanyCode;

                // The input text is extended with a short hash of the configured company code
                // before encoding, so the QR content is the caller's string plus that suffix.
                result += Preconditions$zzc.b("") + GroupModel.shortHash(code);

                Log.d(
                        "",
                        Preconditions$zzc.b("") + result);

                // 设置字符集
                encodeHint.put(EncodeHintType.CHARACTER_SET, Preconditions$zzc.b(""));
                // Level H lets the QR code survive roughly 30 percent damage, and a margin of 1
                // keeps the quiet zone to a single module.
                encodeHint.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                encodeHint.put(EncodeHintType.MARGIN, 1);
                //图像数据转换，使用了矩阵转换
                try {
                    CodeMatrix bitMatrix =
                            com.bumptech.glide.c_2.m(
                                    result, BarcodeFormat.QR_CODE, encodeHint);
                    // 400 x 400 pixel image
                    int[] data = new int[400 * 400];
                    //下面这里按照二维码的算法，逐个生成二维码的图片，
                    //两个for循环是图片横列扫描的结果
                    for (int y = 0; y < 400; y++) {
                        for (int x = 0; x < 400; x++) {
                            // Pixels are stored row-major at y*400+x; for example x=3, y=2 lands
                            // at index 803. Set modules become opaque black and the rest -1, which
                            // is 0xffffffff, opaque white.
                            if (bitMatrix.isSet(x, y)) data[y * 400 + x] = 0xff000000;
                            else data[y * 400 + x] = -1;
                        }
                    }
                    bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                    // Stride 400 matches the row width used when filling data.
                    bitmap.setPixels(data, 0, 400, 0, 0, 400, 400);
                } catch (Exception e) {
                    // Any encoding or bitmap failure is logged and yields null, so callers must
                    // handle a null bitmap.
                    LogX.w(e);
                    bitmap = null;
                }
                return bitmap;
            }

            default: {

                ScanRequest scanData = (ScanRequest) value;
                // The decoded text may be null or empty; only a non-empty result with handleResult
                // set goes to the group model, otherwise the image-data path reports whatever was
                // decoded.
                String result = AppUtils.INSTANCE.decodeQrCode(scanData.image);
                Log.e(Preconditions$zzc.b(""), "" + result);
                if (scanData.handleResult && !TextUtils.isEmpty(result)) {
                    GroupModel m = ModelHolder.groupModel;

                    m.handleScanResult(scanData.owner, result, new ChatHelper(scanData, 28));

                } else if (scanData.imageData != null) {
                    DataHelper gData = scanData.imageData;
                    QrCodeSheet qrScannerService = ((QrCodeSheet) gData.primary);
                    Activity a = (ActivityContext) qrScannerService.activity;
                    BottomSheet.BottomSheetCell cell = qrScannerService.cell;
                    Bitmap qrBitMap = (Bitmap) gData.secondary;
                    Bitmap[] bitmaps = qrScannerService.bitmaps;
                    // The result is posted as a ScanResultTask on the activity's UI thread, since
                    // views may only be touched on the main thread.
                    a.runOnUiThread(new ScanResultTask(6, result, bitmaps, qrBitMap, cell));
                }
                // This branch always returns null; its effect is the dispatch above.
                return null;
            }
        }

    }


    @Override
    public void invoke(Object view) {
        // every variant takes the listener without further handling
        PlaybackListener listener = (PlaybackListener) view;
    }

}
